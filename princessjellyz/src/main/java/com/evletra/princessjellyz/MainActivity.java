/*
 * Launcher screen: onCreate runs System.initialization before inflating the layout, then gives the
 * ListView an adapter that reads each row from the database. onResume moves the list to
 * GeneralVariable.videoPosition, the position the adapter's click listener saves when a video is
 * started, so returning from the player shows that row.
 */
package com.evletra.princessjellyz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.evletra.princessjellyz.Device.GeneralVariable;
import com.evletra.princessjellyz.Device.ListViewAdapter;
import com.evletra.princessjellyz.Device.System;

/**
 * The launcher and the video list.
 */
public class MainActivity extends AppCompatActivity {
    //----------------------------------------------------------
    // Variables
    public ListView listView;
    //----------------------------------------------------------
    // Start: database and thumbnail folder first, then the list
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.initialization(this);
        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.listView);
        listView.setAdapter(new ListViewAdapter(this));
    }
    //----------------------------------------------------------
    // Back at the row last tapped
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first one included.
        listView.setSelection(GeneralVariable.videoPosition);
    }
    //----------------------------------------------------------
}
