/*
 * Stores game history in one SQLite table of text columns and reads it back as display items.
 * insertRecord appends one row at a time and getAllRecords lists rows newest first. Each of them
 * opens the database, does its work and closes it within the same call.
 */
package app.scratch;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class HistoryDbHelper extends SQLiteOpenHelper {
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // On a version bump the table and all its rows are dropped, then the table is recreated
        // with the same schema as onCreate.
        String query = "Drop table " + "tbl_spin";
        db.execSQL(query);
        String CREATE_TABLE = "CREATE TABLE " + "tbl_spin" + "("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "type_dis" + " TEXT, "
                + "coin" + " TEXT, "
                + "date" + " TEXT, "
                + "time" + " TEXT, "
                + "other" + " TEXT)";
        db.execSQL(CREATE_TABLE);
    }

    public HistoryDbHelper(Context context) {
        // The schema version is 1, and raising it makes existing installs run onUpgrade.
        super(context, "DB_Scatch", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_TABLE = "CREATE TABLE " + "tbl_spin" + "("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "type_dis" + " TEXT, "
                + "coin" + " TEXT, "
                + "date" + " TEXT, "
                + "time" + " TEXT, "
                + "other" + " TEXT)";
        db.execSQL(CREATE_TABLE);
    }

    public void insertRecord(String details, String coin, String date, String time, String other) {
        SQLiteDatabase db = getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("type_dis", details);
        cv.put("coin", coin);
        cv.put("date", date);
        cv.put("time", time);
        cv.put("other", other);
        db.insert("tbl_spin", null, cv);
        db.close();
    }

    /**
     * Every history row, newest first.
     */
    public ArrayList<HistoryItem> getAllRecords() {
        ArrayList<HistoryItem> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Only the description, coin and date columns are read, so the time and other values never
        // reach the list. Ordering by the autoincrement id descending puts the latest insert
        // first.
        Cursor cursor = db.rawQuery("SELECT type_dis, coin, date FROM tbl_spin ORDER BY id DESC", null);
        while (cursor.moveToNext()) {
            HistoryItem item = new HistoryItem();
            item.description = cursor.getString(0);
            item.coin = cursor.getString(1);
            item.dateTime = cursor.getString(2);
            list.add(item);
        }
        cursor.close();
        db.close();
        return list;
    }
}
