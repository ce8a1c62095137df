/*
 * Robolectric tests of the store and of the start-up calls to the web services. Before each test
 * Host.reset runs and Host.webServices starts a local HTTP server, which is stopped after the
 * test. Host.offline and stopping the server early give the cases where nothing answers. stored
 * opens its own DataBase to read one key and returns "." for a key with no row.
 */
package com.evletra.princessjellyz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.evletra.princessjellyz.Device.DataBase;
import com.evletra.princessjellyz.Device.DataBaseSystem;
import com.evletra.princessjellyz.Device.GeneralVariable;
import com.evletra.princessjellyz.Device.HardWare;
import com.evletra.princessjellyz.Device.System;
import com.evletra.princessjellyz.Device.videoInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCloseGuard;

/** The store's calls, and the start-up data that setAppInfoToDataBase asks the web services for. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {
    Context context = Host.context();
    HttpServer server;

    @Before
    public void startServer() throws Exception {
        Host.reset();
        server = Host.webServices();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    String stored(String key) {
        DataBase db = new DataBase(context);
        String value = db.getValueFromAppInfoTable(key);
        db.close();
        return value;
    }

    @Test
    public void anOfflineFirstStartSeedsTheKeysAndSixtyVideosNewestFirst() {
        Host.offline();
        System.initialization(context);
        // Offline, the seeded values stay: both IDs are "X" and both last-update dates are "0".
        assertEquals("X", stored("USER_ID"));
        assertEquals("X", stored("ADMOB_ID"));
        assertEquals("0", DataBaseSystem.getLastUpdateOfVideos(context));
        assertEquals("0", DataBaseSystem.getLastUpdateOfAdmob(context));
        assertEquals(60, DataBaseSystem.videoCount(context));
        // Rows come back ordered by ID descending, so position 0 is seed ID 59 and position 59 is
        // ID 0.
        assertEquals("juPHXI5W6tA", DataBaseSystem.video(context, 0).name);
        assertEquals("Princess JellyZ 1", DataBaseSystem.video(context, 0).tag);
        assertEquals("Princess JellyZ 60", DataBaseSystem.video(context, 59).tag);
    }

    @Test
    public void keysChangeOnlyWhereTheyHaveARowAndVideosStandWhereTheirIdsPutThem() {
        Host.offline();
        System.initialization(context);
        // The update matches no row, so it adds nothing and the key still reads ".".
        DataBaseSystem.updateAppInfo(context, "NO_SUCH_KEY", "v");
        DataBaseSystem.setLastUpdateOfAdmob(context, "2026-12-16");
        assertEquals(".", stored("NO_SUCH_KEY"));
        assertEquals("2026-12-16", DataBaseSystem.getLastUpdateOfAdmob(context));

        // ID 60 sorts above the seeded 59 and lands at position 0. ID -1 sorts below 0 and lands
        // last, at position 61 of 62.
        DataBaseSystem.AddVideo(context, new videoInfo("60", "newVideo", "New", "http://127.0.0.1/new.jpg"));
        DataBaseSystem.AddVideo(context, new videoInfo("-1", "oldVideo", "Old", "http://127.0.0.1/old.jpg"));
        assertEquals(62, DataBaseSystem.videoCount(context));
        assertEquals("New", DataBaseSystem.video(context, 0).tag);
        assertEquals("Princess JellyZ 1", DataBaseSystem.video(context, 1).tag);
        assertEquals("Old", DataBaseSystem.video(context, 61).tag);
        // ShadowCloseGuard records closable objects dropped without close, so zero errors means
        // each cursor was closed.
        assertEquals("every cursor is closed", 0, ShadowCloseGuard.getErrors().size());
    }

    @Test
    public void aFirstStartOnlineStoresAUserIdAndTheAdIdForTheNextStart() throws Exception {
        DataBaseSystem.setAppInfoToDataBase(context);
        // Finishing background work lets the user and ad requests answer and store their results,
        // with today's date for the ad ID.
        Host.finishBackgroundWork();
        assertNotEquals("X", stored("USER_ID"));
        assertEquals("ca-app-pub-0000000000000000/2000000002", stored("ADMOB_ID"));
        assertEquals(HardWare.getCurrentDateFromDevice(context), DataBaseSystem.getLastUpdateOfAdmob(context));

        // A second start reads the stored IDs into GeneralVariable at once, with no background
        // work needed.
        DataBaseSystem.setAppInfoToDataBase(context);
        assertEquals(stored("USER_ID"), GeneralVariable.userID);
        assertEquals("ca-app-pub-0000000000000000/2000000002", GeneralVariable.admobID);
    }

    @Test
    public void aLaterStartAddsOnlyTheVideosThatAreNew() throws Exception {
        DataBaseSystem.setAppInfoToDataBase(context);
        DataBaseSystem.setAppInfoToDataBase(context);
        // With 60 rows, only server videos whose ID is 60 or more are added, which gives 63. The
        // highest ID comes at position 0.
        Host.finishBackgroundWork();
        assertEquals(63, DataBaseSystem.videoCount(context));
        assertEquals("Made-up Toy Video 63", DataBaseSystem.video(context, 0).tag);
        assertEquals("Made-up Toy Video 61", DataBaseSystem.video(context, 2).tag);
        assertEquals("Princess JellyZ 1", DataBaseSystem.video(context, 3).tag);
        assertEquals(HardWare.getCurrentDateFromDevice(context), DataBaseSystem.getLastUpdateOfVideos(context));

        // Backdating the last update so the next start asks again. Now the count is 63, so IDs 60
        // to 62 fall below it and none is added twice.
        DataBaseSystem.setLastUpdateOfVideos(context, "2026-01-01");
        DataBaseSystem.setAppInfoToDataBase(context);
        Host.finishBackgroundWork();
        assertEquals(63, DataBaseSystem.videoCount(context));
    }

    @Test
    public void withTheServerDownNothingIsStored() throws Exception {
        // With the server stopped, each request fails and returns null, so onAnswer never runs and
        // the seeded values stay.
        server.stop(0);
        DataBaseSystem.setAppInfoToDataBase(context);
        DataBaseSystem.setAppInfoToDataBase(context);
        Host.finishBackgroundWork();
        assertEquals("X", stored("USER_ID"));
        assertEquals("X", stored("ADMOB_ID"));
        assertEquals("0", DataBaseSystem.getLastUpdateOfVideos(context));
        assertEquals(60, DataBaseSystem.videoCount(context));
    }
}
