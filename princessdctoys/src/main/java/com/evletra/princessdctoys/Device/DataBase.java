/*
 * Keeps app data in a SQLite file named after GeneralVariable.appID, with two tables. appinfo
 * holds text key/value pairs; videoInfo holds one row per video with an integer ID plus name, tag
 * and path text. Each method takes its own readable or writable handle from the helper. Lookups
 * that find nothing return "." instead of null. Insert and update methods return false only when
 * an exception is thrown.
 */
package com.evletra.princessdctoys.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {

    public static final String DataBase_Name =GeneralVariable.appID+".db";
    public static final String TableName_app = "appinfo";
    public static final String Key_Column_appinfo_table = "my_keys";
    public static final String Value_Column_appinfo_table = "my_values";
    public static final String videoTableName_app = "videoInfo";
    public static final String videoID_Column_videoTable_table = "ID";
    public static final String videoName_Column_videoTable_table = "Name";
    public static final String videoTag_Column_videoTable_table = "Tag";
    public static final String videoPath_Column_videoTable_table = "path";



    /**
     * Opening the writable database here makes the helper create or upgrade the file at
     * construction, so onCreate runs on the first construction rather than on the first query.
     */
    public DataBase(Context context)
    {
        super(context, DataBase_Name, null, 1);
        getWritableDatabase();

    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        String CREATE_APP_TABLE="CREATE TABLE "+TableName_app+"("+Key_Column_appinfo_table+" TEXT,"+Value_Column_appinfo_table+" TEXT)";
        db.execSQL(CREATE_APP_TABLE);
        String CREATE_Video_TABLE="CREATE TABLE "+videoTableName_app+"("+videoID_Column_videoTable_table+" INTEGER,"+videoName_Column_videoTable_table+" TEXT,"+videoTag_Column_videoTable_table+" TEXT,"+videoPath_Column_videoTable_table+" TEXT)";
        db.execSQL(CREATE_Video_TABLE);

    }

    /**
     * Any version change drops both tables before recreating them, so every stored key and video
     * is lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL("DROP TABLE IF EXISTS " + TableName_app);
        db.execSQL("DROP TABLE IF EXISTS " + videoTableName_app);
        onCreate(db);

    }

    /**
     * appinfo has no unique constraint on the key, so duplicate keys can exist; the first row the
     * query returns wins. A key with no row gives ".".
     */
    public String getValueFromAppInfoTable(String key)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col={Value_Column_appinfo_table};
        String[] selectionArgs = {key};
        Cursor cursor=db.query(TableName_app, col, Key_Column_appinfo_table + "=?", selectionArgs, null, null, null, null);
        cursor.moveToFirst();
        try {
            if(cursor.getCount()==0)
                return ".";
            return cursor.getString(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Adds a new row without checking whether the key already exists; changing an existing value
     * goes through updateDataInAppTable. True means only that no exception reached the catch.
     */
    public boolean insertRecordIntoAppInfoTable(String key,String _value) {
        boolean success = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table, key);
            contentValues.put(Value_Column_appinfo_table, _value);
            db.insert(TableName_app, null, contentValues);
            success=true;
        } catch (Exception e) {
            success = false;
        }
        return success;
    }

    /**
     * Rewrites the value of every row with this key. If no row has the key, nothing changes and
     * the method still returns true.
     */
    public boolean updateDataInAppTable(String key,String _value) {
        boolean success = true;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Value_Column_appinfo_table, _value);
            String[] whereArgs = {key};
            db.update(TableName_app, contentValues, Key_Column_appinfo_table + " =?", whereArgs);
        } catch (Exception e) {
            success = false;
        }
        return success;
    }

    /**
     * Rows come back sorted by ID descending, so position 0 is the row with the largest ID. Only
     * name, tag and path are read; the ID is not. An empty table yields a videoInfo built from
     * three "." values.
     */
    public videoInfo getValueFromVideoTable(int _position)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col={videoName_Column_videoTable_table,videoTag_Column_videoTable_table,videoPath_Column_videoTable_table};
        // ID is an INTEGER column, so the sort is numeric: 10 comes before 9, not after it as a
        // text sort would put it.
        Cursor cursor=db.query(videoTableName_app, col, null, null, null, null, videoID_Column_videoTable_table+" "+"DESC", null);
        videoInfo _videoInfo;
        cursor.moveToFirst();
        if(cursor.getCount()==0)
            _videoInfo=new videoInfo(".", ".", ".");
        else
        {
            cursor.moveToPosition(_position);
           _videoInfo=new videoInfo(cursor.getString(0), cursor.getString(1),cursor.getString(2));
        }
        cursor.close();
        return _videoInfo;
    }
    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo) {
        boolean success = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(videoID_Column_videoTable_table, _videoInfo.id);
            contentValues.put(videoName_Column_videoTable_table, _videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table, _videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table, _videoInfo.path);
            db.insert(videoTableName_app, null, contentValues);
            success=true;
        } catch (Exception e) {
            success = false;
        }
        return success;
    }
    /**
     * Counts rows by running a one-column query over the whole table and reading the cursor's
     * count.
     */
    public int getVideoCountInDataBase()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col={videoName_Column_videoTable_table};
        Cursor cursor=db.query(videoTableName_app, col, null, null, null, null, null, null);
        int count=cursor.getCount();
        cursor.close();
        return count;
    }
}
