/*
 * Shows an endless run of randomly picked quiz questions for the subject stored in preferences,
 * each built from string resources keyed by a question key. onCreate reads the subject, sets up
 * analytics, the database and the views, then loads the first question. Each loaded question is
 * appended to history and questionIndex points at the one on screen, so previous and next walk
 * that list, and next picks a new question only past its end. Choosing an option colours the
 * choice and the answer, records the chosen letter and locks the options. Moving past an
 * unanswered newest question first asks for confirmation through ShuffleNextListener, which calls
 * back into questionIndex and loadNextQuestion.
 */
package com.ixleren.quiz.technical.questions.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

import java.util.ArrayList;
import java.util.List;

public class ShuffleModeActivity extends Activity implements View.OnClickListener {

	SharedPreferences prefs;
	private ScrollView questionScroll;
	private ScrollView optionScroll;
	private TextView questionText;
	private TextView directoryText;
	private TextView questionNoText;
	private LinearLayout optionsLayout;
	private LinearLayout bottomLayout;

	private ImageButton previousButton;
	private ImageButton nextButton;
	private ImageButton saveButton;
	private ImageButton exitButton;
	private ImageButton shareButton;
	private ImageButton explanationButton;

	private LinearLayout.LayoutParams optionParams;
	private LinearLayout.LayoutParams questionParams;
	private LinearLayout.LayoutParams optionPanelParams;

	/**
	 * True while the question area takes all the height and the options panel is hidden;
	 * toggleLayout flips it.
	 */
	private boolean questionExpanded = false;
	
	private AdView adView;
    private AdRequest adRequest;
    private String currentKey = "";
    /**
     * Subject number passed to QuestionPicker and used for the analytics screen name; 2 is the
     * fallback when the preference is absent.
     */
    private int subject = 2;
	private Question currentQuestion;
	/**
	 * Every question loaded so far, in order, kept so previous and next can restore each one with
	 * its recorded choice.
	 */
	private List<Question> history = new ArrayList<Question>();
	/**
	 * Position of the shown question in history; package-private because ShuffleNextListener
	 * increments it before asking for a new question.
	 */
	int questionIndex = 0;
	/**
	 * Option views of the shown question, rebuilt by showOptions; markAnswer and restoreQuestion
	 * clear their listeners to lock the choice.
	 */
	private List<TextView> optionViews;
	private QuizDao database;
	private String screenName = "ShuffleMode";
	/**
	 * Must run after setContentView and after subject is read, because it looks up the layout's
	 * views and picks the question margins from subject.
	 */
	private void initViews() {
		// Create an ad request.
        adRequest = new AdRequest.Builder().build();
        // Create the adView
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        bottomLayout = (LinearLayout) findViewById(R.id.shuffle_mode_bottom);
        bottomLayout.addView(adView);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);

		// The typeface is loaded first because the text views found below and every later option
		// view use it.
		typeface = Typeface.createFromAsset(getAssets(), "fonts/ROBOTOLIGHT.TTF");
		optionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		optionParams.setMargins(10, 2, 10, 2);
		// A height of 0 lets the weights set in toggleLayout divide the vertical space between the
		// question and option scroll views.
		questionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
		// Subject 2 gets no side margins on the question area; every other subject gets 10 on each
		// side.
		if(subject==2){
			questionParams.setMargins(0, 0, 0, 5);
		}else{
			questionParams.setMargins(10, 0, 10, 5);
		}
		
		optionPanelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
		optionsLayout = (LinearLayout) findViewById(R.id.ll_options);
		questionScroll = (ScrollView) findViewById(R.id.sv_question);
		optionScroll = (ScrollView) findViewById(R.id.sv_option_panel);
		questionText = (TextView) findViewById(R.id.tf_question);
		questionText.setTypeface(typeface);

		directoryText = (TextView) findViewById(R.id.tf_directory);
		directoryText.setTypeface(typeface);
		questionNoText = (TextView) findViewById(R.id.tf_question_no);
		questionNoText.setTypeface(typeface);

		previousButton = (ImageButton) findViewById(R.id.btn_previous);
		explanationButton = (ImageButton) findViewById(R.id.btn_explanation);
		nextButton = (ImageButton) findViewById(R.id.btn_next);
		saveButton = (ImageButton) findViewById(R.id.btn_save);
		shareButton = (ImageButton) findViewById(R.id.btn_share);
		exitButton = (ImageButton) findViewById(R.id.btn_exit);

		previousButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		explanationButton.setOnClickListener(this);
		questionText.setOnClickListener(this);
	}

	/**
	 * Colours the selected option red when it differs from the answer, and the answer green; it
	 * then shows the explanation button and removes every option's listener so the choice cannot
	 * change. When both ids are equal, only the green marking happens.
	 */
	private void markAnswer(int selectedOptionId, int answerViewId) {
		TextView option;
		if (answerViewId != selectedOptionId) {
			option = (TextView) findViewById(selectedOptionId);
			option.setBackgroundResource(getResources().getIdentifier(
					"shadow_clr_red", "drawable", getPackageName()));
			option.setGravity(Gravity.LEFT);
			option.setPadding(10, 10, 10, 10);
		}
		option = (TextView) findViewById(answerViewId);
		option.setBackgroundResource(getResources().getIdentifier("shadow_clr_green", "drawable", getPackageName()));
		option.setGravity(Gravity.LEFT);
		option.setPadding(10, 10, 10, 10);
		
		explanationButton.setVisibility(View.VISIBLE);
		
		
		for(TextView view : optionViews){
			view.setOnClickListener(null);
		}
	}

	private void showOptions(Question question) {
		// Evaluated left to right, index 0 becomes 1 and then "1", so the number shown is
		// one-based.
		questionNoText.setText(questionIndex + 1+"");
		optionsLayout.removeAllViews();
		optionViews = new ArrayList<TextView>();
		// Option views get consecutive ids starting at 5381
		int id = 5381;
		// With four options the ids are 5381 to 5384; onClick's default branch accepts 5381 to
		// 5390, which matches the at most ten options that loadQuestion reads.
		for (String option : question.getOptions()) {
			TextView opt = new TextView(this);
			opt.setId(id);
			opt.setBackgroundResource(getResources().getIdentifier(
					"shadow_clr_white", "drawable", getPackageName()));
			opt.setText(option + "");
			opt.setTextColor(Color.parseColor("#cc0000"));
			opt.setLayoutParams(optionParams);
			opt.setTypeface(typeface);
			opt.setGravity(Gravity.LEFT);
			opt.setPadding(10, 10, 10, 10);
			opt.setOnClickListener(this);
			optionViews.add(opt);
			optionsLayout.addView(opt);
			id++;
		}
	}

	/**
	 * Builds a Question from the string resources question<key>, question<key>_1, _2 and so on,
	 * answer<key> and explanation<key>.
	 */
	private void loadQuestion(String key) {
		// Setting the flag before toggling means each new question starts in the split layout,
		// with question weight 35 and options 43.
		questionExpanded = true;
		toggleLayout();
		currentQuestion = new Question();
		String questionKey = "question" + key;

		currentQuestion.setKey(key);
		int questionId = getResources().getIdentifier(questionKey, "string",getPackageName());

		List<String> options = new ArrayList<String>();
		// Options are read in order until the first missing resource: getIdentifier then returns 0
		// and getString throws. With question12_1 to question12_4 defined, the loop stops at 5 and
		// keeps four options.
		for (int i = 1; i <= 10; i++) {
			try {
				String optionId = questionKey + "_" + i;
				options.add(getString(getResources().getIdentifier(optionId,
						"string", getPackageName())));
			} catch (Exception e) {
				break;
			}
		}
		int answerId = getResources().getIdentifier("answer" + key, "string",
				getPackageName());
		int explanationId = getResources().getIdentifier("explanation" + key,
				"string", getPackageName());
		currentQuestion
				.setText(CodeFormatter.format(getString(questionId) + ""));
		currentQuestion.setOptions(options);
		currentQuestion.setAnswer(getString(answerId));
		// The explanation text goes into the category field, which the explanation button reads;
		// the explanation field later holds the chosen letter.
		currentQuestion.setCategory(getString(explanationId));
	}
	
	/**
	 * Package-private so ShuffleNextListener can call it. The new question is appended to history,
	 * so callers must already have moved questionIndex to history.size() (0 for the first load)
	 * for the two to stay aligned.
	 */
	final void loadNextQuestion() {

		currentKey = QuestionPicker.nextKey(subject);
		loadQuestion(currentKey);
		questionText.setText("" + currentQuestion.getText());
		showOptions(currentQuestion);
		// The explanation button stays hidden until an option is chosen.
		explanationButton.setVisibility(View.INVISIBLE);
		history.add(currentQuestion);
	}

	/**
	 * Redraws a question from history. One with a recorded choice is marked again. An unanswered
	 * one that is not the newest was skipped, so it is locked with its explanation available. The
	 * newest unanswered one stays open.
	 */
	private void restoreQuestion(Question question) {
		currentQuestion = question;
		questionText.setText("" + question.getText());
		showOptions(question);
		
		if(question.getExplanation()!=null){
			// Both letters become view ids by adding 5380, so these match the ids from showOptions
			// only if letterToIndex gives 1 for the first option's letter.
			markAnswer(QuestionPicker.letterToIndex(question.getExplanation())+5380, QuestionPicker.letterToIndex(question.getAnswer())+5380);
		}else{
			if(questionIndex+1!=history.size()){
				for(TextView view : optionViews){
					view.setOnClickListener(null);
				}
				explanationButton.setVisibility(View.VISIBLE);
			}else{
				explanationButton.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	/**
	 * Does nothing on the first question, so questionIndex never drops below 0.
	 */
	private void showPreviousQuestion(){
		if(questionIndex>0){
			questionIndex--;
			restoreQuestion(history.get(questionIndex));
		}
	}

	/**
	 * Flips between the question filling the space (weights 78 and 0) and the split view (35 and
	 * 43); the total weight is 78 either way.
	 */
	private void toggleLayout() {
		if (questionExpanded == false) {
			questionParams.weight = 78;
			optionPanelParams.weight = 0;
			questionScroll.setLayoutParams(questionParams);
			optionScroll.setLayoutParams(optionPanelParams);
			questionExpanded = true;
		} else {
			questionParams.weight = 35;
			optionPanelParams.weight = 43;
			questionScroll.setLayoutParams(questionParams);
			optionScroll.setLayoutParams(optionPanelParams);
			questionExpanded = false;
		}
	}
	
	/**
	 * Assigned in initViews before any view uses it.
	 */
	Typeface typeface;
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.btn_previous:
				// A new ad request is issued on each previous or next press.
				adView.loadAd(adRequest);
				showPreviousQuestion();
				break;
			case R.id.btn_next:
				adView.loadAd(adRequest);
				// Only leaving the newest question unanswered needs confirmation; questions
				// already in history are revisited without a dialog.
				if (currentQuestion.getExplanation() == null && questionIndex+1==history.size()) {
					DialogInterface.OnClickListener skipListener = new ShuffleNextListener(
							this);
					AlertDialog.Builder skipBuilder = new AlertDialog.Builder(
							this);
					skipBuilder.setTitle("Skip?");
					skipBuilder.setMessage(getString(R.string.txt_skip_que));
					skipBuilder.setNegativeButton("Cancle", skipListener);
					skipBuilder.setPositiveButton("Yes", skipListener);
					// The message view exists only once the dialog is shown, so the typeface is
					// applied after show().
					AlertDialog alertDialog = skipBuilder.show();
					TextView messageText = (TextView) alertDialog
							.findViewById(android.R.id.message);
					messageText.setTypeface(typeface);
				} else {
					// Stepping forward either restores the next history entry or, at the end of
					// history, loads a new question at index history.size().
					questionIndex++;
					if(questionIndex<history.size() && questionIndex!=-1){
						restoreQuestion(history.get(questionIndex));
					}else{
						loadNextQuestion();
					}
				}
				break;
			case R.id.btn_explanation:
				AlertDialog.Builder explanationBuilder = new AlertDialog.Builder(
						this);
				// Blank explanation text shows the standard no-explanation message instead.
				if (currentQuestion.getCategory().trim().length() == 0)
					explanationBuilder
							.setMessage(getString(R.string.txt_no_explanation));
				else
					explanationBuilder.setMessage(currentQuestion.getCategory()+"");
				explanationBuilder.setTitle("Explanation :");
				explanationBuilder.setPositiveButton("OK", null);
				AlertDialog alertDialog = explanationBuilder.show();
				TextView messageText = (TextView) alertDialog
						.findViewById(android.R.id.message);
				messageText.setTypeface(typeface);
				break;
			case R.id.btn_share:
				final Intent emailIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						getString(R.string.txt_email_subject));
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						currentQuestion + "");
				// The message/rfc822 type aims the chooser at email clients; the body is the
				// question's string form.
				emailIntent.setType("message/rfc822");
				startActivity(Intent.createChooser(emailIntent,
						getString(R.string.txt_email_choose_client)));
				break;
			case R.id.btn_save:
				boolean result = database.addSelectedQuestion(currentQuestion.getKey()
						);
				AlertDialog.Builder saveBuilder = new AlertDialog.Builder(this);
				// A true result from addSelectedQuestion shows the added message, and anything
				// else shows the already-found message.
				if (result == true)
					saveBuilder.setMessage(getString(R.string.txt_added_selected_que));
				else
					saveBuilder.setMessage(getString(R.string.txt_found_selected_que));
				saveBuilder.setTitle("Status :");
				saveBuilder.setPositiveButton("OK", null);
				alertDialog = saveBuilder.show();
				messageText = (TextView) alertDialog
						.findViewById(android.R.id.message);
				messageText.setTypeface(typeface);
				
				break;
			case R.id.btn_exit:
				onBackPressed();
				break;
			// Tapping the question text expands or shrinks the question area.
			case R.id.tf_question:
				toggleLayout();
				break;

			default:
				// Any id in the option range counts as choosing that option. The recorded letter
				// stays in the question's explanation field, which restoreQuestion and the next
				// button use to tell answered questions apart.
				if (id >= 5381 && id <= 5390) {
					int answerId = QuestionPicker.letterToIndex(currentQuestion.getAnswer()) +5380;
					// Store the chosen option as a letter: 5381 -> 'A'
					currentQuestion.setExplanation(((char)(id-5380+64))+"");
					markAnswer(id, answerId);
				}
				break;
		}
	}

	@Override
	public void onStart() {
		// Analytics reporting brackets the visible lifetime: start after super.onStart, stop
		// before super.onStop.
		super.onStart();
		// Report the activity start to Analytics.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	public void onStop() {
	  // Stop the analytics tracking
	  GoogleAnalytics.getInstance(this).reportActivityStop(this);
	  super.onStop();
	}

	@Override
	protected void onDestroy() {
		// The banner is released before the activity is torn down.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shuffle_mode);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The subject must be read before the tracker name, initViews and the first
        // loadNextQuestion, because all of them depend on it.
        subject = prefs.getInt("com.example.quiz.technical.subject", 2);
        
		// Get tracker.
		QuizApplication application = (QuizApplication) getApplication();
	    Tracker tracker = application.getTracker(TrackerType.APP_TRACKER);
	    // The screen name joins the subject's display name with ShuffleMode.
	    tracker.setScreenName(QuestionData.subjectNames.get(subject)+" "+screenName);
	    // Send a screen view.
	    tracker.send(new HitBuilders.ScreenViewBuilder().build());
	    
	    // Only the save button uses the database.
	    database = new QuizDao(getApplicationContext());
		initViews();
		// Loads the first question at index 0 into the empty history.
		loadNextQuestion();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-reading the subject affects only questions picked from now on; the margins set in
		// initViews and the tracker screen name keep the old subject.
		subject = prefs.getInt("com.example.quiz.technical.subject", 2);
	}
	
}
