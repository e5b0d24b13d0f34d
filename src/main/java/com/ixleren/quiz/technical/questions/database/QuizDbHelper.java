/*
 * Creates and versions the technicalquiz.db file that QuizDao uses, defining its two tables.
 * SQLiteOpenHelper calls onCreate the first time the database is opened and onUpgrade when the
 * stored version is lower than DATABASE_VERSION; the upgrade drops both tables and rebuilds them
 * empty.
 */
package com.ixleren.quiz.technical.questions.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class QuizDbHelper extends SQLiteOpenHelper {

    // Database creation sql statement
    private static final String DATABASE_NAME = "technicalquiz.db";
    /**
     * Raising this number makes the next open run onUpgrade, which wipes all saved selections and
     * history.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String SELECTED_QUESTIONS = "create table "
            + "nq_selected_questions(selected_id integer primary key autoincrement, question_id text not null);";
    /**
     * score and percent are text columns, which is why HistoryRecord carries them as strings.
     */
    private static final String HISTORY = "create table nq_history(history_id integer primary key autoincrement, date text not null, time text not null,score text not null, percent text not null);";

    public QuizDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SELECTED_QUESTIONS);
        db.execSQL(HISTORY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(QuizDbHelper.class.getName(), "Upgrading technical from version " + oldVersion + " to "
                + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS nq_selected_questions");
        db.execSQL("DROP TABLE IF EXISTS nq_history");
        onCreate(db);
    }

}
