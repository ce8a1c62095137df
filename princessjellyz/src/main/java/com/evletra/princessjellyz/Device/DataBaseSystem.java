/*
 * Wraps the database in static helpers that each open a DataBase, do one read or write and close
 * it again, and runs the startup routine that chooses between first-run seeding and a later-run
 * refresh. A first run is recognised by USER_ID being absent, which shows up as the "." result,
 * and is seeded with four settings and sixty videos. Later runs copy the stored user and ad IDs
 * into GeneralVariable and, when the device is online, ask the server for missing IDs or for a
 * video update. The setters only update rows, so they depend on the seeding having created those
 * keys first.
 */
package com.evletra.princessjellyz.Device;

import android.content.Context;

import com.evletra.princessjellyz.Server.getInfoFromServer;

public class DataBaseSystem {
    //-------------------------------------------------------------------------------------------------------------------------------------------
    // Set App Info To DataBase
    public static void setAppInfoToDataBase(Context _context) {
        // This instance stays open for the whole method and is closed at the end of either branch;
        // the nested getLastUpdate helpers open their own instances alongside it.
        DataBase db = new DataBase(_context);
        // The "." marker means no USER_ID row exists, which happens on the first launch of an
        // install or after onUpgrade has emptied the tables.
        if (db.getValueFromAppInfoTable("USER_ID").equals(".")) {
            // first Create
            db.insertRecordIntoAppInfoTable("USER_ID", "X");
            // These rows must exist before anything calls updateAppInfo or the setLastUpdate
            // helpers, because those only update existing rows. "X" marks an ID not yet obtained;
            // the LastUpdate rows start at "0", and later runs request server data while the
            // stored value differs from HardWare.getCurrentDateFromDevice.
            db.insertRecordIntoAppInfoTable("ADMOB_ID", "X");
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos", "0");
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob", "0");

            // Without a connection no request is made and both IDs stay "X", so the later-run
            // branch asks for them on a following launch.
            if (HardWare.isDeviceConnectedToInternet(_context))
            {
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }


            // Sixty built-in videos with IDs 59 down to 0; because the list is read in descending
            // ID order, the first entry here is shown at position 0 and the last at position 59.
            videoInfo[] _videoInfo = {
                    new videoInfo("59", "juPHXI5W6tA", "Princess JellyZ 1", "https://i.ytimg.com/vi/juPHXI5W6tA/maxresdefault.jpg")
                    , new videoInfo("58", "c3x1p_SDI2A", "Princess JellyZ 2", "https://i.ytimg.com/vi/c3x1p_SDI2A/maxresdefault.jpg")
                    , new videoInfo("57", "sIroaITyHdk", "Princess JellyZ 3", "https://i.ytimg.com/vi/sIroaITyHdk/maxresdefault.jpg")
                    , new videoInfo("56", "kO_OKm3U3cw", "Princess JellyZ 4", "https://i.ytimg.com/vi/kO_OKm3U3cw/maxresdefault.jpg")
                    , new videoInfo("55", "_BaTa5sn2sM", "Princess JellyZ 5", "https://i.ytimg.com/vi/_BaTa5sn2sM/maxresdefault.jpg")
                    , new videoInfo("54", "1mjGIT7-pGA", "Princess JellyZ 6", "https://i.ytimg.com/vi/1mjGIT7-pGA/maxresdefault.jpg")
                    , new videoInfo("53", "5mGrFi91IgY", "Princess JellyZ 7", "https://i.ytimg.com/vi/5mGrFi91IgY/maxresdefault.jpg")
                    , new videoInfo("52", "yyR_pDa5DCw", "Princess JellyZ 8", "https://i.ytimg.com/vi/yyR_pDa5DCw/maxresdefault.jpg")
                    , new videoInfo("51", "7WcHdsnMPC8", "Princess JellyZ 9", "https://i.ytimg.com/vi/7WcHdsnMPC8/maxresdefault.jpg")
                    , new videoInfo("50", "D0JxcH7yQsA", "Princess JellyZ 10", "https://i.ytimg.com/vi/D0JxcH7yQsA/maxresdefault.jpg")
                    , new videoInfo("49", "tyKDd7qvP-I", "Princess JellyZ 11", "https://i.ytimg.com/vi/tyKDd7qvP-I/maxresdefault.jpg")
                    , new videoInfo("48", "X5IcPURk9k4", "Princess JellyZ 12", "https://i.ytimg.com/vi/X5IcPURk9k4/maxresdefault.jpg")
                    , new videoInfo("47", "aBcJsahJ374", "Princess JellyZ 13", "https://i.ytimg.com/vi/aBcJsahJ374/maxresdefault.jpg")
                    , new videoInfo("46", "XeY-XH_aREg", "Princess JellyZ 14", "https://i.ytimg.com/vi/XeY-XH_aREg/maxresdefault.jpg")
                    , new videoInfo("45", "5zW7fO5eWT0", "Princess JellyZ 15", "https://i.ytimg.com/vi/5zW7fO5eWT0/maxresdefault.jpg")
                    , new videoInfo("44", "xwB18P0dNVI", "Princess JellyZ 16", "https://i.ytimg.com/vi/xwB18P0dNVI/maxresdefault.jpg")
                    , new videoInfo("43", "y04nvysuowQ", "Princess JellyZ 17", "https://i.ytimg.com/vi/y04nvysuowQ/maxresdefault.jpg")
                    , new videoInfo("42", "DMpCMpkgDYM", "Princess JellyZ 18", "https://i.ytimg.com/vi/DMpCMpkgDYM/maxresdefault.jpg")
                    , new videoInfo("41", "Ar-iUooxkmY", "Princess JellyZ 19", "https://i.ytimg.com/vi/Ar-iUooxkmY/maxresdefault.jpg")
                    , new videoInfo("40", "rLAEYjeo-60", "Princess JellyZ 20", "https://i.ytimg.com/vi/rLAEYjeo-60/maxresdefault.jpg")
                    , new videoInfo("39", "aPoB0UT3vzY", "Princess JellyZ 21", "https://i.ytimg.com/vi/aPoB0UT3vzY/maxresdefault.jpg")
                    , new videoInfo("38", "Wv8KpnvawCU", "Princess JellyZ 22", "https://i.ytimg.com/vi/Wv8KpnvawCU/maxresdefault.jpg")
                    , new videoInfo("37", "KpkqLjO11nU", "Princess JellyZ 23", "https://i.ytimg.com/vi/KpkqLjO11nU/maxresdefault.jpg")
                    , new videoInfo("36", "1SwDYdVzNaQ", "Princess JellyZ 24", "https://i.ytimg.com/vi/1SwDYdVzNaQ/maxresdefault.jpg")
                    , new videoInfo("35", "AKMEttszmrU", "Princess JellyZ 25", "https://i.ytimg.com/vi/AKMEttszmrU/maxresdefault.jpg")
                    , new videoInfo("34", "yV4UhHwJylQ", "Princess JellyZ 26", "https://i.ytimg.com/vi/yV4UhHwJylQ/maxresdefault.jpg")
                    , new videoInfo("33", "wJPNhRkWh6s", "Princess JellyZ 27", "https://i.ytimg.com/vi/wJPNhRkWh6s/maxresdefault.jpg")
                    , new videoInfo("32", "3MKkw2myQoU", "Princess JellyZ 28", "https://i.ytimg.com/vi/3MKkw2myQoU/maxresdefault.jpg")
                    , new videoInfo("31", "vEHDhjzlfwQ", "Princess JellyZ 29", "https://i.ytimg.com/vi/vEHDhjzlfwQ/maxresdefault.jpg")
                    , new videoInfo("30", "OBKOQDjM2i8", "Princess JellyZ 30", "https://i.ytimg.com/vi/OBKOQDjM2i8/maxresdefault.jpg")
                    , new videoInfo("29", "M8d1Bn2hLWk", "Princess JellyZ 31", "https://i.ytimg.com/vi/M8d1Bn2hLWk/maxresdefault.jpg")
                    , new videoInfo("28", "2A1Qza9o0l0", "Princess JellyZ 32", "https://i.ytimg.com/vi/2A1Qza9o0l0/maxresdefault.jpg")
                    , new videoInfo("27", "Hw87shfPqV0", "Princess JellyZ 33", "https://i.ytimg.com/vi/Hw87shfPqV0/maxresdefault.jpg")
                    , new videoInfo("26", "jYNbLsqDe1c", "Princess JellyZ 34", "https://i.ytimg.com/vi/jYNbLsqDe1c/maxresdefault.jpg")
                    , new videoInfo("25", "5Av5nAHrVyk", "Princess JellyZ 35", "https://i.ytimg.com/vi/5Av5nAHrVyk/maxresdefault.jpg")
                    , new videoInfo("24", "2_zsp2Ygs_0", "Princess JellyZ 36", "https://i.ytimg.com/vi/2_zsp2Ygs_0/maxresdefault.jpg")
                    , new videoInfo("23", "M3bt8Ndu1IA", "Princess JellyZ 37", "https://i.ytimg.com/vi/M3bt8Ndu1IA/maxresdefault.jpg")
                    , new videoInfo("22", "gZyo6Wy7seE", "Princess JellyZ 38", "https://i.ytimg.com/vi/gZyo6Wy7seE/maxresdefault.jpg")
                    , new videoInfo("21", "dWjvNnfSPco", "Princess JellyZ 39", "https://i.ytimg.com/vi/dWjvNnfSPco/maxresdefault.jpg")
                    , new videoInfo("20", "h6eNytmxuqk", "Princess JellyZ 40", "https://i.ytimg.com/vi/h6eNytmxuqk/maxresdefault.jpg")
                    , new videoInfo("19", "98fzfi6BD88", "Princess JellyZ 41", "https://i.ytimg.com/vi/98fzfi6BD88/maxresdefault.jpg")
                    , new videoInfo("18", "cfFWsDs3I04", "Princess JellyZ 42", "https://i.ytimg.com/vi/cfFWsDs3I04/maxresdefault.jpg")
                    , new videoInfo("17", "gpnRGwM4cYs", "Princess JellyZ 43", "https://i.ytimg.com/vi/gpnRGwM4cYs/maxresdefault.jpg")
                    , new videoInfo("16", "wNHfQrzY9T0", "Princess JellyZ 44", "https://i.ytimg.com/vi/wNHfQrzY9T0/maxresdefault.jpg")
                    , new videoInfo("15", "RpAQLmkPpE4", "Princess JellyZ 45", "https://i.ytimg.com/vi/RpAQLmkPpE4/maxresdefault.jpg")
                    , new videoInfo("14", "vmq9N77leWw", "Princess JellyZ 46", "https://i.ytimg.com/vi/vmq9N77leWw/maxresdefault.jpg")
                    , new videoInfo("13", "lWsUoPgeBvQ", "Princess JellyZ 47", "https://i.ytimg.com/vi/lWsUoPgeBvQ/maxresdefault.jpg")
                    , new videoInfo("12", "xreLMW1e0ME", "Princess JellyZ 48", "https://i.ytimg.com/vi/xreLMW1e0ME/maxresdefault.jpg")
                    , new videoInfo("11", "PnIqbGZa9HE", "Princess JellyZ 49", "https://i.ytimg.com/vi/PnIqbGZa9HE/maxresdefault.jpg")
                    , new videoInfo("10", "6JpsGZC4dQ0", "Princess JellyZ 50", "https://i.ytimg.com/vi/6JpsGZC4dQ0/maxresdefault.jpg")
                    , new videoInfo("9", "ehbJHaWk6kE", "Princess JellyZ 51", "https://i.ytimg.com/vi/ehbJHaWk6kE/maxresdefault.jpg")
                    , new videoInfo("8", "LpL-grXZx5E", "Princess JellyZ 52", "https://i.ytimg.com/vi/LpL-grXZx5E/maxresdefault.jpg")
                    , new videoInfo("7", "BrF1zZQspBQ", "Princess JellyZ 53", "https://i.ytimg.com/vi/BrF1zZQspBQ/maxresdefault.jpg")
                    , new videoInfo("6", "949GQNOzVgs", "Princess JellyZ 54", "https://i.ytimg.com/vi/949GQNOzVgs/maxresdefault.jpg")
                    , new videoInfo("5", "SIzfLVil8SU", "Princess JellyZ 55", "https://i.ytimg.com/vi/SIzfLVil8SU/maxresdefault.jpg")
                    , new videoInfo("4", "QHMrtD6SXQ4", "Princess JellyZ 56", "https://i.ytimg.com/vi/QHMrtD6SXQ4/maxresdefault.jpg")
                    , new videoInfo("3", "PXRyiX8pZhs", "Princess JellyZ 57", "https://i.ytimg.com/vi/PXRyiX8pZhs/maxresdefault.jpg")
                    , new videoInfo("2", "hX2JUbGZHUo", "Princess JellyZ 58", "https://i.ytimg.com/vi/hX2JUbGZHUo/maxresdefault.jpg")
                    , new videoInfo("1", "980RTRkZzkE", "Princess JellyZ 59", "https://i.ytimg.com/vi/980RTRkZzkE/maxresdefault.jpg")
                    , new videoInfo("0", "_NVvZMXlQpI", "Princess JellyZ 60", "https://i.ytimg.com/vi/_NVvZMXlQpI/maxresdefault.jpg")
            };
            // Each video is inserted on its own, outside a transaction, so a failure partway
            // through leaves the rows inserted before it in place.
            for (int i = 0; i < _videoInfo.length; i++) {
                db.insertRecordIntoVideoTable(_videoInfo[i]);
            }
            db.close();
        } else {
            // load

            if (HardWare.isDeviceConnectedToInternet(_context) && !getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
            {
                // The check above skips this request when the stored LastUpdateOfVideos already
                // equals the device's current date string, the kind of value setLastUpdateOfVideos
                // writes.
                getInfoFromServer.getUpdateFromServer(_context);
            }


            // userID
            GeneralVariable.userID = db.getValueFromAppInfoTable("USER_ID");
            // The stored IDs are copied into GeneralVariable only on this branch; on a first run
            // these fields keep whatever values they already held.
            GeneralVariable.admobID = db.getValueFromAppInfoTable("ADMOB_ID");

            // "X" means the user ID was never obtained; it is requested again on every online
            // launch until the stored value changes.
            if (GeneralVariable.userID.equals("X")) {
                if (HardWare.isDeviceConnectedToInternet(_context)) {
                    getInfoFromServer.getUserIDFromServer(_context);
                }
            }

            if (GeneralVariable.admobID.equals("X")) {
                // Unlike the user ID, the ad ID request is also gated by LastUpdateOfAdmob
                // differing from the device's current date, so no more than one request is made on
                // a date that setLastUpdateOfAdmob has recorded.
                if (HardWare.isDeviceConnectedToInternet(_context) && !getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context))) {


                    getInfoFromServer.getAdmobIDFromServer(_context);


                }
            }

            db.close();
        }
    }
    //-------------------------------------------------------------------------------------------------------------------------------------------
    // Get Video Count
    public static int videoCount(Context _context) {
        // Every helper below opens and closes its own DataBase, so it needs only a Context, at the
        // cost of opening the database on each call; ListViewAdapter calls this and video() on
        // every getCount and getView.
        DataBase db = new DataBase(_context);
        int count = db.getVideoCountInDataBase();
        db.close();
        return count;
    }
    //-------------------------------------------------------------------------------------------------------------------------------------------
    // Add Video
    public static void AddVideo(Context _context, videoInfo _videoInfo) {
        DataBase db = new DataBase(_context);
        // Appends without checking for an existing ID, so adding a video twice makes it appear
        // twice in the list.
        db.insertRecordIntoVideoTable(_videoInfo);
        db.close();
    }
    //-------------------------------------------------------------------------------------------------------------------------------------------
    // Select Video
    public static videoInfo video(Context _context, int _position) {
        DataBase db = new DataBase(_context);
        // The position follows the descending-ID order of getValueFromVideoTable and must be below
        // videoCount; an empty table returns the "." placeholder.
        videoInfo _videoInfo = db.getValueFromVideoTable(_position);
        db.close();
        return _videoInfo;
    }
    //-------------------------------------------------------------------------------------------------------------------------------------------
    // Get Last Update Of Videos
    public static String getLastUpdateOfVideos (Context context)
    {
        DataBase db  = new DataBase(context);
        // Returns "." if the row is missing, and "0" until a different value has been stored.
        String result = db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return result;
    }
    //-------------------------------------------------------------------------------------------------------------------------------------------
    // Get Last Update Of Admob
    public static String getLastUpdateOfAdmob (Context context)
    {
        DataBase db  = new DataBase(context);
        // Same results as getLastUpdateOfVideos, for the ad ID date.
        String result = db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return result;
    }
    //-------------------------------------------------------------------------------------------------------------------------------------------
    // Set Last Update Of Videos
    public static void setLastUpdateOfVideos (Context context,String value)
    {
        DataBase db = new DataBase(context);
        // Only changes an existing row, which the first-run seeding creates.
        db.updateDataInAppTable("LastUpdateOfVideos", value);
        db.close();
    }
    //-------------------------------------------------------------------------------------------------------------------------------------------
    // Set Last Update Of Admob
    public static void setLastUpdateOfAdmob (Context context,String value)
    {
        DataBase db = new DataBase(context);
        // Likewise relies on the seeded LastUpdateOfAdmob row.
        db.updateDataInAppTable("LastUpdateOfAdmob", value);
        db.close();
    }
    //-------------------------------------------------------------------------------------------------------------------------------------------
    // Update App Info
    public static void updateAppInfo(Context _context,String key, String value) {
        DataBase db = new DataBase(_context);
        // key should be one of the seeded keys (USER_ID, ADMOB_ID, LastUpdateOfVideos,
        // LastUpdateOfAdmob) or another row already inserted; any other key leaves the table
        // unchanged.
        db.updateDataInAppTable(key, value);
        db.close();
    }
    //-------------------------------------------------------------------------------------------------------------------------------------------
}
//-----------------------------------------------------------------------------------------------------------------------------------------------
