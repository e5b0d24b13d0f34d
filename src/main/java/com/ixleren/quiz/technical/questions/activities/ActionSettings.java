/*
 * Settings screen that clears stored data through QuizDao, sets the round length for game mode,
 * picks the active subject, and opens an about dialog or the store page. onCreate loads the
 * default shared preferences and reports a screen view to analytics under the current subject's
 * name. initViews then binds the widgets, checks the radio that matches the stored subject, and
 * routes every button to the single onClick handler. One SharedPreferences.Editor is created in
 * onCreate and used for all writes, and each status message is shown in an alert dialog using the
 * bundled Roboto Light font.
 */
package com.ixleren.quiz.technical.questions.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixleren.quiz.technical.questions.R;
import com.ixleren.quiz.technical.questions.database.QuizDao;
import com.ixleren.quiz.technical.questions.data.QuestionData;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * The Class ActionSettings.
 */
public class ActionSettings extends Activity implements View.OnClickListener {

	/** The database. */
	private QuizDao database;

	/** The selected message. */
	private TextView selectedMessage;

	/** The history message. */
	private TextView historyMessage;

	/** The game mode message. */
	private TextView gameModeMessage;

	/** The setting title. */
	private TextView settingTitle;

	/** The about button. */
	private Button aboutButton;

	/** The rate us button. */
	private Button rateUsButton;

	/** The clear selected button. */
	private Button clearSelectedButton;

	/** The clear history button. */
	private Button clearHistoryButton;

	/** The max set button. */
	private Button maxSetButton;

	/** The subject select button. */
	private Button subjectSelectButton;

	/** The subject group. */
	private RadioGroup subjectGroup;

	/** The java radio. */
	private RadioButton javaRadio, networkingRadio, databaseRadio;

	/** The exit button. */
	private ImageButton exitButton;

	/** The max question input. */
	private EditText maxQuestionInput;

	/** The subject. */
	private int subject = 2;

	/** The prefs editor. */
	SharedPreferences.Editor prefsEditor;

	/** The typeface. */
	Typeface typeface;

	/** Shared Preference. */
	SharedPreferences prefs;

	/** The screen suffix. */
	private String screenSuffix = "SettingPage";

	/**
	 * Handles every click on this screen, telling the buttons apart by view id. Any exception
	 * raised in a branch closes the screen through onBackPressed instead of propagating.
	 */
	@Override
	public void onClick(View arg0) {
		// The builder is made on every click, including exit, about and rate-us, which never show
		// it; the status branches add only their message.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Status :");
		builder.setPositiveButton("OK", null);
		try {
			switch (arg0.getId()) {
			case R.id.btn_exit:
				onBackPressed();
				break;

			case R.id.btn_selected_clr:
				database.clearSelectedQuestions();
				// The message view exists only after show() returns, so the font is set on the
				// shown dialog's android.R.id.message view; the builder itself has no font
				// setting.
				builder.setMessage(getString(R.string.txt_selection_cleared));
				((TextView) (builder.show()).findViewById(android.R.id.message))
						.setTypeface(typeface);
				break;

			case R.id.btn_history_clr:
				database.clearHistory();
				builder.setMessage(getString(R.string.txt_history_cleared));
				((TextView) (builder.show()).findViewById(android.R.id.message))
						.setTypeface(typeface);
				break;

			case R.id.btn_about:
				Dialog aboutDialog = new Dialog(this);
				// requestFeature has to run before setContentView, so the title bar is removed
				// first and the about layout is set afterwards.
				aboutDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				aboutDialog.setContentView(getLayoutInflater().inflate(
						R.layout.about, null));
				aboutDialog.show();
				break;

			case R.id.btn_rate_us:
				// With no app that handles a market: URI, startActivity throws
				// ActivityNotFoundException, and the outer catch then closes the screen.
				Uri uri = Uri.parse("market://details?id=com.example.quiz.technical.questions");
				Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(marketIntent);
				break;

			case R.id.btn_max_set:
				String maxQuestion = maxQuestionInput.getText().toString();
				try {
					// A number outside 5..50 and text that parseInt rejects (empty, letters,
					// beyond int range) both end in the same range message. For example, "4" and
					// "abc" are refused, while "5" and "50" are stored.
					int maxValue = Integer.parseInt(maxQuestion);
					if (maxValue < 5 || maxValue > 50) {
						builder.setMessage(getString(R.string.txt_range_game_mode));
					} else {
						// GameModeActivity reads this key in onCreate with a default of 10, so a
						// new length takes effect in the next game screen that is created.
						prefsEditor.putInt("com.example.quiz.technical.maxquestion", maxValue);
						prefsEditor.apply();
						builder.setMessage("In Game Mode, One Game Round would be of "
								+ maxQuestion + " Questions.");
					}
				} catch (Exception exception) {
					builder.setMessage(getString(R.string.txt_range_game_mode));
				}
				((TextView) (builder.show()).findViewById(android.R.id.message))
						.setTypeface(typeface);
				break;

			// initViews always checks one of the three radios, so a checked id exists when this
			// runs.
			case R.id.btn_subject_select:
				RadioButton button = (RadioButton) findViewById(subjectGroup
						.getCheckedRadioButtonId());

				String subjectLabel = button.getText()
						+ "";
				// The label text, compared without case, picks the number: DATABASE gives 3, JAVA
				// gives 2 and any other label gives 1. These are the keys of
				// QuestionData.subjectNames.
				if ("DATABASE".equalsIgnoreCase(subjectLabel)) {
					subject = 3;
				} else {
					if ("JAVA".equalsIgnoreCase(subjectLabel)) {
						subject = 2;
					} else {
						subject = 1;
					}

				}
				// Every screen reads this key. The change applies to screens started or restarted
				// afterwards.
				prefsEditor.putInt("com.example.quiz.technical.subject", subject);
				prefsEditor.apply();
				builder.setMessage(getString(R.string.txt_subject_selected_is)
						+ " " + button.getText());
				((TextView) (builder.show()).findViewById(android.R.id.message))
						.setTypeface(typeface);
				break;
			}
		} catch (Exception excep) {
			onBackPressed();
		}
	}

	/**
	 * Inits the views.
	 */
	private void initViews() {
		// Loaded once here and shared by all text views on the screen and by the status dialogs.
		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/ROBOTOLIGHT.TTF");

		subjectSelectButton = (Button) findViewById(R.id.btn_subject_select);
		subjectGroup = (RadioGroup) findViewById(R.id.radioSubject);
		javaRadio = (RadioButton) findViewById(R.id.radioJava);
		javaRadio.setTypeface(typeface);
		databaseRadio = (RadioButton) findViewById(R.id.radioDatabase);
		databaseRadio.setTypeface(typeface);
		networkingRadio = (RadioButton) findViewById(R.id.radioNetwoking);
		networkingRadio.setTypeface(typeface);

		// Mirrors the label mapping in onClick: 1 checks networking, 2 checks java, and anything
		// else checks database, so an unknown stored value shows database.
		subject = prefs.getInt("com.example.quiz.technical.subject", 2);
		if (subject == 1) {
			networkingRadio.setChecked(true);
		} else if (subject == 2) {
			javaRadio.setChecked(true);
		} else {
			databaseRadio.setChecked(true);
		}

		selectedMessage = (TextView) findViewById(R.id.tf_selected_message);
		selectedMessage.setTypeface(typeface);

		settingTitle = (TextView) findViewById(R.id.tf_setting_title);
		settingTitle.setTypeface(typeface);

		historyMessage = (TextView) findViewById(R.id.tf_history_message);
		historyMessage.setTypeface(typeface);

		gameModeMessage = (TextView) findViewById(R.id.tf_game_mode_message);
		gameModeMessage.setTypeface(typeface);

		aboutButton = (Button) findViewById(R.id.btn_about);

		rateUsButton = (Button) findViewById(R.id.btn_rate_us);

		exitButton = (ImageButton) findViewById(R.id.btn_exit);

		clearSelectedButton = (Button) findViewById(R.id.btn_selected_clr);

		clearHistoryButton = (Button) findViewById(R.id.btn_history_clr);

		maxSetButton = (Button) findViewById(R.id.btn_max_set);

		maxQuestionInput = (EditText) findViewById(R.id.et_max_que);

		// Every button shares this activity as its listener; onClick separates them by id.
		aboutButton.setOnClickListener(ActionSettings.this);

		rateUsButton.setOnClickListener(ActionSettings.this);

		exitButton.setOnClickListener(ActionSettings.this);

		clearHistoryButton.setOnClickListener(ActionSettings.this);

		clearSelectedButton.setOnClickListener(ActionSettings.this);

		maxSetButton.setOnClickListener(ActionSettings.this);

		aboutButton.setOnClickListener(ActionSettings.this);

		rateUsButton.setOnClickListener(ActionSettings.this);

		subjectSelectButton.setOnClickListener(ActionSettings.this);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.action_settings);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// This editor is kept for the activity's lifetime and used by each apply in onClick.
		prefsEditor = prefs.edit();
		// Read before initViews reads it again, because the screen name needs it: subject 2 gives
		// "Java" + "SettingPage" = "JavaSettingPage".
		subject = prefs.getInt("com.example.quiz.technical.subject", 2);
		database = new QuizDao(getApplicationContext());

		// Google analytics tracker
		Tracker tracker = ((QuizApplication) getApplication())
				.getTracker(TrackerType.APP_TRACKER);
		tracker.setScreenName(QuestionData.subjectNames.get(subject)
				+ screenSuffix);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());

		// Initialize variables
		database = new QuizDao(getApplicationContext());
		initViews();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onStart()
	 */
	@Override
	public void onStart() {
		// Paired with reportActivityStop in onStop, so each start report has a matching stop.
		super.onStart();
		// Google analytics tracker
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onStop()
	 */
	@Override
	public void onStop() {
		// Google analytics tracker
		GoogleAnalytics.getInstance(this).reportActivityStop(this);

		super.onStop();
	}
}
