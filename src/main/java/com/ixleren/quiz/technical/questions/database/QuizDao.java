/*
 * Reads and writes the two SQLite tables created by QuizDbHelper: saved question ids in
 * nq_selected_questions and quiz results in nq_history. Each public data method opens the writable
 * database itself, does one query, insert or delete, and closes it before returning, so callers do
 * not call open or close around them. getSelectedQuestions matches ids by prefix, and
 * addSelectedQuestion relies on it to fetch candidates before checking for an exact duplicate.
 */
package com.ixleren.quiz.technical.questions.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixleren.quiz.technical.questions.model.HistoryRecord;
import com.ixleren.quiz.technical.questions.model.SelectedQuestion;

import java.util.ArrayList;
import java.util.List;

public class QuizDao {

    // Database fields
    private SQLiteDatabase database;
    private QuizDbHelper dbHelper;

    public QuizDao(Context context) {
        dbHelper = new QuizDbHelper(context);
    }

    /**
     * Replaces database with a fresh writable handle; every data method calls this first, and
     * close needs it to have run at least once or database is still null.
     */
    public void open() {
        database = dbHelper.getWritableDatabase();
    }

    public void saveHistory(HistoryRecord record){
        open();
        ContentValues values = new ContentValues();
        values.put("date", record.getDate());
        values.put("time", record.getTime());
        values.put("score", record.getScore());
        values.put("percent", record.getPercent());

        database.insert("nq_history", null, values);
        close();
    }

    public boolean addSelectedQuestion(String questionId){
        // This call opens and closes the database on its own, which is why open() follows it
        // rather than coming first.
        List<SelectedQuestion> selected = getSelectedQuestions(questionId);
        boolean passable = true;
        open();
        if(selected != null) {
            // The prefix lookup can return longer ids too, so only a case-insensitive exact match
            // blocks the insert.
            for (SelectedQuestion question : selected) {
                if (question.getQuestionId().equalsIgnoreCase(questionId)) {
                    passable = false;
                }
            }
        }
        if(passable) {
            ContentValues values = new ContentValues();
            values.put("question_id", questionId);
            database.insert("nq_selected_questions", null, values);
        }
        close();
        return passable;
    }

    public List<SelectedQuestion> getSelectedQuestions(String sectionAndTopic){
        open();
        List<SelectedQuestion> questions = new ArrayList<SelectedQuestion>();

        // The pattern is the argument plus %, so "_1_2" becomes "_1_2%" and matches "_1_2_5" as
        // well as "_1_25_3".
        Cursor cursor = database.query("nq_selected_questions",
                new String[] { "selected_id", "question_id" }, "question_id like ?",
                new String[]{sectionAndTopic + "%"}, null, null, null);

        // On an empty result moveToFirst leaves the cursor after the last row, so the loop never
        // runs and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SelectedQuestion selected = new SelectedQuestion();
            selected.setSelectedId(cursor.getLong(0));
            selected.setQuestionId(cursor.getString(1));
            questions.add(selected);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        close();
        return questions;
    }

    /**
     * The data methods call this themselves; a caller needs it only after calling open() directly.
     */
    public void close() {
        database.close();
    }

    public List<HistoryRecord> getHistory(){
        open();
        List<HistoryRecord> records = new ArrayList<HistoryRecord>();

        // No selection or ordering is given, so every history row is returned in whatever order
        // SQLite yields them.
        Cursor cursor = database.query("nq_history",
                new String[] { "history_id", "date", "time", "score", "percent" }, null,
                null, null, null, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            HistoryRecord record = new HistoryRecord();
            record.setId(cursor.getLong(0));
            record.setDate(cursor.getString(1));
            record.setTime(cursor.getString(2));
            record.setScore(cursor.getString(3));
            record.setPercent(cursor.getString(4));
            records.add(record);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return records;
    }

    public boolean removeSelectedQuestion(String questionId){
        open();
        // Exact match, unlike the prefix lookup; true means at least one row was deleted.
        int deleted = database.delete("nq_selected_questions","question_id =? ", new String[] { questionId });
        close();
        return deleted != 0;
    }

    public void clearSelectedQuestions(){
        open();
        // The where clause 1 is true for every row, so the whole table is emptied.
        database.delete("nq_selected_questions", "1", null);
        close();
    }

    public void clearHistory(){
        open();
        database.delete("nq_history", "1", null);
        close();
    }
}
