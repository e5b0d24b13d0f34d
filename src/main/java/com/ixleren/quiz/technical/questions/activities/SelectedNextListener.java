package com.ixleren.quiz.technical.questions.activities;

import android.content.DialogInterface;

/**
 * Handles the skip dialog in selected mode: Yes moves to the next index and loads it, and loads
 * nothing past the last selected question; Cancel does nothing.
 */
class SelectedNextListener implements
		DialogInterface.OnClickListener {

	final SelectedModeActivity activity;
	SelectedNextListener(SelectedModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int which) {

		switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				activity.index++;
				if (activity.index < activity.selectedItems.size()) {
					activity.loadCurrent();
				}
				break;

			case DialogInterface.BUTTON_NEGATIVE:
				break;
		}
	}

}
