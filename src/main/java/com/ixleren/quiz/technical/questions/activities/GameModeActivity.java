/*
 * Runs a scored quiz round of maxQuestion questions for the subject stored in preferences. Each
 * new question key comes from QuestionPicker.nextKey, and loadQuestion looks up its text, options,
 * answer and explanation as string resources. renderQuestion then builds one clickable TextView
 * per option, with ids counting up from 5381. Tapping an option records the chosen letter on the
 * Question, and markAnswer colours the options, scores the first answer and locks them. Visited
 * questions stay in answeredQuestions, and questionNumber moves over that list with Previous and
 * Next until Next passes the round size and the result dialog appears.
 */
package com.ixleren.quiz.technical.questions.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixleren.quiz.technical.questions.R;
import com.ixleren.quiz.technical.questions.database.QuizDao;
import com.ixleren.quiz.technical.questions.model.Question;
import com.ixleren.quiz.technical.questions.util.CodeFormatter;
import com.ixleren.quiz.technical.questions.util.QuestionPicker;
import com.ixleren.quiz.technical.questions.data.QuestionData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class GameModeActivity.
 */
public class GameModeActivity extends Activity implements View.OnClickListener {

	/** The main layout panel. */
	private LinearLayout optionsLayout, bottomLayout;

	/** The layout params. */
	private LayoutParams questionParams, optionPanelParams, optionParams;

	/** The Question scroll view. */
	private ScrollView questionScroll, optionScroll;

	/** The question text view. */
	private TextView questionText;

	/** Current directory */
	private TextView directoryText;

	/** List of option text views. */
	private List<TextView> optionViews;

	/** The Score. */
	TextView scoreText;

	/** The Question id text view. */
	private TextView questionNoText;

	/** The previous button. */
	private ImageButton previousButton, explanationButton, nextButton, saveButton,
			shareButton;
	/** The ad view. */
	private AdView adView;
	/** The ad request. */
	private AdRequest adRequest;
	/** The panel expanded. */
	private boolean panelExpanded = false;

	/** The current question. */
	private Question currentQuestion;

	/** The current key. */
	private String currentKey = "";

	/** The answered questions. */
	private List<Question> answeredQuestions = new ArrayList<Question>();

	/** The dateformat. */
	DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT),
			tf = DateFormat.getTimeInstance(DateFormat.SHORT);
	/** The question index. */
	int questionNumber = 0;
	/** The max question. */
	int maxQuestion = 10;
	/** The subject. */
	private int subject = 2;
	/** The score. */
	int score = 0;

	/** The database. */
	QuizDao database;

	/** Shared Preference. */
	SharedPreferences prefs;

	/** The typeface. */
	Typeface typeface;

	/** The screen suffix. */
	private String screenSuffix = "GameMode";

	/**
	 * Inits the views.
	 */
	private void initViews() {
		// Initialize and fetch all views of layout
		adRequest = new AdRequest.Builder().build();
		// The banner is built in code, appended to the bottom layout and loaded; Previous and Next
		// reload it with the same request.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_AD_UNIT_ID");

		bottomLayout = (LinearLayout) findViewById(R.id.game_mode_bottom);
		bottomLayout.addView(adView);
		adView.loadAd(adRequest);

		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/ROBOTOLIGHT.TTF");

		// Initialize layout parameters
		optionParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		optionParams.setMargins(10, 2, 10, 2);
		// Height 0 lets togglePanel's weight decide the question area's share of the screen; Java
		// questions (subject 2) get no side margins.
		questionParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 0);
		if (subject == 2) {
			questionParams.setMargins(0, 0, 0, 5);
		} else {
			questionParams.setMargins(10, 0, 10, 5);
		}
		// The options scroll view also gets height 0, with its weight set in togglePanel.
		optionPanelParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 0);

		// Views
		optionsLayout = ((LinearLayout) findViewById(R.id.ll_options));

		questionScroll = ((ScrollView) findViewById(R.id.sv_question));
		optionScroll = ((ScrollView) findViewById(R.id.sv_option_panel));
		questionText = (TextView) findViewById(R.id.tf_question);
		questionText.setTypeface(typeface);
		directoryText = (TextView) findViewById(R.id.tf_directory);
		directoryText.setTypeface(typeface);
		scoreText = (TextView) findViewById(R.id.tf_score);
		scoreText.setTypeface(typeface);

		questionNoText = (TextView) findViewById(R.id.tf_question_no);
		questionNoText.setTypeface(typeface);

		previousButton = (ImageButton) findViewById(R.id.btn_previous);
		explanationButton = (ImageButton) findViewById(R.id.btn_explanation);
		nextButton = (ImageButton) findViewById(R.id.btn_next);
		saveButton = (ImageButton) findViewById(R.id.btn_save);
		shareButton = (ImageButton) findViewById(R.id.btn_share);

		// Listeners
		previousButton.setOnClickListener(GameModeActivity.this);

		nextButton.setOnClickListener(GameModeActivity.this);

		saveButton.setOnClickListener(GameModeActivity.this);

		shareButton.setOnClickListener(GameModeActivity.this);

		explanationButton.setOnClickListener(GameModeActivity.this);

		// Tapping the question text switches between the question-only layout and the split
		// layout.
		questionText.setOnClickListener(GameModeActivity.this);

	}

	/**
	 * Mark answer.
	 *
	 * @param selectedId the selected id
	 * @param correctId the correct id
	 */
	private void markAnswer(int selectedId, int correctId) {

		// Both arguments are option view ids (5381 and up). Points change only while the question
		// is unflagged, so when showQuestion calls this again for an answered question it repaints
		// without rescoring. For example, a wrong first pick takes the score from 20 to 10, and
		// later repaints leave it at 10.
		if (correctId != selectedId) {
			// Question is not answered Correctly, Hence add a Penalty
			if (!currentQuestion.isFlagged()) {
				score = score - 10;
			}
			// Only a wrong pick is painted red here; the correct option is painted green below in
			// both cases, so a right pick ends up green only.
			TextView textPanel = ((TextView) findViewById(selectedId));
			textPanel.setBackgroundResource(getResources().getIdentifier(
					"shadow_clr_red", "drawable", this.getPackageName()));
			textPanel.setGravity(Gravity.LEFT);
			textPanel.setPadding(10, 10, 10, 10);

		} else {
			if (!currentQuestion.isFlagged()) {
				score = score + 20;
			}
		}

		// Score is counted only once per question
		currentQuestion.setFlagged(true);

		// Mark correct answered option
		TextView textPanel = ((TextView) findViewById(correctId));
		textPanel.setBackgroundResource(getResources().getIdentifier(
				"shadow_clr_green", "drawable", this.getPackageName()));
		textPanel.setGravity(Gravity.LEFT);
		textPanel.setPadding(10, 10, 10, 10);

		// Show information icon for more details
		explanationButton.setVisibility(ImageButton.VISIBLE);

		// Disable all the options
		for (TextView optionView : optionViews) {
			// Removing the listeners locks the answer in; renderQuestion creates fresh listened
			// views for the next question.
			optionView.setOnClickListener(null);
		}

	}

	/**
	 *
	 * Display question
	 */
	private void renderQuestion(Question question) {
		// In game mode the question number is shown as position / round size

		questionNoText.setText((questionNumber + 1) + "/" + maxQuestion);

		// markAnswer does not touch this text, so a score change appears only when the next
		// question is rendered. The counter shows questionNumber 0 as "1/10" when maxQuestion is
		// 10.
		scoreText.setText("Score : " + score);
		// The old option views are removed and the list is replaced, so optionViews always matches
		// the options on screen.
		optionsLayout.removeAllViews();
		optionViews = new ArrayList<TextView>();
		// Ids run 5381, 5382, ... in option order; onClick accepts 5381..5390, which covers the at
		// most ten options loadQuestion reads.
		int id = 5381;
		for (String opt : question.getOptions()) {
			TextView op = new TextView(this);
			op.setId(id);
			op.setBackgroundResource(getResources().getIdentifier(
					"shadow_clr_white", "drawable", this.getPackageName()));
			op.setText(opt);
			op.setTextColor(Color.parseColor("#cc0000"));
			op.setLayoutParams(optionParams);
			op.setTypeface(typeface);
			op.setGravity(Gravity.LEFT);
			op.setPadding(10, 10, 10, 10);
			op.setOnClickListener(this);
			optionViews.add(op);
			optionsLayout.addView(op);
			id = id + 1;
		}

	}

	/**
	 * Load question.
	 *
	 * @param key the key
	 */
	private void loadQuestion(String key) {
		// Setting the flag to true forces togglePanel into its else branch, so each new question
		// opens with the options panel shown (weights 35/43) and leaves panelExpanded false.
		panelExpanded = true;
		togglePanel();

		currentQuestion = new Question();
		String questionKey = "question" + key;

		currentQuestion.setKey(key);
		int questionID = this.getResources().getIdentifier(questionKey,
				"string", this.getPackageName());

		List<String> options = new ArrayList<String>();
		// Options are read as questionKey_1, _2, and so on up to _10. getIdentifier returns 0 for
		// a missing name and getString(0) throws, so the first gap ends the list; a question with
		// four options stops at _5.
		for (int i = 1; i <= 10; i++) {
			try {
				String op = questionKey + "_" + i;
				int oId = this.getResources().getIdentifier(op,
						"string", this.getPackageName());
				options.add(getString(oId));
			} catch (Exception e) {
				break;
			}
		}

		// A missing answer or explanation string gives id 0, and the getString calls below then
		// throw instead of leaving that field empty.
		int answerID = this.getResources().getIdentifier(
				"answer" + key, "string",
				this.getPackageName());
		int explanationID = this.getResources().getIdentifier(
				"explanation" + key, "string",
				this.getPackageName());

		String question = getString(questionID);

		question = CodeFormatter.format(question);

		currentQuestion.setText(question);
		currentQuestion.setOptions(options);
		currentQuestion.setAnswer(getString(answerID));
		// The explanation text is stored in the category field, which the explanation button
		// shows; the explanation field later holds the chosen letter.
		currentQuestion.setCategory(getString(explanationID));

	}

	/**
	 * Load random question.
	 */
	final void loadRandomQuestion() {
		// Each new question is appended to answeredQuestions, so the list keeps visit order and
		// questionNumber indexes into it. The explanation button stays hidden until an option is
		// picked.
		currentKey = QuestionPicker.nextKey(subject);
		loadQuestion(currentKey);
		questionText.setText(currentQuestion.getText());
		renderQuestion(currentQuestion);
		explanationButton.setVisibility(ImageButton.INVISIBLE);
		answeredQuestions.add(currentQuestion);
	}

	/**
	 * Show question.
	 *
	 * @param question the question
	 */
	private void showQuestion(Question question) {
		currentQuestion = question;
		questionText.setText(question.getText());
		renderQuestion(question);
		// A non-null explanation means an option was picked. Both letters are turned back into
		// option ids with the same +5380 offset used in onClick, and markAnswer repaints them.
		if (question.getExplanation() != null) {
			int id = QuestionPicker.letterToIndex(question.getExplanation())
					+ 5380;
			int correctId = QuestionPicker.letterToIndex(question.getAnswer())
					+ 5380;
			markAnswer(id, correctId);
		} else if (questionNumber + 1 == answeredQuestions.size()) {
			// The newest visited question, still unanswered, keeps its options clickable.
			explanationButton.setVisibility(ImageButton.INVISIBLE);
		} else {
			// Disable all the options
			for (TextView optionView : optionViews) {
				// An earlier question that was passed without an answer is shown locked, with its
				// explanation available.
				optionView.setOnClickListener(null);
			}
			explanationButton.setVisibility(ImageButton.VISIBLE);
		}

	}

	/**
	 * Show previous.
	 */
	private void showPrevious() {
		// Stops at the first question; moving back never removes anything from answeredQuestions.
		if (questionNumber > 0) {
			questionNumber = questionNumber - 1;
			showQuestion(answeredQuestions.get(questionNumber));
		}
	}

	/**
	 * Show results.
	 */
	private void showResults() {
		// GameResultListener receives both buttons and decides what each one does; the dialog
		// shows the current value of score.
		GameResultListener resultListener = new GameResultListener(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Congratulations!!");
		builder.setMessage("Nice Attempt!! Your score was " + score + ".");
		builder.setNegativeButton("Cancle", resultListener);
		builder.setPositiveButton("Ok", resultListener);
		((TextView) (builder.show()).findViewById(android.R.id.message))
				.setTypeface(typeface);

	}

	/**
	 * Confirm skip.
	 */
	private void confirmSkip() {
		// Shown when Next is pressed on the newest question before it is answered;
		// GameSkipListener handles both buttons, and Next itself does not advance.
		GameSkipListener skipListener = new GameSkipListener(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Skip? You will lose 5 points!!");
		builder.setMessage(getString(R.string.txt_skip_game_mode));
		builder.setNegativeButton("Cancle", skipListener);
		builder.setPositiveButton("Yes", skipListener);
		((TextView) (builder.show()).findViewById(android.R.id.message))
				.setTypeface(typeface);

	}

	/**
	 * Toggle panel.
	 */
	private void togglePanel() {
		// Weights are relative. 78/0 gives the question panel all the shared height and hides the
		// options, while 35/43 splits the same total of 78. The params are set again on both views
		// so the new weights take effect.
		if (!panelExpanded) {
			// Hide Options Panel, Expand Question Panel
			questionParams.weight = 78f;
			optionPanelParams.weight = 0f;
			questionScroll.setLayoutParams(questionParams);
			optionScroll.setLayoutParams(optionPanelParams);
			panelExpanded = true;
		} else {
			// Expand Options Panel, Shrink Question Panel
			questionParams.weight = 35f;
			optionPanelParams.weight = 43f;
			questionScroll.setLayoutParams(questionParams);
			optionScroll.setLayoutParams(optionPanelParams);
			panelExpanded = false;
		}
	}

	/**
	 * Handles the toolbar buttons, the question text and the option views created in
	 * renderQuestion in one switch. Any exception in a branch leaves the screen through
	 * onBackPressed.
	 */
	@Override
	public void onClick(View arg0) {
		try {
			switch (arg0.getId()) {
			case R.id.btn_share:
				Intent i = new Intent(Intent.ACTION_SEND);
				i.putExtra(Intent.EXTRA_SUBJECT,
						getString(R.string.txt_email_subject));
				i.putExtra(Intent.EXTRA_TEXT, currentQuestion.toString());
				// The message/rfc822 type steers the chooser toward email apps.
				i.setType("message/rfc822");
				startActivity(Intent.createChooser(i,
						getString(R.string.txt_email_choose_client)));
				break;

			case R.id.tf_question:
				togglePanel();
				break;

			case R.id.btn_save:
				// The boolean from addSelectedQuestion picks the message: true shows the added
				// text, and false shows the already-found text.
				boolean saved = database.addSelectedQuestion(currentQuestion.getKey());
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				if (saved) {
					builder.setMessage(getString(R.string.txt_added_selected_que));
				} else {
					builder.setMessage(getString(R.string.txt_found_selected_que));
				}
				builder.setTitle("Status :");
				builder.setPositiveButton("OK", null);
				((TextView) (builder.show()).findViewById(android.R.id.message))
						.setTypeface(typeface);

				break;

			case R.id.btn_previous:
				adView.loadAd(adRequest);
				showPrevious();
				break;

			case R.id.btn_explanation:
				builder = new AlertDialog.Builder(this);

				// An explanation made only of whitespace shows the stock no-explanation text
				// instead.
				if (currentQuestion.getCategory().trim().length() == 0) {
					builder.setMessage(getString(R.string.txt_no_explanation));
				} else {
					builder.setMessage(currentQuestion.getCategory());
				}
				builder.setTitle("Explanation :");
				builder.setPositiveButton("OK", null);
				((TextView) (builder.show()).findViewById(android.R.id.message))
						.setTypeface(typeface);
				break;

			case R.id.btn_next:
				adView.loadAd(adRequest);
				// Next on the newest question while it is unanswered asks to skip and returns
				// without moving; an answered question, or any earlier one, moves on.
				if (currentQuestion.getExplanation() == null
						&& questionNumber + 1 == answeredQuestions.size()) {
					confirmSkip();
					return;
				}
				questionNumber = questionNumber + 1;
				// Take maxQuestion 10. From index 8, Next gives 9 and shows a question as 10/10.
				// From 9 it gives 10, which is not below 10, so the results appear and
				// questionNumber stays at 10.
				if (questionNumber < maxQuestion) {
					// if new question else show already answered question
					if (questionNumber < answeredQuestions.size()
							&& questionNumber != -1) {
						// Indexes already in answeredQuestions replay the stored question; the
						// first index past the list draws a new one.
						showQuestion(answeredQuestions.get(questionNumber));
					} else {
						loadRandomQuestion();
					}
				} else {
					showResults();
					return;
				}
				break;

			default:

				// Option views carry ids starting at 5381
				if (arg0.getId() >= 5381
						&& arg0.getId() <= 5390) {

					// The answer letter is turned into an option position by
					// QuestionPicker.letterToIndex and shifted by 5380, so it can be compared with
					// the clicked view's id.
					int id = arg0.getId();
					int correctId = QuestionPicker.letterToIndex(currentQuestion
							.getAnswer())
							+ 5380;
					// The id minus 5380 gives the option's position, and adding 64 gives its
					// letter: 5383 gives 3 + 64 = 67, which is 'C'. The letter is stored before
					// markAnswer, so showQuestion can redraw the pick later.
					currentQuestion.setExplanation(String.valueOf((char) (id - 5380 + 64)));
					markAnswer(id, correctId);
				}
			}
		} catch (Exception e) {
			onBackPressed();
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_mode);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The round size comes from the value ActionSettings stores (5..50), with 10 as the
		// default. It is read only when the activity is created.
		maxQuestion = prefs.getInt("com.example.quiz.technical.maxquestion",
				10);
		subject = prefs.getInt("com.example.quiz.technical.subject", 2);

		database = new QuizDao(getApplicationContext());

		// Google analytics tracker
		Tracker tracker = ((QuizApplication) getApplication())
				.getTracker(TrackerType.APP_TRACKER);
		// Subject 3 gives the screen name "Database" + "GameMode" = "DatabaseGameMode".
		tracker.setScreenName(QuestionData.subjectNames.get(subject)
				+ screenSuffix);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());

		// Initialize variables
		initViews();

		// Load Available Questions
		loadRandomQuestion();

	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onRestart()
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		// Only questions drawn later by QuestionPicker.nextKey use the refreshed subject. The
		// margins from initViews and the analytics screen name keep the value read in onCreate,
		// and the current round carries on.
		subject = prefs.getInt("com.example.quiz.technical.subject",
				2);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onStart()
	 */
	@Override
	public void onStart() {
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

	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		// The banner is destroyed before the activity itself is torn down.
		adView.destroy();
		super.onDestroy();
	}

}
