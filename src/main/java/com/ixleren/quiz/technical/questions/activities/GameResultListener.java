/*
 * Handles the game-result dialog: the positive button saves a history record with today's date,
 * time, score and percent, then leaves through a back press, while the negative button only hides
 * the score text.
 */
package com.ixleren.quiz.technical.questions.activities;

import android.content.DialogInterface;
import android.view.View;

import com.ixleren.quiz.technical.questions.model.HistoryRecord;

import java.util.Calendar;
import java.util.Date;

class GameResultListener implements DialogInterface.OnClickListener {

	final GameModeActivity activity;

    GameResultListener(GameModeActivity game) {
        activity = game;
    }

    @Override
    public void onClick(DialogInterface arg0, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                HistoryRecord historyRecord = new HistoryRecord();
                Date today = Calendar.getInstance().getTime();
                historyRecord.setDate(activity.df.format(today));
                historyRecord.setTime(activity.tf.format(today));
                historyRecord.setScore(activity.score+"/"+activity.maxQuestion*20);
                // Each question is worth 20 points, so a score of 130 with maxQuestion 10 gives
                // 130*100/200 = 65; integer division truncates, and since skips subtract 5 the
                // score can fall below zero, which is stored as "0".
                int scorePercent = (activity.score*100)/(activity.maxQuestion*20);
                historyRecord.setPercent((scorePercent<0)?"0":scorePercent+"");
                activity.database.saveHistory(historyRecord);
                activity.onBackPressed();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                activity.scoreText.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
