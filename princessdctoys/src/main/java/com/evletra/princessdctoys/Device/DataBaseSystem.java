/*
 * Wraps DataBase in static helpers that each open a DataBase, do one read or write, and close it.
 * setAppInfoToDataBase takes the first-run branch when USER_ID is absent. That branch writes
 * placeholder values, asks the server for the user and ad IDs if the device is online, and inserts
 * a fixed list of 60 videos. On later runs it may request an update when the stored date differs
 * from the device date. It then copies USER_ID and ADMOB_ID into GeneralVariable and requests
 * again whichever is still "X".
 */
package com.evletra.princessdctoys.Device;

import android.content.Context;

import com.evletra.princessdctoys.Server.getInfoFromServer;

public class DataBaseSystem {
    public static void setAppInfoToDataBase(Context _context)
    {
        DataBase myDB=new DataBase(_context);
        // "." is what getValueFromAppInfoTable returns for a missing key. This branch therefore
        // runs only when USER_ID has never been inserted: on the first launch, or after onUpgrade
        // has wiped the tables.
        if(myDB.getValueFromAppInfoTable("USER_ID").equals("."))
        {
            // The keys must exist before anything stores to them through updateAppInfo or the
            // setters below. Those methods only update existing rows and would change nothing if
            // the rows were missing.
            myDB.insertRecordIntoAppInfoTable("USER_ID","X");
            myDB.insertRecordIntoAppInfoTable("ADMOB_ID","X");
            myDB.insertRecordIntoAppInfoTable("LastUpdateOfVideos","0");
            myDB.insertRecordIntoAppInfoTable("LastUpdateOfAdmob","0");
            // Without a connection, both IDs stay "X" in the database; the else branch on a later
            // launch retries them.
            if(HardWare.isDeviceConnectedToInternet(_context)) {
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }
            // The list has sixty entries, each passing four strings to videoInfo. The first
            // argument counts down from 59 to 0 while the title number counts up from 1 to 60.
            videoInfo[] _videoInfo={
                    new videoInfo("59","QHXb1Oxt8o0","Princess DCToys 1","https://i.ytimg.com/vi/QHXb1Oxt8o0/maxresdefault.jpg"),
                    new videoInfo("58","cdmhS6DJo5w","Princess DCToys 2","https://i.ytimg.com/vi/cdmhS6DJo5w/maxresdefault.jpg"),
                    new videoInfo("57","AWpK7calGdg","Princess DCToys 3","https://i.ytimg.com/vi/AWpK7calGdg/maxresdefault.jpg"),
                    new videoInfo("56","hlTWRcsWWIc","Princess DCToys 4","https://i.ytimg.com/vi/hlTWRcsWWIc/maxresdefault.jpg"),
                    new videoInfo("55","x5PMYPmODso","Princess DCToys 5","https://i.ytimg.com/vi/x5PMYPmODso/maxresdefault.jpg"),
                    new videoInfo("54","Wf5ZA8qdFQg","Princess DCToys 6","https://i.ytimg.com/vi/Wf5ZA8qdFQg/maxresdefault.jpg"),
                    new videoInfo("53","M7S7EVJXV-k","Princess DCToys 7","https://i.ytimg.com/vi/M7S7EVJXV-k/maxresdefault.jpg"),
                    new videoInfo("52","ft6mOQSeBNU","Princess DCToys 8","https://i.ytimg.com/vi/ft6mOQSeBNU/maxresdefault.jpg"),
                    new videoInfo("51","MgHOjibdnbU","Princess DCToys 9","https://i.ytimg.com/vi/MgHOjibdnbU/maxresdefault.jpg"),
                    new videoInfo("50","dJ9kZGx18n0","Princess DCToys 10","https://i.ytimg.com/vi/dJ9kZGx18n0/maxresdefault.jpg"),
                    new videoInfo("49","A1KihZkwBJY","Princess DCToys 11","https://i.ytimg.com/vi/A1KihZkwBJY/maxresdefault.jpg"),
                    new videoInfo("48","BcMly3WDsqQ","Princess DCToys 12","https://i.ytimg.com/vi/BcMly3WDsqQ/maxresdefault.jpg"),
                    new videoInfo("47","bBR3uOCR90M","Princess DCToys 13","https://i.ytimg.com/vi/bBR3uOCR90M/maxresdefault.jpg"),
                    new videoInfo("46","x-dsX8NYKmA","Princess DCToys 14","https://i.ytimg.com/vi/x-dsX8NYKmA/maxresdefault.jpg"),
                    new videoInfo("45","US0VguvwnFM","Princess DCToys 15","https://i.ytimg.com/vi/US0VguvwnFM/maxresdefault.jpg"),
                    new videoInfo("44","qp_pslWJbbI","Princess DCToys 16","https://i.ytimg.com/vi/qp_pslWJbbI/maxresdefault.jpg"),
                    new videoInfo("43","H1-QshjXR24","Princess DCToys 17","https://i.ytimg.com/vi/H1-QshjXR24/maxresdefault.jpg"),
                    new videoInfo("42","eaFEcUfgO3M","Princess DCToys 18","https://i.ytimg.com/vi/eaFEcUfgO3M/maxresdefault.jpg"),
                    new videoInfo("41","CSQ50cMLrzs","Princess DCToys 19","https://i.ytimg.com/vi/CSQ50cMLrzs/maxresdefault.jpg"),
                    new videoInfo("40","Gp84_TiGaBA","Princess DCToys 20","https://i.ytimg.com/vi/Gp84_TiGaBA/maxresdefault.jpg"),
                    new videoInfo("39","DQl8vKvvzyc","Princess DCToys 21","https://i.ytimg.com/vi/DQl8vKvvzyc/maxresdefault.jpg"),
                    new videoInfo("38","5ztn1viY2_4","Princess DCToys 22","https://i.ytimg.com/vi/5ztn1viY2_4/maxresdefault.jpg"),
                    new videoInfo("37","8kE7MNNvP6c","Princess DCToys 23","https://i.ytimg.com/vi/8kE7MNNvP6c/maxresdefault.jpg"),
                    new videoInfo("36","q6CbG3UJYcs","Princess DCToys 24","https://i.ytimg.com/vi/q6CbG3UJYcs/maxresdefault.jpg"),
                    new videoInfo("35","aCOlUKBERTQ","Princess DCToys 25","https://i.ytimg.com/vi/aCOlUKBERTQ/maxresdefault.jpg"),
                    new videoInfo("34","8kP9l97Wt0g","Princess DCToys 26","https://i.ytimg.com/vi/8kP9l97Wt0g/maxresdefault.jpg"),
                    new videoInfo("33","W6bFptlV2hs","Princess DCToys 27","https://i.ytimg.com/vi/W6bFptlV2hs/maxresdefault.jpg"),
                    new videoInfo("32","_94WEUg7geQ","Princess DCToys 28","https://i.ytimg.com/vi/_94WEUg7geQ/maxresdefault.jpg"),
                    new videoInfo("31","sVsBzbojAQI","Princess DCToys 29","https://i.ytimg.com/vi/sVsBzbojAQI/maxresdefault.jpg"),
                    new videoInfo("30","O-JE16OfUTw","Princess DCToys 30","https://i.ytimg.com/vi/O-JE16OfUTw/maxresdefault.jpg"),
                    new videoInfo("29","TuEna31dhSE","Princess DCToys 31","https://i.ytimg.com/vi/TuEna31dhSE/maxresdefault.jpg"),
                    new videoInfo("28","DnhYtahfvZo","Princess DCToys 32","https://i.ytimg.com/vi/DnhYtahfvZo/maxresdefault.jpg"),
                    new videoInfo("27","MPRI71g5Wac","Princess DCToys 33","https://i.ytimg.com/vi/MPRI71g5Wac/maxresdefault.jpg"),
                    new videoInfo("26","2MHqxDoFsyM","Princess DCToys 34","https://i.ytimg.com/vi/2MHqxDoFsyM/maxresdefault.jpg"),
                    new videoInfo("25","g4_fYpoayPs","Princess DCToys 35","https://i.ytimg.com/vi/g4_fYpoayPs/maxresdefault.jpg"),
                    new videoInfo("24","oeF6I9vkkKg","Princess DCToys 36","https://i.ytimg.com/vi/oeF6I9vkkKg/maxresdefault.jpg"),
                    new videoInfo("23","WL8R-N4FsgE","Princess DCToys 37","https://i.ytimg.com/vi/WL8R-N4FsgE/maxresdefault.jpg"),
                    new videoInfo("22","yQQ8TjWVt8E","Princess DCToys 38","https://i.ytimg.com/vi/yQQ8TjWVt8E/maxresdefault.jpg"),
                    new videoInfo("21","07hIIEiz0O4","Princess DCToys 39","https://i.ytimg.com/vi/07hIIEiz0O4/maxresdefault.jpg"),
                    new videoInfo("20","F0_vdv5TNdw","Princess DCToys 40","https://i.ytimg.com/vi/F0_vdv5TNdw/maxresdefault.jpg"),
                    new videoInfo("19","-APYaylZwA0","Princess DCToys 41","https://i.ytimg.com/vi/-APYaylZwA0/maxresdefault.jpg"),
                    new videoInfo("18","sfChlHfi-7E","Princess DCToys 42","https://i.ytimg.com/vi/sfChlHfi-7E/maxresdefault.jpg"),
                    new videoInfo("17","ixeWXJuAmR0","Princess DCToys 43","https://i.ytimg.com/vi/ixeWXJuAmR0/maxresdefault.jpg"),
                    new videoInfo("16","dlm4I8u8nmw","Princess DCToys 44","https://i.ytimg.com/vi/dlm4I8u8nmw/maxresdefault.jpg"),
                    new videoInfo("15","6-Pbg2d6t6o","Princess DCToys 45","https://i.ytimg.com/vi/6-Pbg2d6t6o/maxresdefault.jpg"),
                    new videoInfo("14","WXEvWLfZPBk","Princess DCToys 46","https://i.ytimg.com/vi/WXEvWLfZPBk/maxresdefault.jpg"),
                    new videoInfo("13","kPmLh0Nt7VE","Princess DCToys 47","https://i.ytimg.com/vi/kPmLh0Nt7VE/maxresdefault.jpg"),
                    new videoInfo("12","JLHmGkzLyzM","Princess DCToys 48","https://i.ytimg.com/vi/JLHmGkzLyzM/maxresdefault.jpg"),
                    new videoInfo("11","UGPiJOlHAm8","Princess DCToys 49","https://i.ytimg.com/vi/UGPiJOlHAm8/maxresdefault.jpg"),
                    new videoInfo("10","3weZMDOsK7U","Princess DCToys 50","https://i.ytimg.com/vi/3weZMDOsK7U/maxresdefault.jpg"),
                    new videoInfo("9","sT5TyCX-ZFo","Princess DCToys 51","https://i.ytimg.com/vi/sT5TyCX-ZFo/maxresdefault.jpg"),
                    new videoInfo("8","GFiuACbVw6w","Princess DCToys 52","https://i.ytimg.com/vi/GFiuACbVw6w/maxresdefault.jpg"),
                    new videoInfo("7","cYVCX4eoj9w","Princess DCToys 53","https://i.ytimg.com/vi/cYVCX4eoj9w/maxresdefault.jpg"),
                    new videoInfo("6","03rCez72Kak","Princess DCToys 54","https://i.ytimg.com/vi/03rCez72Kak/maxresdefault.jpg"),
                    new videoInfo("5","btFxTTmzH2Y","Princess DCToys 55","https://i.ytimg.com/vi/btFxTTmzH2Y/maxresdefault.jpg"),
                    new videoInfo("4","BtvIZlhNWSo","Princess DCToys 56","https://i.ytimg.com/vi/BtvIZlhNWSo/maxresdefault.jpg"),
                    new videoInfo("3","IhDEcGRe2_Y","Princess DCToys 57","https://i.ytimg.com/vi/IhDEcGRe2_Y/maxresdefault.jpg"),
                    new videoInfo("2","M-AgzdiOnsM","Princess DCToys 58","https://i.ytimg.com/vi/M-AgzdiOnsM/maxresdefault.jpg"),
                    new videoInfo("1","kyZdPMEqxuI","Princess DCToys 59","https://i.ytimg.com/vi/kyZdPMEqxuI/maxresdefault.jpg"),
                    new videoInfo("0","-TX-wDcQCJw","Princess DCToys 60","https://i.ytimg.com/vi/-TX-wDcQCJw/maxresdefault.jpg")
            };
            // Each insert opens its own writable handle. A failed insert is swallowed inside
            // insertRecordIntoVideoTable and its result is ignored here, so the loop always runs
            // to the end.
            for(int i=0;i<_videoInfo.length;i++)
                myDB.insertRecordIntoVideoTable(_videoInfo[i]);
            myDB.close();
        }
        else {
            // The update request runs only when the device is online and the stored
            // LastUpdateOfVideos differs from the device's current date string. A stored value
            // equal to today's date skips the request.
            if (HardWare.isDeviceConnectedToInternet(_context))
                if(!getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
                    getInfoFromServer.getUpdateFromServer(_context);
            // Admob.init and Admob.Show compare GeneralVariable.admobID with "X", so this copy
            // decides whether ads run at all in this process.
            GeneralVariable.userID = myDB.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID = myDB.getValueFromAppInfoTable("ADMOB_ID");
            // The user ID is requested on every connected launch while it is still "X". The ad ID
            // request below also needs LastUpdateOfAdmob to differ from today's device date.
            if (GeneralVariable.userID.equals("X") && HardWare.isDeviceConnectedToInternet(_context))
                getInfoFromServer.getUserIDFromServer(_context);
            if(GeneralVariable.admobID.equals("X") && HardWare.isDeviceConnectedToInternet(_context))
                if(!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
                    getInfoFromServer.getAdmobIDFromServer(_context);
            myDB.close();
        }
    }
    /**
     * The adapter's getCount calls this, so every call opens the database, runs a full count query
     * and closes it again.
     */
    public static int videoCount(Context _context)
    {
        DataBase myDB=new DataBase(_context);
        int count=myDB.getVideoCountInDataBase();
        myDB.close();
        return count;
    }
    /**
     * Delegates to insertRecordIntoVideoTable without checking for an existing row with the same
     * ID, so a repeated video is stored twice.
     */
    public static void AddVideo(Context _context,videoInfo _videoInfo)
    {
        DataBase myDB=new DataBase(_context);
        myDB.insertRecordIntoVideoTable(_videoInfo);
        myDB.close();
    }
    /**
     * The position is passed through unchanged; it indexes rows in ID-descending order, and an
     * empty table gives a videoInfo of "." fields.
     */
    public static videoInfo video(Context _context,int _position)
    {
        DataBase myDB=new DataBase(_context);
        videoInfo _videoInfo=myDB.getValueFromVideoTable(_position);
        myDB.close();
        return _videoInfo;
    }
    /**
     * Returns "." if the key was never inserted, which never equals a date string and so lets the
     * update request run.
     */
    public static String getLastUpdateOfVideos(Context context){
        DataBase myDB=new DataBase(context);
        String result=myDB.getValueFromAppInfoTable("LastUpdateOfVideos");
        myDB.close();
        return result;
    }
    public static String getLastUpdateOfAdmob(Context context){
        DataBase myDB=new DataBase(context);
        String result=myDB.getValueFromAppInfoTable("LastUpdateOfAdmob");
        myDB.close();
        return result;
    }
    /**
     * Only updates an existing row; before the first-run branch has inserted the key, this call
     * changes nothing.
     */
    public static void setLastUpdateOfVideos(Context context,String value){
        DataBase myDB=new DataBase(context);
        myDB.updateDataInAppTable("LastUpdateOfVideos",value);
        myDB.close();
    }
    public static void setLastUpdateOfAdmob(Context context,String value){
        DataBase myDB=new DataBase(context);
        myDB.updateDataInAppTable("LastUpdateOfAdmob",value);
        myDB.close();
    }
    /**
     * Updates any appinfo key, under the same rule: the key must already have a row or nothing is
     * stored.
     */
    public static void updateAppInfo(Context _context,String key,String value)
    {
        DataBase myDB=new DataBase(_context);
        myDB.updateDataInAppTable(key,value);
        myDB.close();
    }
}
