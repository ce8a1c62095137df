package com.evletra.dohprincess.Device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The device's network state, its date and the folder that thumbnails are cached in.
 */
public class HardWare
{
    public static boolean isDeviceConnectedToInternet(Context _context)
    {
        ConnectivityManager connectivityManager=(ConnectivityManager)_context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        return networkInfo!=null && networkInfo.isConnected();
    }
    /**
     * Today's date on the device clock, such as 2026-12-16. The last-update dates are compared
     * with it.
     */
    public static String getCurrentDateFromDevice(Context _context)
    {
        return new SimpleDateFormat("yyyy-MM-dd",Locale.US).format(new Date());
    }
    public static void makeFolder(Context _context)
    {
        _context.getCacheDir().mkdirs();
    }
}
