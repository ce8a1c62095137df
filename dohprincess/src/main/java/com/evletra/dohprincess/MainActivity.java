package com.evletra.dohprincess;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.evletra.dohprincess.Advertisement.Admob;
import com.evletra.dohprincess.Device.GeneralVariable;
import com.evletra.dohprincess.Device.ListViewAdapter;

/**
 * The video list. LoginActivity has already loaded the database and set up Admob.
 */
public class MainActivity extends AppCompatActivity
{
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        listView=findViewById(R.id.listView);
        listView.setAdapter(new ListViewAdapter(this));
    }
    @Override
    public void onResume()
    {
        super.onResume();

        // Back at the row last tapped, and an interstitial on every fifth return once one has
        // loaded.
        listView.setSelection(GeneralVariable.videoPosition);
        Admob.Show();
    }
}
