package com.evletra.dohprincess;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;

import com.evletra.dohprincess.Advertisement.Admob;
import com.evletra.dohprincess.Device.GeneralVariable;
import com.evletra.stubs.WebServices;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The host's part, for the tests and Start. */
class Host {
    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The static state of a new process. */
    static void reset() {
        GeneralVariable.userID = "X";
        GeneralVariable.admobID = "X";
        GeneralVariable.videoPosition = 0;
        Admob.threshold = 0;
        Admob.adLoaded = false;
    }

    static void offline() {
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The web services stand-in on a free port, with the app's URLs pointed at it. */
    static HttpServer webServices() throws Exception {
        HttpServer server = WebServices.start(0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/webservices/";
        GeneralVariable.UserIDWebService = base + "fileDownload.asmx/getUserID?appID=";
        GeneralVariable.AdmobIDWebService = base + "KZ.asmx/getAdmobID?appID=";
        GeneralVariable.updateWebService = base + "KZ.asmx/getKZupdate?appID=";
        return server;
    }

    /** Waits for the AsyncTasks under way, then runs what they hand to the main thread. */
    static void finishBackgroundWork() throws InterruptedException {
        for (int round = 0; round < 3; round++) {
            CountDownLatch done = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
            done.await(30, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
