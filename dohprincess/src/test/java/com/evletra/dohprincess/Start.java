/*
 * Starts the web services, then the splash activity, and moves the main looper's clock past the
 * splash delay. It then builds whichever activity the splash started, using that activity's own
 * intent. Once background work settles, it prints the screen's class and the text of each row of
 * its list, if it has one.
 */
package com.evletra.dohprincess;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The README's start command, kept out of the test run: the host's part in starting the app with
 * Robolectric, against the web services stand-in, and what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        HttpServer server = Host.webServices();
        ActivityController<LoginActivity> splash = Robolectric.buildActivity(LoginActivity.class).setup();
        // Runs every main-thread post due within 2.5 s, so that a delayed start posted by the
        // splash can fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        splash.pause().stop();
        // The intent's component names the class to build. The splash must have started an
        // activity by now, or next is null.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        Host.finishBackgroundWork();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        ListView list = screen.findViewById(R.id.listView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.cellText)).getText());
        }
        server.stop(0);
    }
}
