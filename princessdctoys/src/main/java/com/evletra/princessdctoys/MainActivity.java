package com.evletra.princessdctoys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.evletra.princessdctoys.Advertisement.Admob;
import com.evletra.princessdctoys.Device.DataBaseSystem;
import com.evletra.princessdctoys.Device.GeneralVariable;
import com.evletra.princessdctoys.Device.ListViewAdapter;

/**
 * The launcher and the video list. The database is loaded and Admob set up before the list is
 * shown.
 */
public class MainActivity extends AppCompatActivity {
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBaseSystem.setAppInfoToDataBase(this);
        Admob.init(this);
        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.listView);
        listView.setAdapter(new ListViewAdapter(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back at the row last tapped, and an interstitial on every fifth return once one has
        // loaded.
        listView.setSelection(GeneralVariable.videoPosition);
        Admob.Show();
    }
}
