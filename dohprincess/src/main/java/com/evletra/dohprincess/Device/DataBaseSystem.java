/*
 * Gives the rest of the app one-call access to the database. Each helper opens its own DataBase,
 * does a single read or write and closes it. setAppInfoToDataBase decides between a first run and
 * a later one by whether a USER_ID row exists. On a first run it seeds placeholder settings and
 * sixty video rows and asks the server for IDs when online. On later runs it requests updates when
 * the stored date differs from the device's date, copies the stored IDs into GeneralVariable, and
 * asks again for IDs still left as the "X" placeholder.
 */
package com.evletra.dohprincess.Device;

import android.content.Context;

import com.evletra.dohprincess.Server.getInfoFromServer;

public class DataBaseSystem
{
    /**
     * Must run before code that reads GeneralVariable.userID or admobID, since only the later-run
     * branch loads them from storage.
     */
    public static void setAppInfoToDataBase(Context _context)
    {
        DataBase db = new DataBase(_context);

        String result = db.getValueFromAppInfoTable("USER_ID");
        // A missing USER_ID row means the tables were just created or rebuilt, so this branch
        // seeds them.
        if (result.equals("."))
        {
            // These rows must exist before any value is saved for them, because the update helpers
            // below only change existing rows and never insert.
            db.insertRecordIntoAppInfoTable("USER_ID", "X");
            db.insertRecordIntoAppInfoTable("ADMOB_ID", "X");
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos", "0");
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob","0");

            // The server requests come after the placeholder rows are inserted, so any later
            // update of these keys finds a row to change.
            if (HardWare.isDeviceConnectedToInternet(_context))
            {
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }

            // Sixty entries with IDs from 59 down to 0; because video reads sort by ID from high
            // to low, the first entry here is at position 0.
            videoInfo[] _videoInfo = new videoInfo[]{new videoInfo("59","yr7riMI5Ah8","Doh Princess 1","https://i.ytimg.com/vi/yr7riMI5Ah8/maxresdefault.jpg"),
                    new videoInfo("58","ZIDqCYFP9nI","Doh Princess 2","https://i.ytimg.com/vi/ZIDqCYFP9nI/maxresdefault.jpg"),
                    new videoInfo("57","fAKV97jE8xM","Doh Princess 3","https://i.ytimg.com/vi/fAKV97jE8xM/maxresdefault.jpg"),
                    new videoInfo("56","zZ9lUaHDYgo","Doh Princess 4","https://i.ytimg.com/vi/zZ9lUaHDYgo/maxresdefault.jpg"),
                    new videoInfo("55","NkVApcLHcgU","Doh Princess 5","https://i.ytimg.com/vi/NkVApcLHcgU/maxresdefault.jpg"),
                    new videoInfo("54","-Jw9uMbv6G8","Doh Princess 6","https://i.ytimg.com/vi/-Jw9uMbv6G8/maxresdefault.jpg"),
                    new videoInfo("53","cADHmIziH68","Doh Princess 7","https://i.ytimg.com/vi/cADHmIziH68/maxresdefault.jpg"),
                    new videoInfo("52","GCgBuIEQMUI","Doh Princess 8","https://i.ytimg.com/vi/GCgBuIEQMUI/maxresdefault.jpg"),
                    new videoInfo("51","rsqNYoTL-Io","Doh Princess 9","https://i.ytimg.com/vi/rsqNYoTL-Io/maxresdefault.jpg"),
                    new videoInfo("50","llCtcWEn0pI","Doh Princess 10","https://i.ytimg.com/vi/llCtcWEn0pI/maxresdefault.jpg"),
                    new videoInfo("49","JBJhkH3Ie2Q","Doh Princess 11","https://i.ytimg.com/vi/JBJhkH3Ie2Q/maxresdefault.jpg"),
                    new videoInfo("48","wbHN33W5VjU","Doh Princess 12","https://i.ytimg.com/vi/wbHN33W5VjU/maxresdefault.jpg"),
                    new videoInfo("47","LF1tFQh0lFw","Doh Princess 13","https://i.ytimg.com/vi/LF1tFQh0lFw/maxresdefault.jpg"),
                    new videoInfo("46","5_62r2avNM8","Doh Princess 14","https://i.ytimg.com/vi/5_62r2avNM8/maxresdefault.jpg"),
                    new videoInfo("45","ZsmEkvsO-wo","Doh Princess 15","https://i.ytimg.com/vi/ZsmEkvsO-wo/maxresdefault.jpg"),
                    new videoInfo("44","sVhI9mllisA","Doh Princess 16","https://i.ytimg.com/vi/sVhI9mllisA/maxresdefault.jpg"),
                    new videoInfo("43","CKAmRzQMTHM","Doh Princess 17","https://i.ytimg.com/vi/CKAmRzQMTHM/maxresdefault.jpg"),
                    new videoInfo("42","j0MZs-PvAnI","Doh Princess 18","https://i.ytimg.com/vi/j0MZs-PvAnI/maxresdefault.jpg"),
                    new videoInfo("41","xVrZEb982Yg","Doh Princess 19","https://i.ytimg.com/vi/xVrZEb982Yg/maxresdefault.jpg"),
                    new videoInfo("40","3q0J7alILN0","Doh Princess 20","https://i.ytimg.com/vi/3q0J7alILN0/maxresdefault.jpg"),
                    new videoInfo("39","GF2CE-VJz9w","Doh Princess 21","https://i.ytimg.com/vi/GF2CE-VJz9w/maxresdefault.jpg"),
                    new videoInfo("38","zqxK9XDyrHg","Doh Princess 22","https://i.ytimg.com/vi/zqxK9XDyrHg/maxresdefault.jpg"),
                    new videoInfo("37","RyB4T2LtlZs","Doh Princess 23","https://i.ytimg.com/vi/RyB4T2LtlZs/maxresdefault.jpg"),
                    new videoInfo("36","ieq6a0Kwq_c","Doh Princess 24","https://i.ytimg.com/vi/ieq6a0Kwq_c/maxresdefault.jpg"),
                    new videoInfo("35","9mUaKAGHz9M","Doh Princess 25","https://i.ytimg.com/vi/9mUaKAGHz9M/maxresdefault.jpg"),
                    new videoInfo("34","r-mxST-oJJM","Doh Princess 26","https://i.ytimg.com/vi/r-mxST-oJJM/maxresdefault.jpg"),
                    new videoInfo("33","iwrdsSEjvFg","Doh Princess 27","https://i.ytimg.com/vi/iwrdsSEjvFg/maxresdefault.jpg"),
                    new videoInfo("32","HsKVYRqDlSw","Doh Princess 28","https://i.ytimg.com/vi/HsKVYRqDlSw/maxresdefault.jpg"),
                    new videoInfo("31","uXUdNQDzsaY","Doh Princess 29","https://i.ytimg.com/vi/uXUdNQDzsaY/maxresdefault.jpg"),
                    new videoInfo("30","J46wskVEjs8","Doh Princess 30","https://i.ytimg.com/vi/J46wskVEjs8/maxresdefault.jpg"),
                    new videoInfo("29","6DVJATncOo4","Doh Princess 31","https://i.ytimg.com/vi/6DVJATncOo4/maxresdefault.jpg"),
                    new videoInfo("28","l8JzLRmvR2U","Doh Princess 32","https://i.ytimg.com/vi/l8JzLRmvR2U/maxresdefault.jpg"),
                    new videoInfo("27","58DVjGSGy2E","Doh Princess 33","https://i.ytimg.com/vi/58DVjGSGy2E/maxresdefault.jpg"),
                    new videoInfo("26","x6BnkcWPJxw","Doh Princess 34","https://i.ytimg.com/vi/x6BnkcWPJxw/maxresdefault.jpg"),
                    new videoInfo("25","MxANDsBSLhI","Doh Princess 35","https://i.ytimg.com/vi/MxANDsBSLhI/maxresdefault.jpg"),
                    new videoInfo("24","S2QI_MWWQPE","Doh Princess 36","https://i.ytimg.com/vi/S2QI_MWWQPE/maxresdefault.jpg"),
                    new videoInfo("23","clRgMDdChKU","Doh Princess 37","https://i.ytimg.com/vi/clRgMDdChKU/maxresdefault.jpg"),
                    new videoInfo("22","1OrU-hCfldE","Doh Princess 38","https://i.ytimg.com/vi/1OrU-hCfldE/maxresdefault.jpg"),
                    new videoInfo("21","TSSs4hu7QAY","Doh Princess 39","https://i.ytimg.com/vi/TSSs4hu7QAY/maxresdefault.jpg"),
                    new videoInfo("20","sVGvqaae48g","Doh Princess 40","https://i.ytimg.com/vi/sVGvqaae48g/maxresdefault.jpg"),
                    new videoInfo("19","f3vM7aqgk3s","Doh Princess 41","https://i.ytimg.com/vi/f3vM7aqgk3s/maxresdefault.jpg"),
                    new videoInfo("18","Rz1HzaCaWSc","Doh Princess 42","https://i.ytimg.com/vi/Rz1HzaCaWSc/maxresdefault.jpg"),
                    new videoInfo("17","lAow_--abgs","Doh Princess 43","https://i.ytimg.com/vi/lAow_--abgs/maxresdefault.jpg"),
                    new videoInfo("16","mKhpAvnxNPE","Doh Princess 44","https://i.ytimg.com/vi/mKhpAvnxNPE/maxresdefault.jpg"),
                    new videoInfo("15","iaaEtM9RQnY","Doh Princess 45","https://i.ytimg.com/vi/iaaEtM9RQnY/maxresdefault.jpg"),
                    new videoInfo("14","y7fI5rtr_R4","Doh Princess 46","https://i.ytimg.com/vi/y7fI5rtr_R4/maxresdefault.jpg"),
                    new videoInfo("13","2E-_suXml4o","Doh Princess 47","https://i.ytimg.com/vi/2E-_suXml4o/maxresdefault.jpg"),
                    new videoInfo("12","D8FqGDLJo-U","Doh Princess 48","https://i.ytimg.com/vi/D8FqGDLJo-U/maxresdefault.jpg"),
                    new videoInfo("11","G9c5eLgkQg8","Doh Princess 49","https://i.ytimg.com/vi/G9c5eLgkQg8/maxresdefault.jpg"),
                    new videoInfo("10","qh6KPPBVjoQ","Doh Princess 50","https://i.ytimg.com/vi/qh6KPPBVjoQ/maxresdefault.jpg"),
                    new videoInfo("9","RFBG0agAoJs","Doh Princess 51","https://i.ytimg.com/vi/RFBG0agAoJs/maxresdefault.jpg"),
                    new videoInfo("8","7r3i0GYUDh8","Doh Princess 52","https://i.ytimg.com/vi/7r3i0GYUDh8/maxresdefault.jpg"),
                    new videoInfo("7","IxXwPWs5NaI","Doh Princess 53","https://i.ytimg.com/vi/IxXwPWs5NaI/maxresdefault.jpg"),
                    new videoInfo("6","dLbq-4rW4UY","Doh Princess 54","https://i.ytimg.com/vi/dLbq-4rW4UY/maxresdefault.jpg"),
                    new videoInfo("5","3wx3fk6aAfY","Doh Princess 55","https://i.ytimg.com/vi/3wx3fk6aAfY/maxresdefault.jpg"),
                    new videoInfo("4","o1gXnj4yXi8","Doh Princess 56","https://i.ytimg.com/vi/o1gXnj4yXi8/maxresdefault.jpg"),
                    new videoInfo("3","ev9TE-pYFBY","Doh Princess 57","https://i.ytimg.com/vi/ev9TE-pYFBY/maxresdefault.jpg"),
                    new videoInfo("2","jR6R1VQZMIY","Doh Princess 58","https://i.ytimg.com/vi/jR6R1VQZMIY/maxresdefault.jpg"),
                    new videoInfo("1","OfwQBTcMOvU","Doh Princess 59","https://i.ytimg.com/vi/OfwQBTcMOvU/maxresdefault.jpg"),
                    new videoInfo("0","Bx5CdG-B9mI","Doh Princess 60","https://i.ytimg.com/vi/Bx5CdG-B9mI/maxresdefault.jpg")};

            // Each call adds a row without a duplicate check. Seeding happens only in this branch,
            // which runs only while USER_ID is absent.
            for (int i = 0; i < _videoInfo.length; i++)
            {
                db.insertRecordIntoVideoTable(_videoInfo[i]);
            }

            // This branch does not copy the stored IDs into GeneralVariable, so they keep their
            // current values for this run.
            db.close();
        } else
        {
            if(HardWare.isDeviceConnectedToInternet(_context))
            {
                // Updates are requested only when the stored date string differs from the device's
                // current date string, which limits requests to one per date at most once the
                // value is saved.
                if (!getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
                {
                    getInfoFromServer.getUpdateFromServer(_context);
                }
            }

            // If a row is missing these become ".", which is neither the "X" placeholder nor a
            // real ID, so no server request follows for it.
            GeneralVariable.userID = db.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID = db.getValueFromAppInfoTable("ADMOB_ID");

            // The user ID is requested on every launch while it is still "X" and the device is
            // online, with no date check.
            if(GeneralVariable.userID.equals("X"))
            {
                if (HardWare.isDeviceConnectedToInternet(_context))
                {
                    getInfoFromServer.getUserIDFromServer(_context);
                }
            }

            // Unlike the user ID, the ad ID request is skipped when the stored ad-update date
            // equals today's date.
            if(GeneralVariable.admobID.equals("X"))
            {
                if (HardWare.isDeviceConnectedToInternet(_context))
                {
                    if(!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
                    {
                        getInfoFromServer.getAdmobIDFromServer(_context);
                    }
                }
            }

            // Closed only after every read, because each helper above opens and closes its own
            // connection.
            db.close();
        }
    }
    /**
     * Counts every video row, including seeded ones and any added later.
     */
    public static int videoCount(Context _context)
    {
        DataBase db = new DataBase(_context);
        int count=db.getVideoCountInDataBase();
        db.close();

        return count;
    }
    /**
     * Adds a row even if a video with the same ID is already stored.
     */
    public static void AddVideo(Context _context,videoInfo _videoInfo)
    {
        DataBase db = new DataBase(_context);
        db.insertRecordIntoVideoTable(_videoInfo);
        db.close();
    }
    /**
     * Position indexes into the order from highest to lowest ID; an empty table returns a record
     * whose fields are all ".".
     */
    public static videoInfo video(Context _context,int _position)
    {
        DataBase db = new DataBase(_context);
        videoInfo _videoInfo=db.getValueFromVideoTable(_position);
        db.close();
        return _videoInfo;
    }
    /**
     * Returns "." if the row is missing, and "0" until a date is saved after seeding.
     */
    public static String getLastUpdateOfVideos(Context context)
    {
        DataBase db = new DataBase(context);
        String result=db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return result;
    }
    public static String getLastUpdateOfAdmob(Context context)
    {
        DataBase db = new DataBase(context);
        String result=db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return result;
    }
    /**
     * Goes through an update, so it only takes effect if the seeded LastUpdateOfVideos row exists.
     */
    public static void setLastUpdateOfVideos(Context context,String value)
    {
        DataBase db = new DataBase(context);
         db.updateDataInAppTable("LastUpdateOfVideos",value);
        db.close();
    }
    public static void setLastUpdateOfAdmob(Context context,String value)
    {
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfAdmob",value);
        db.close();
    }
    /**
     * Like the other setters, changes only rows that already exist for the key and never adds one.
     */
    public static void updateAppInfo(Context _context,String key,String value)
    {
        DataBase db = new DataBase(_context);
        db.updateDataInAppTable(key,value);
        db.close();
    }
}
