/*
 * Keeps app settings as key/value text rows in one SQLite table and video records in a second
 * table, in a database file named after GeneralVariable.appID. The constructor opens the database
 * for writing right away, so both tables are created on first use and rebuilt after a schema
 * version change. Lookups return "." as a marker when nothing is found, and callers test for it.
 * Inserts and updates report failure only when an exception is thrown.
 */
package com.evletra.dohprincess.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper
{
    public static final String DataBase_Name=GeneralVariable.appID+".db";

    public DataBase(Context context)
    {
        // Schema version 1; raising it runs onUpgrade, which drops both tables and every stored
        // row.
        super(context, DataBase_Name, null, 1);

        // Opening the writable database here makes onCreate or onUpgrade run during construction
        // rather than at the first query.
        getWritableDatabase();
    }

    //tags for appinfo table
    public static final String TableName_app = "appinfo";
    public static final String Key_Column_appinfo_table = "my_keys";
    public static final String Value_Column_appinfo_table = "my_values";

    //tags for video table
    public static final String videoTableName_app = "videoInfo";
    public static final String videoID_Column_videoTable_table = "ID";
    public static final String videoName_Column_videoTable_table = "Name";
    public static final String videoTag_Column_videoTable_table = "Tag";
    public static final String videoPath_Column_videoTable_table = "path";


    @Override
    public void onCreate(SQLiteDatabase db)
    {
        //appinfo table
        final String CREATE_APP_TABLE = "CREATE TABLE appinfo(my_keys TEXT,my_values TEXT)";
        // Neither table has a primary key or unique column, so the same key or ID can be stored
        // more than once.
        db.execSQL(CREATE_APP_TABLE);

        //videoinfo table
        final String CREATE_Video_TABLE = "CREATE TABLE videoInfo(ID INTEGER,Name TEXT,Tag TEXT,path TEXT)";
        db.execSQL(CREATE_Video_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL("DROP TABLE IF EXISTS appinfo");
        db.execSQL("DROP TABLE IF EXISTS videoInfo");

        // Rebuilds both tables empty after dropping them, so the app seeds them again as on a
        // first run.
        onCreate(db);
    }

    //appinfo table functions
    public String getValueFromAppInfoTable(String key)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {Value_Column_appinfo_table};
        String[] selectionArgs = {key};
        Cursor cursor = db.query(TableName_app, col, Key_Column_appinfo_table + "=?", selectionArgs, null, null, null, null);

        // If several rows share the key, the first row the cursor returns supplies the value.
        cursor.moveToFirst();

        String result;

        // "." stands for "no row"; DataBaseSystem uses it to tell a fresh database from one
        // already seeded.
        if(cursor.getCount()==0)
            result=".";
        else
            result=cursor.getString(0);

        cursor.close();
        return result;
    }
    /**
     * Always adds a new row without checking the key, so calling it twice for one key leaves two
     * rows.
     */
    public boolean insertRecordIntoAppInfoTable(String key,String _value)
    {
        boolean success=false;
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table, key);
            contentValues.put(Value_Column_appinfo_table, _value);

            db.insert(TableName_app, null, contentValues);
            success=true;
        }
        catch (Exception e){}
        return success;
    }
    /**
     * Changes every row with this key and never inserts, so a key that was never inserted stays
     * absent and the method still returns true.
     */
    public boolean updateDataInAppTable(String key,String _value)
    {
        boolean success=true;
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Value_Column_appinfo_table, _value);
            String[] whereArgs = new String[]{key};
            db.update(TableName_app, contentValues, Key_Column_appinfo_table + " =?", whereArgs);
        }
        catch (Exception e)
        {
            success=false;
        }

        return success;
    }

    //video Table functions
    public videoInfo getValueFromVideoTable(int _position)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {videoName_Column_videoTable_table,videoTag_Column_videoTable_table,videoPath_Column_videoTable_table};
        // Rows are sorted by ID from high to low, so position 0 is the highest ID. With the seeded
        // IDs 59 down to 0, position 0 reads ID 59 and position 59 reads ID 0.
        Cursor cursor = db.query(videoTableName_app, col, null, null, null,null,videoID_Column_videoTable_table+" DESC", null);

        cursor.moveToFirst();

        videoInfo result;

        // An empty table gives a record whose three fields are all "." instead of moving to a
        // position.
        if(cursor.getCount()==0)
        {
            result=new videoInfo(".",".",".");
        }
        else {
            cursor.moveToPosition(_position);
            // Column indexes follow the col array: 0 is name, 1 is tag, 2 is path.
            result=new videoInfo(cursor.getString(0),cursor.getString(1),cursor.getString(2));
        }

        cursor.close();
        return result;
    }
    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo)
    {
        boolean success=false;
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues contentValues = new ContentValues();
            contentValues.put(videoID_Column_videoTable_table, _videoInfo.id);
            contentValues.put(videoName_Column_videoTable_table, _videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table, _videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table, _videoInfo.path);

            db.insert(videoTableName_app, null, contentValues);
            success=true;
        }
        catch (Exception e){}
        return success;
    }

    //other functions
    public int getVideoCountInDataBase()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {videoName_Column_videoTable_table};
        // Only one column is fetched because just the row count is used.
        Cursor cursor = db.query(videoTableName_app, col, null, null, null,null,null, null);

        int count=cursor.getCount();
        cursor.close();
        return count;
    }
}
