/*
 * Answers an exit confirmation dialog: the positive button makes the given SelectedModeActivity
 * handle a back press, and the negative button changes nothing.
 */
package com.ixleren.quiz.technical.questions.activities;

import android.content.DialogInterface;

class ExitListener implements
		DialogInterface.OnClickListener {

	final SelectedModeActivity activity;
	ExitListener(SelectedModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int which) {

		switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				activity.onBackPressed();
				break;

			case DialogInterface.BUTTON_NEGATIVE:
				break;
		}
	}

}
