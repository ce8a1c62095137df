/*
 * Robolectric tests that drive the activities through their lifecycle with ActivityController.
 * idleFor advances the paused main looper's clock, so the splash's delayed move and the ad loads
 * run at known times. Each test starts from Host.reset, and the offline tests call Host.offline.
 * Tests that wait on thumbnail downloads call Host.finishBackgroundWork before checking the cells.
 */
package com.evletra.dohprincess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evletra.dohprincess.Advertisement.Admob;
import com.evletra.dohprincess.Device.DataBaseSystem;
import com.evletra.dohprincess.Device.GeneralVariable;
import com.evletra.dohprincess.Device.ImageLoader;
import com.evletra.dohprincess.Device.System;
import com.evletra.dohprincess.Device.videoInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;

/** The screens as Android starts them: splash, list, thumbnails, ads and the offline screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    Context context = Host.context();

    @Before
    public void newProcess() {
        Host.reset();
    }

    /**
     * Runs every main-thread task that falls due within ms, in order, with no real waiting.
     */
    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * setup has already seeded the 60 videos. At 2400 ms nothing has started; the next 100 ms
     * reach 2500, the list is started, and the splash is then finishing.
     */
    @Test
    public void onlineTheSplashOpensTheListAfter2500msAndCloses() {
        ActivityController<LoginActivity> splash = Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals(60, DataBaseSystem.videoCount(context));
        idleFor(2400);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        idleFor(100);
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        splash.pause().stop();
        assertTrue(splash.get().isFinishing());
    }

    /**
     * The offline screen is built from the intent the splash sent, and its button opens the system
     * Wi-Fi settings.
     */
    @Test
    public void offlineTheSplashOpensTheOfflineScreenWhoseButtonOpensWifiSettings() {
        Host.offline();
        LoginActivity splash = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idleFor(2500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WifiActivity.class.getName(), next.getComponent().getClassName());

        WifiActivity wifi = Robolectric.buildActivity(WifiActivity.class, next).setup().get();
        wifi.findViewById(R.id.wifiSettingsButton).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(wifi).getNextStartedActivity().getAction());
    }

    /**
     * While the browser is in front, the 2500 ms pass without a move, and stopping the splash does
     * not finish it. Coming back starts the wait again, and the list opens after another 2500 ms.
     */
    @Test
    public void thePrivacyPolicyOpensInABrowserAndTheSplashStays() {
        ActivityController<LoginActivity> splash = Robolectric.buildActivity(LoginActivity.class).setup();
        splash.get().findViewById(R.id.loginPrivacyPolicyTextView).performClick();
        Intent browser = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://appmaker.example/privacypolicy.html", browser.getDataString());
        idleFor(2500);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.pause().stop();
        assertFalse(splash.get().isFinishing());

        splash.restart().resume();
        idleFor(2500);
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The return comes 1000 ms in, yet only one move follows 2500 ms later, since the second
     * getNextStartedActivity is null. A splash left by Home, with nothing else opened, never moves
     * on.
     */
    @Test
    public void aReturnWithinTheSplashTimeMovesOnOnceAndHomeStopsTheMove() {
        ActivityController<LoginActivity> splash = Robolectric.buildActivity(LoginActivity.class).setup();
        idleFor(1000);
        splash.get().findViewById(R.id.loginPrivacyPolicyTextView).performClick();
        shadowOf(splash.get()).getNextStartedActivity();
        splash.pause().stop().restart().resume();
        idleFor(2500);
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        ActivityController<LoginActivity> home = Robolectric.buildActivity(LoginActivity.class).setup();
        home.pause().stop();
        idleFor(2500);
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    /**
     * finishBackgroundWork lets the thumbnail tasks end; each sets its cell's text even when the
     * download fails.
     */
    @Test
    public void theListShowsTheVideosNewestFirstAndATapPlaysOne() throws Exception {
        Host.offline();
        System.initialization(context);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idleFor(100);
        Host.finishBackgroundWork();
        ListView list = main.get().findViewById(R.id.listView);
        assertEquals("Doh Princess 1", ((TextView) list.getChildAt(0).findViewById(R.id.cellText)).getText().toString());
        assertEquals("Doh Princess 2", ((TextView) list.getChildAt(1).findViewById(R.id.cellText)).getText().toString());

        // The tap starts a YouTube intent carrying row 1's name and stores 1 in videoPosition, so
        // the return through onResume scrolls back to that row.
        list.getChildAt(1).findViewById(R.id.cellView).performClick();
        Intent play = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("vnd.youtube:ZIDqCYFP9nI", play.getDataString());
        assertEquals(1, GeneralVariable.videoPosition);

        main.pause().stop().restart().resume();
        idleFor(100);
        assertEquals(1, list.getFirstVisiblePosition());
    }

    /**
     * setup resumes once and three more resumes follow, leaving threshold at 4. The fifth resume
     * shows the loaded ad, which sets threshold to 0 and adLoaded to false, and 100 ms later
     * another ad has loaded.
     */
    @Test
    public void anAdShowsOnTheFifthReturnToTheListOnceLoaded() {
        Host.offline();
        System.initialization(context);
        GeneralVariable.admobID = "ca-app-pub-0000000000000000/1000000001";
        Admob.init(context);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 3; i++) {
            main.pause().resume();
        }
        assertEquals(4, Admob.threshold);
        idleFor(100);
        assertTrue(Admob.adLoaded);
        main.pause().resume();
        assertEquals(0, Admob.threshold);
        assertFalse(Admob.adLoaded);
        idleFor(100);
        assertTrue("the next ad loads once one is closed", Admob.adLoaded);
    }

    @Test
    public void thumbnailsComeFromTheCacheOrAreDownloadedAndCached() throws Exception {
        byte[] png = android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0);
        // The server answers only under /served, so any other path gets a 404, which makes
        // openStream throw.
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/served", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        images.start();
        String url = "http://127.0.0.1:" + images.getAddress().getPort() + "/";
        ImageView image = new ImageView(context);
        TextView title = new TextView(context);
        // A cache miss clears the text until the download task ends.
        ImageLoader.load(context, image, new videoInfo("served", "Served", url + "served"), title, "Served");
        assertEquals("", title.getText().toString());
        Host.finishBackgroundWork();
        assertEquals("Served", title.getText().toString());
        assertNotNull(image.getDrawable());
        // The cached file holds exactly the served bytes, renamed from its partial name.
        assertEquals(png.length, new File(context.getCacheDir(), "served").length());

        ImageView cached = new ImageView(context);
        // The name is the same but the URL can't be answered. The cache is found by name, so the
        // text is set at once and nothing is fetched.
        ImageLoader.load(context, cached, new videoInfo("served", "Served", url + "gone"), title, "Cached");
        assertEquals("Cached", title.getText().toString());
        assertNotNull(cached.getDrawable());

        ImageView failed = new ImageView(context);
        // The failed download leaves no image and deletes its partial file, so nothing is cached
        // under the name, but the text is still shown.
        ImageLoader.load(context, failed, new videoInfo("failed", "Failed", url + "failed"), title, "Failed");
        Host.finishBackgroundWork();
        images.stop(0);
        assertEquals("Failed", title.getText().toString());
        assertNull(failed.getDrawable());
        assertFalse(new File(context.getCacheDir(), "failed").exists());
    }
}
