package com.lanmerel.sonofsnake;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLDatabase extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 2;

    private static final String SCORES_TABLE_NAME = "scores";
    private static final String SETTING_TABLE_NAME = "settings";
    private static final String DATABASE_NAME = "snakeData";
    private static final String TABLE_BOOKS = "books";

    // columns
    private static final String KEY_LEVEL = "level";
    private static final String KEY_STAGE = "stage";
    private static final String KEY_SCORES = "scores";
    private static final String KEY_SETTING = "setting";
    private static final String KEY_VALUE = "value";

    private static final String[] COLUMNS = {KEY_LEVEL,KEY_STAGE,KEY_SCORES};
    private static final String[] COLUMNS_SETTING = {KEY_SETTING,KEY_VALUE};

    private static final String SCORES_TABLE_CREATE =
            "CREATE TABLE " + SCORES_TABLE_NAME + " (" +
                    KEY_LEVEL + " int, " +
                    KEY_STAGE + " int, " +
                    KEY_SCORES + " int );";

    private static final String SETTING_TABLE_CREATE =
            "CREATE TABLE " + SETTING_TABLE_NAME + " (" +
                    KEY_SETTING + " varchar(125) UNIQUE , " +
                    KEY_VALUE + " int);";

    SQLDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //create new database
        try{
            // Creates settings before scores. Any exception is swallowed, so a failed create
            // leaves the database without tables.
            if(db.isOpen()) {
                db.execSQL(SETTING_TABLE_CREATE);
                db.execSQL(SCORES_TABLE_CREATE);
            }
        }catch (Exception e){
            e.getMessage();
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {

        // An upgrade only creates the settings table. This assumes the scores table already exists
        // from an older version and the settings table does not.
        db.execSQL(SETTING_TABLE_CREATE);
    }


    public void addScore(int level, int stage, int score){
        SQLiteDatabase db = this.getWritableDatabase();
        // The numbers are built straight into the where clause. The same clause drives both the
        // existence query and the update, so one (level, stage) pair maps to at most one row
        // written here.
        String where = " "+KEY_LEVEL+" = "+level+" AND "+KEY_STAGE+" = "+stage;
        ContentValues values = new ContentValues();
        values.put(KEY_LEVEL, level);
        values.put(KEY_STAGE, stage);
        values.put(KEY_SCORES, score);
        Cursor cursor =
                db.query(SCORES_TABLE_NAME, // a. table
                        COLUMNS, // b. column names
                        where, // c. selections
                        null, // d. selections args
                        null, // e. group by
                        null, // f. having
                        null, // g. order by
                        null); // h. limit

        // Inserts when no row exists for this level and stage, otherwise overwrites the score. The
        // new score always replaces the old one, whether higher or lower.
        if(cursor.getCount() == 0){
            // insert
            db.insert(SCORES_TABLE_NAME, // table
                    null, //nullColumnHack
                    values); // key/ value -> keys = column names/ values = column values
        }else{
            db.update(SCORES_TABLE_NAME,values,where,null);
        }
        // close
        cursor.close();
        db.close();
    }

    public int getScore(int level, int stage){
        SQLiteDatabase db = this.getReadableDatabase();
        // build query
        Cursor cursor =
                db.query(SCORES_TABLE_NAME, // a. table
                        COLUMNS, // b. column names
                        " "+KEY_LEVEL+" = "+level+" AND "+KEY_STAGE+" = "+stage, // c. selections
                        null, // d. selections args
                        null, // e. group by
                        null, // f. having
                        null, // g. order by
                        null); // h. limit

        // if we got results get the first one
        int score = 0;
        // With no matching row the score stays 0.
        if (cursor.moveToFirst()) {
            score = cursor.getInt(2);
        }
        cursor.close();
        return score;
    }

    public void storeDataInArray(LevelScores array){
        String query = "SELECT  * FROM " + SCORES_TABLE_NAME;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query,null);
        if (cursor.moveToFirst()) {
            do {
                // Column 0 is the level and is used as the index into the level list; columns 1
                // and 2 are the stage and score. A level without a list entry throws.
                array.getLevelScore().get(cursor.getInt(0)).changeScore(cursor.getInt(1),cursor.getInt(2));
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    public int  count(){
        String query = "SELECT  * FROM " + SCORES_TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query,null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public void addSetting(String key, int num){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_SETTING, key);
        values.put(KEY_VALUE, num);
        String where = "setting = ?";
        Cursor cursor =
                db.query(SETTING_TABLE_NAME, // a. table
                        COLUMNS_SETTING, // b. column names
                        where, // c. selections
                        new String[]{String.valueOf(key)}, // d. selections args
                        null, // e. group by
                        null, // f. having
                        null, // g. order by
                        null); // h. limit

        // Only inserts a setting that does not exist yet. An existing key keeps its value;
        // updateSetting changes it. The UNIQUE constraint on setting enforces one row per key.
        if(cursor.getCount() == 0){
            // insert
            db.insert(SETTING_TABLE_NAME, // table
                    null, //nullColumnHack
                    values); // key/ value -> keys = column names/ values = column values
        }

        // close
        cursor.close();
        db.close();
    }
    public void updateSetting(String key, int num){
        SQLiteDatabase db = this.getWritableDatabase();
        String where = "setting = ?";
        ContentValues values = new ContentValues();
        values.put(KEY_VALUE, num);

        db.update(SETTING_TABLE_NAME,values,where,new String[]{String.valueOf(key)});

        // close
        db.close();
    }

    public int getSetting(String key){
        SQLiteDatabase db = this.getWritableDatabase();
        String where = "setting = ?";
        // build query
        Cursor cursor =
                db.query(SETTING_TABLE_NAME, // a. table
                        COLUMNS_SETTING, // b. column names
                        where, // c. selections
                        new String[]{String.valueOf(key)}, // d. selections args
                        null, // e. group by
                        null, // f. having
                        null, // g. order by
                        null); // h. limit

        // if we got results get the first one; a key never added reads as 1
        int num = 1;
        if (cursor.moveToFirst()) {
            num = cursor.getInt(1);
        }
        // close
        cursor.close();
        db.close();
        return num;
    }
}
