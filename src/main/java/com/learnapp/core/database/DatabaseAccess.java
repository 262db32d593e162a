/*
 * Owns the SQLite file that holds the levels table and reads level numbers from it. getInstance
 * hands out one helper per application context, and onCreate builds the table on first open. open
 * must run before getLevels, because it fills the db field that the query uses.
 */
package com.learnapp.core.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.*;

import com.learnapp.core.model.Level;

import java.util.*;

public class DatabaseAccess extends SQLiteOpenHelper {

    private static DatabaseAccess instance;
    public final String levelTable = "levels", columnId = "_id", columnScore = "score", columnTopicKey = "topic_key",
            columnUnitKey = "unit_key", columnLevelNo = "level_no", columnRightCount = "right_count",
            columnWrongCount = "wrong_count", columnUnlocked = "unlocked";
    private final Context context;
    public SQLiteDatabase db;

    private DatabaseAccess(Context context) {
        super(context, "learn_math.db", null, 1);
        this.context = context;
    }

    public static synchronized DatabaseAccess getInstance(Context context) {
        // A new helper is made when none exists or the stored one was built for another
        // application context, so Activities that pass themselves in share one helper.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DatabaseAccess(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table levels (_id integer primary key, score integer, topic_key integer, unit_key integer, "
                + "level_no integer, right_count integer, wrong_count integer, unlocked integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        db = getWritableDatabase();
    }

    public List<Level> getLevels(int topicKey, int unitKey) {
        List<Level> levels = new ArrayList<>();
        Cursor cursor = db.query(levelTable, new String[]{columnLevelNo}, columnTopicKey + " = ? and "
                + columnUnitKey + " = ?", new String[]{"" + topicKey, "" + unitKey}, null, null, null);
        while (cursor.moveToNext()) {
            Level level = new Level();
            // Only levelNo is read, so the other Level fields keep their defaults of 0 or null.
            level.levelNo = cursor.getInt(0);
            levels.add(level);
        }
        cursor.close();
        return levels;
    }
}
