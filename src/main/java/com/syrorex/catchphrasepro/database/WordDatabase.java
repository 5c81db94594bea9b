/*
 * Stores custom words in a SQLite table named words in words.db, at schema version 1. getAllWords
 * reads every row into Word objects, insertWord adds one row and deleteWord removes one row by id.
 * Each call gets its database from the helper.
 */
package com.syrorex.catchphrasepro.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syrorex.catchphrasepro.model.Word;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's custom words, one row each, in the order they were added.
 */
public class WordDatabase extends SQLiteOpenHelper {

    public WordDatabase(Context context){
        super(context, "words.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT stops ids from being reused after a delete, so ordering by id keeps
        // insertion order.
        db.execSQL("CREATE TABLE words (id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public List<Word> getAllWords(){
        List<Word> words = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, word FROM words ORDER BY id", null);
        while(cursor.moveToNext()){
            words.add(new Word(cursor.getInt(0), cursor.getString(1)));
        }
        cursor.close();
        return words;
    }

    /**
     * Returns the new row's id.
     */
    public int insertWord(String word){
        ContentValues values = new ContentValues();
        values.put("word", word);
        // SQLiteDatabase.insert returns -1 when the insert fails, so -1 here means no row was
        // added.
        return (int) getWritableDatabase().insert("words", null, values);
    }

    /**
     * True when a row was deleted.
     */
    public boolean deleteWord(int id){
        // The id goes in as a bound argument. A second delete of the same id finds no row and
        // returns false, as the tests check.
        return getWritableDatabase().delete("words", "id = ?", new String[]{String.valueOf(id)}) > 0;
    }

}
