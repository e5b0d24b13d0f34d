package com.ixleren.quiz.technical.questions.activities;

import android.content.DialogInterface;

/**
 * Handles the skip dialog in game mode: Yes costs 5 points and moves on, and loads nothing once
 * maxQuestion is reached.
 */
class GameSkipListener implements DialogInterface.OnClickListener {

	final GameModeActivity game;
	GameSkipListener(GameModeActivity activity) {
		game = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int which) {
		switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				game.questionNumber++;
				game.score = game.score - 5;
				if (game.questionNumber < game.maxQuestion) {
					game.loadRandomQuestion();
				}
				break;

			default:
				break;
		}
	}

}
