/*
 * Keeps a local SQLite table of videos keyed by id, each row holding title, image and description
 * text, and offers insert, single lookup, full listing and delete. Each data method opens the
 * database through the helper, runs one statement, closes the database and returns. Any exception
 * is caught and turned into -1 or null, so callers must check those values.
 */
package com.dalrero.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DBClass extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 3;

    // Database Name
    private static final String DATABASE_NAME = "viddb";

    // Tables Name
    private static final String TABLE_VIDEOS = "videos";

    public DBClass(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Column order matters: SelectData and SelectAllData read fields by position, 0 to 3 as
        // id, title, image and description.
        db.execSQL("CREATE TABLE " + TABLE_VIDEOS + "(" +
                "vidID TEXT(100) PRIMARY KEY, " +
                "vidTitle TEXT(255), " +
                "vidIMG TEXT(255), " +
                "vidDESC TEXT(255)" +
                ");");

        Log.d("CREATE TABLE", "Create Table Successfully.");
    }

    public long InsertData(String vidID, String vidTitle, String vidIMG, String vidDESC) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues Val = new ContentValues();
            Val.put("vidID", vidID);
            Val.put("vidTitle", vidTitle);
            Val.put("vidIMG", vidIMG);
            Val.put("vidDESC", vidDESC);

            // insert returns the new row id, or -1 when the row is rejected, for example when the
            // vidID primary key already exists.
            long result = db.insert(TABLE_VIDEOS, null, Val);
            db.close();

            return result;
        }
        catch (Exception ignored) {
            return -1;
        }
    }

    /**
     * Returns the matching row as an array in column order, or null when no row matches or any
     * exception occurs.
     */
    public String[] SelectData(String vidID) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.query(TABLE_VIDEOS, new String[] {"*"}, "vidID=?", new String[]{String.valueOf(vidID)}, null, null, null, null);
            String[] arrData = null;
            if (cursor != null && cursor.moveToFirst()) {
                arrData = new String[cursor.getColumnCount()];
                arrData[0] = cursor.getString(0);
                arrData[1] = cursor.getString(1);
                arrData[2] = cursor.getString(2);
                arrData[3] = cursor.getString(3);
            }
            cursor.close();
            db.close();
            return arrData;
        }
        catch (Exception ignored) {
            return null;
        }
    }

    public List<VideoItem> SelectAllData() {
        try {
            List<VideoItem> vList = new ArrayList<VideoItem>();

            SQLiteDatabase db = this.getReadableDatabase();
            String strSQL = "SELECT * FROM " + TABLE_VIDEOS;
            Cursor cursor = db.rawQuery(strSQL, null);
            // moveToFirst is false on an empty table, so an empty list comes back; null only
            // signals a caught exception.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    VideoItem cVideo = new VideoItem();
                    cVideo.setId(cursor.getString(0));
                    cVideo.setTitle(cursor.getString(1));
                    cVideo.setThumbnailURL(cursor.getString(2));
                    cVideo.setDescription(cursor.getString(3));

                    vList.add(cVideo);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();

            return vList;
        }
        catch (Exception ignored ) {
            return null;
        }
    }

    public long DeleteData(String vidID) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // The result is the number of rows removed: 0 when the id is absent, at most 1 because
            // vidID is the primary key.
            long result = db.delete(TABLE_VIDEOS, "vidID = ?", new String[]{String.valueOf(vidID)});
            db.close();

            return result;
        }
        catch(Exception ignored) {
            return -1;
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is dropped rather than migrated, so all rows from the older version are lost
        // before it is recreated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIDEOS);
        // Create tables again
        onCreate(db);
    }
}
