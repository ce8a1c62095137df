/*
 * Drives MainActivity and ImageLoader under Robolectric, with Host resetting the shared static
 * GeneralVariable fields before each test so one test's user ID, ad ID or saved video position
 * does not carry into the next. Each test runs main-thread work, then Host.finishBackgroundWork so
 * AsyncTasks complete and deliver their results, and only then checks views; checks made before
 * that step show what the code does synchronously.
 */
package com.evletra.princessjellyz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evletra.princessjellyz.Device.GeneralVariable;
import com.evletra.princessjellyz.Device.ImageLoader;
import com.evletra.princessjellyz.Device.videoInfo;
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

/** The screens as Android starts them: list, thumbnails. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    Context context = Host.context();

    @Before
    public void newProcess() {
        Host.reset();
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due in that time, so
     * delayed posts run without waiting in real time.
     */
    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void theListShowsTheVideosNewestFirstAndATapPlaysOne() throws Exception {
        // With no active network, the list is filled without any web service; the two rows checked
        // below are what the app shows in that case.
        Host.offline();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idleFor(100);
        Host.finishBackgroundWork();
        ListView list = main.get().findViewById(R.id.listView);
        assertEquals("Princess JellyZ 1", ((TextView) list.getChildAt(0).findViewById(R.id.cellText)).getText().toString());
        assertEquals("Princess JellyZ 2", ((TextView) list.getChildAt(1).findViewById(R.id.cellText)).getText().toString());

        // Tapping the second row must both start the YouTube play intent for its video and save
        // its index, 1, in GeneralVariable.videoPosition.
        list.getChildAt(1).findViewById(R.id.cellView).performClick();
        Intent play = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("vnd.youtube:c3x1p_SDI2A", play.getDataString());
        assertEquals(1, GeneralVariable.videoPosition);

        // After a full stop and restart cycle, and once the looper runs what resume posted, the
        // list must be scrolled back to the saved position 1.
        main.pause().stop().restart().resume();
        idleFor(100);
        assertEquals(1, list.getFirstVisiblePosition());
    }

    @Test
    public void thumbnailsComeFromTheCacheOrAreDownloadedAndCached() throws Exception {
        byte[] png = android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0);
        // Port 0 takes a free port, and only /served has a handler, so requests for /gone and
        // /failed get the server's default 404 response.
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
        ImageLoader.load(context, image, new videoInfo("served", "Served", url + "served"), title, "Served");
        // The title stays empty until the download finishes, so when the image is not cached, load
        // sets the title only on completion.
        assertEquals("", title.getText().toString());
        Host.finishBackgroundWork();
        assertEquals("Served", title.getText().toString());
        assertNotNull(image.getDrawable());
        // The cache file is named after the videoInfo's first argument and holds the downloaded
        // bytes unchanged.
        assertEquals(png.length, new File(context.getCacheDir(), "served").length());

        ImageView cached = new ImageView(context);
        // Same first argument with a URL that fails: the image and title appear at once, before
        // any background work, so they come from the cache file and not the network.
        ImageLoader.load(context, cached, new videoInfo("served", "Served", url + "gone"), title, "Cached");
        assertEquals("Cached", title.getText().toString());
        assertNotNull(cached.getDrawable());

        // a recycled cell drops its old image, and a download for its old row shows nothing there
        ImageLoader.load(context, cached, new videoInfo("failed", "Failed", url + "failed"), title, "Failed");
        assertNull(cached.getDrawable());
        ImageLoader.load(context, cached, new videoInfo("served", "Served", url + "gone"), title, "Cached");
        Host.finishBackgroundWork();
        // The pending download for "failed" ends here, and the title keeps "Cached" from the later
        // load instead of becoming "Failed".
        assertEquals("Cached", title.getText().toString());

        ImageView failed = new ImageView(context);
        ImageLoader.load(context, failed, new videoInfo("failed", "Failed", url + "failed"), title, "Failed");
        Host.finishBackgroundWork();
        // The server is stopped only after the background work, so the failing request reaches it
        // and gets its 404.
        images.stop(0);
        assertEquals("Failed", title.getText().toString());
        assertNull(failed.getDrawable());
        // A failed download still sets the title, but it leaves no image and writes no cache file.
        assertFalse(new File(context.getCacheDir(), "failed").exists());
    }
}
