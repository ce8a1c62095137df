package com.evletra.princessdctoys;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, kept out of the test run: the host's part in starting the app with
 * Robolectric, against the web services stand-in, and what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        HttpServer server = Host.webServices();
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.finishBackgroundWork();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        ListView list = screen.findViewById(R.id.listView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.cellText)).getText());
        }
        server.stop(0);
    }
}
