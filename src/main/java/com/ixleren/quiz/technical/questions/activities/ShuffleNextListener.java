/*
 * Handles the skip confirmation in shuffle mode: the positive button advances the activity's
 * questionIndex and loads a freshly picked question, while the negative button changes nothing.
 */
package com.ixleren.quiz.technical.questions.activities;

import android.content.DialogInterface;

class ShuffleNextListener implements DialogInterface.OnClickListener {

	final ShuffleModeActivity activity;

	ShuffleNextListener(ShuffleModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int which) {
		switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				activity.questionIndex++;
				activity.loadNextQuestion();
				break;

			case DialogInterface.BUTTON_NEGATIVE:

				break;
		}
	}

}
