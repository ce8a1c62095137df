/*
 * Stores the app's settings and video list in a local SQLite database with two tables: a key/value
 * table read and changed by key, and a video table read back by position in descending ID order.
 * Each public method gets the database from the SQLiteOpenHelper it extends, so both tables are
 * created the first time any instance opens the file. A lookup that finds nothing returns "."
 * instead of a value, and callers test for that marker. Writes report only whether an exception
 * escaped.
 */
package com.evletra.princessjellyz.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {

    ////////////////////////////////////////////////////////////////////
    // DataBase
    public static final String DataBase_Name = GeneralVariable.appID + ".db";
    // Table in DataBase
    public static final String TableName_app = "appinfo";
    public static final String videoTableName_app = "videoInfo";
    // Columns In Table
    public static final String Key_Column_appinfo_table = "my_keys";
    public static final String Value_Column_appinfo_table = "my_values";
    /**
     * ID is declared INTEGER, so SQLite stores numeric text such as "59" as the number 59, and the
     * descending sort is numeric rather than textual.
     */
    public static final String videoID_Column_videoTable_table = "ID";
    public static final String videoName_Column_videoTable_table = "Name";
    public static final String videoTag_Column_videoTable_table = "Tag";
    public static final String videoPath_Column_videoTable_table = "path";
    /////////////////////////////////////////////////////////////////////
    // Constructor
    public DataBase(Context _context) {
        // Call Parent Constructor
        super(_context, DataBase_Name, null, 1);
        // Opening the writable database at once makes SQLiteOpenHelper run onCreate on a fresh
        // file, so the tables exist before any query; a version above the 1 passed here would run
        // onUpgrade instead.
        this.getWritableDatabase();
    }
    //-------------------------------------------------------------------------------------------------------------------------------------------
    // StartUp
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Create App Info Table
        String CREATE_APP_TABLE = "CREATE TABLE " +
                TableName_app + "(" +
                Key_Column_appinfo_table + " TEXT," +
                Value_Column_appinfo_table + " TEXT" + ")";
        // Run Create Table
        db.execSQL(CREATE_APP_TABLE);
        // Create Video Info Table
        String CREATE_Video_TABLE = "CREATE TABLE " +
                videoTableName_app + "(" +
                videoID_Column_videoTable_table + " INTEGER,"
                + videoName_Column_videoTable_table + " TEXT,"
                + videoTag_Column_videoTable_table + " TEXT,"
                + videoPath_Column_videoTable_table + " TEXT" + ")";
        // Run Create Table
        db.execSQL(CREATE_Video_TABLE);
    }
    //-------------------------------------------------------------------------------------------------------------------------------------------
    // Delete Table & Make Again
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops every stored setting and video; onCreate then rebuilds both tables
        // empty, so the next startup finds USER_ID missing and reseeds.
        db.execSQL("DROP TABLE IF EXISTS " + TableName_app);
        db.execSQL("DROP TABLE IF EXISTS " + videoTableName_app);
        this.onCreate(db);
    }
    //-------------------------------------------------------------------------------------------------------------------------------------------
    // Get Value From App Info Table
    public String getValueFromAppInfoTable(String key) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {Value_Column_appinfo_table};
        String[] selectionArgs = {key};
        Cursor cursor = db.query(TableName_app, col, Key_Column_appinfo_table + "=?", selectionArgs, null, null, null, null);
        cursor.moveToFirst();
        try {
            // No matching row yields "."; the finally block closes the cursor on both return
            // paths. With duplicate keys, whichever matching row the query returns first wins.
            if (cursor.getCount() == 0)
                return ".";
            else
                return cursor.getString(0);
        } finally {
            cursor.close();
        }
    }
    //-------------------------------------------------------------------------------------------------------------------------------------------
    // Insert Data Into App Info Table
    public boolean insertRecordIntoAppInfoTable(String key, String _value) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table, key);
            contentValues.put(Value_Column_appinfo_table, _value);
            // Appends a row without looking for the key, and the column has no unique constraint,
            // so inserting an existing key adds a second row; updateDataInAppTable changes a value
            // in place.
            db.insert(TableName_app, null, contentValues);
            // true only means nothing threw; the row id or -1 returned by insert is not examined.
            return true;
        } catch (Exception _exception) {
            return false;
        }
    }
    //-------------------------------------------------------------------------------------------------------------------------------------------
    // Update Data In App Table
    public boolean updateDataInAppTable(String key, String _value) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Value_Column_appinfo_table, _value);
            String[] whereArgs = {key};
            // Changes every row with this key; a missing key changes nothing and still returns
            // true.
            db.update(TableName_app, contentValues, Key_Column_appinfo_table + " =?", whereArgs);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    //-------------------------------------------------------------------------------------------------------------------------------------------
    // Get Value From Video Table
    public videoInfo getValueFromVideoTable(int _position) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {
                videoName_Column_videoTable_table,
                videoTag_Column_videoTable_table,
                videoPath_Column_videoTable_table};
        // Sorted by ID descending, so position 0 is the largest ID: with the seeded IDs 59 down to
        // 0, position 0 is ID 59 and position 59 is ID 0. The ID itself is not read back.
        Cursor cursor = db.query(videoTableName_app, col, null, null, null, null, videoID_Column_videoTable_table + " DESC", null);
        cursor.moveToFirst();
        videoInfo _videoInfo;
        // An empty table yields a placeholder with all three fields set to "." rather than null.
        if (cursor.getCount() == 0)
            _videoInfo = new videoInfo(".", ".", ".");
        else {
            // Precondition: _position lies from 0 to the row count minus one, because the columns
            // are read from wherever this move leaves the cursor.
            cursor.moveToPosition(_position);
            _videoInfo = new videoInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2));
        }
        cursor.close();
        return _videoInfo;
    }
    //-------------------------------------------------------------------------------------------------------------------------------------------
    // Insert Data Into Video Table
    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(videoID_Column_videoTable_table, _videoInfo.id);
            contentValues.put(videoName_Column_videoTable_table, _videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table, _videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table, _videoInfo.path);
            db.insert(videoTableName_app, null, contentValues);
            return true;
        } catch (Exception _exception) {
            return false;
        }
    }
    //-------------------------------------------------------------------------------------------------------------------------------------------
    // Get Video Count In DataBase
    public int getVideoCountInDataBase() {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {videoName_Column_videoTable_table};
        // Counts by running a full query on one column and taking the cursor size.
        Cursor cursor = db.query(videoTableName_app, col, null, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    //-------------------------------------------------------------------------------------------------------------------------------------------
}
//-----------------------------------------------------------------------------------------------------------------------------------------------
