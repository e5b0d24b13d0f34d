/*
 * Steps through the questions the user saved for the current subject. onCreate reads the subject,
 * fetches the saved list from QuizDao, builds the views and loads item 0. Each question is
 * assembled from string resources named after its key, and its options become views whose ids
 * start at 5381. Tapping an option records the answer letter and highlights the result. Questions
 * are stored in history in visit order, so index points into both selectedItems and history.
 * Previous and Next restore a visited question with its answer, while moving past the newest one
 * loads a fresh question.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixleren.quiz.technical.questions.R;
import com.ixleren.quiz.technical.questions.database.QuizDao;
import com.ixleren.quiz.technical.questions.model.Question;
import com.ixleren.quiz.technical.questions.model.SelectedQuestion;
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

public class SelectedModeActivity extends Activity implements View.OnClickListener {
	
	//**************************** Fields ***********************************/
	
	SharedPreferences preferences;
	private QuizDao database;
	private AdView adView;
	private AdRequest adRequest;
	
	private LinearLayout optionsPanel,bottomPanel;
	private LinearLayout.LayoutParams questionParams,optionPanelParams,optionButtonParams;
	private ScrollView questionScroll,optionPanelScroll;
	private TextView questionText,directoryText,questionNoText;
	private ImageButton previousButton,explanationButton,nextButton,removeButton,shareButton,exitButton;
    /**
     * loadQuestion sets this to true before toggling, so every new question starts in the split
     * layout. Tapping the question text flips it.
     */
    private boolean expanded=false;
	private Question currentQuestion;
	private String selectedQuestionId="";
	private int subject=2;
	/**
	 * Entry i is the question at position i of selectedItems once visited. This holds because
	 * loadCurrent is only reached when index equals history.size().
	 */
	private List<Question> history=new ArrayList<Question>();
	List<TextView> optionViews;
	List<SelectedQuestion> selectedItems;
	Typeface typeface;
	/**
	 * Shared position into selectedItems and history, starting at 0.
	 */
	int index=0;
	private String tag="SelectedMode";
	
	//**************************** Methods ***********************************/

	private void setupViews(){
		
		/*Adding AdMob*/

		adRequest=new AdRequest.Builder().build();
		adView=new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		bottomPanel=(LinearLayout)findViewById(R.id.selected_mode_bottom);
		bottomPanel.addView(adView);
		adView.loadAd(adRequest);
		
	
        typeface = Typeface.createFromAsset(getAssets(), "fonts/ROBOTOLIGHT.TTF");
		
		optionButtonParams=new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		optionButtonParams.setMargins(10, 2, 10, 2);
		
		questionParams=new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0);
		optionPanelParams=new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0);
		
		// Subject 2 gets a question panel with no side margins; every other subject gets 10 px on
		// each side.
		if (subject!=2)
				questionParams.setMargins(10, 0, 10, 5);
		else {
				questionParams.setMargins(0, 0, 0, 5);
		}
		
		
		optionsPanel=(LinearLayout)findViewById(R.id.ll_options);
		questionScroll=(ScrollView)findViewById(R.id.sv_question);
		optionPanelScroll=(ScrollView)findViewById(R.id.sv_option_panel);
		
		questionText=(TextView)findViewById(R.id.tf_question);
		questionText.setTypeface(typeface);
		directoryText=(TextView)findViewById(R.id.tf_directory);
		directoryText.setTypeface(typeface);
		questionNoText=(TextView)findViewById(R.id.tf_question_no);
		questionNoText.setTypeface(typeface);
		previousButton=(ImageButton)findViewById(R.id.btn_previous);
		explanationButton=(ImageButton)findViewById(R.id.btn_explanation);
		nextButton=(ImageButton)findViewById(R.id.btn_next);
		removeButton=(ImageButton)findViewById(R.id.btn_remove);
		exitButton=(ImageButton)findViewById(R.id.btn_exit);
		shareButton=(ImageButton)findViewById(R.id.btn_share);
		
		previousButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		removeButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		explanationButton.setOnClickListener(this);
		questionText.setOnClickListener(this);
		
		
	}// End of setupViews()
	
	/**
	 * Both arguments are option view ids. A wrong pick turns red and the correct option turns
	 * green. All option listeners are then cleared, so a question can be answered only once, and
	 * the explanation becomes available.
	 */
	private void highlightAnswer( int selected,int correct){
		if(correct!=selected){
			// findViewById reaches the option views because showQuestion added them to the
			// activity's content view.
			TextView txtW=(TextView)findViewById(selected);
		txtW.setBackgroundResource(getResources().getIdentifier("shadow_clr_red","drawable", getPackageName()));
			txtW.setGravity(Gravity.LEFT);
			txtW.setPadding(10, 10, 10, 10);
		}
		TextView txtC=(TextView)findViewById(correct);
		txtC.setBackgroundResource(getResources().getIdentifier("shadow_clr_green","drawable", getPackageName()));
		txtC.setGravity(Gravity.LEFT);
		txtC.setPadding(10, 10, 10, 10);
    	explanationButton.setVisibility(View.VISIBLE);
     for(TextView tv:optionViews){
		 tv.setOnClickListener(null);
	 }
	}
	
	
	private void showQuestion(Question question){
		
		
		// The counter is 1-based: index 0 of 5 saved questions shows "1/5".
		questionNoText.setText((index+1)+"/"+selectedItems.size());
			
		// The options are rebuilt for each display. optionViews is replaced, so highlightAnswer
		// clears listeners only on the options currently shown.
		optionsPanel.removeAllViews();
		optionViews=new ArrayList<TextView>();
		// The first option gets id 5381, the second 5382, and so on. onClick treats 5381 to 5390
		// as option taps, which covers the at most 10 options loadQuestion reads.
		int i=5381;
				
			for(String s:question.getOptions()){
				TextView txt=new TextView(this);
				txt.setId(i);
				
				  txt.setBackgroundResource(getResources().getIdentifier("shadow_clr_white","drawable", getPackageName()));
				  
				txt.setText(s+"");
				txt.setTextColor(Color.parseColor("#cc0000"));
				txt.setLayoutParams(optionButtonParams);
				txt.setTypeface(typeface);
				txt.setGravity(Gravity.LEFT);
				txt.setPadding(10, 10, 10, 10);
				txt.setOnClickListener(this);
				optionViews.add(txt);
				optionsPanel.addView(txt);
				i++;
			}
		
	}
	
	/**
	 * Resource names come from the key: key "12" reads "question12", "question12_1" and upward,
	 * "answer12" and "explanation12". getIdentifier returns 0 for a missing name and getString(0)
	 * throws Resources.NotFoundException. In the option loop that exception ends the list; for the
	 * question, answer or explanation it is not caught.
	 */
	private void loadQuestion(String qNo){
		// Forcing expanded to true means the toggle below always lands on the 35/43 split.
		expanded=true;
	   	 toggleLayout();
		
		currentQuestion=new Question();
		String question="question"+qNo;
	   	currentQuestion.setKey(qNo);
		int queId=getResources().getIdentifier(question, "string", getPackageName());
		int i=1;
        List<String> options=new ArrayList<String>();
		
        // Options are read until a resource is missing, at most 10
        while(i<=10){
        try{
        	String option=question+"_"+i;
        	int optionId=getResources().getIdentifier(option,"string", getPackageName());
        	options.add(getString(optionId));
        	i++;
        	
        }catch(Exception e){
        	break;
        }
        }
        String ans="answer"+qNo;
        String exp="explanation"+qNo;
        int ansId=getResources().getIdentifier(ans,"string", getPackageName());
        int expId=getResources().getIdentifier(exp,"string", getPackageName());
      
        currentQuestion.setText(CodeFormatter.format(getString(queId)));
        currentQuestion.setOptions(options);
        currentQuestion.setAnswer(getString(ansId));
        currentQuestion.setExplanation(getString(expId));
		
	}
	
	void loadCurrent(){
		// Needs index < selectedItems.size(); an empty list would fail at get(0).
		selectedQuestionId=selectedItems.get(index).getQuestionId();
		
		loadQuestion(selectedQuestionId);
		
		questionText.setText(currentQuestion.getText()+"");
        showQuestion(currentQuestion);
        explanationButton.setVisibility(View.INVISIBLE);
		// Appending keeps history.get(index) pointing at this question.
		history.add(currentQuestion);
	}
	
	/**
	 * Redisplays a question already in history. If it was answered, the highlights are redrawn. If
	 * it is unanswered but not the newest visited, it was skipped, so its options are locked. If
	 * it is the newest, its options stay open.
	 */
	private void restoreQuestion(Question que){
		
		this.currentQuestion=que;
		questionText.setText(que.getText()+"");
	    showQuestion(que);
	    if(que.getUserAnswer()!=null){
	    	// The answer letter is turned into an index by QuestionPicker, and adding 5380 gives
	    	// the view id of that option.
	    	int selectedAns=QuestionPicker.letterToIndex(que.getUserAnswer())+5380;
	    	int correctAns=QuestionPicker.letterToIndex(que.getAnswer())+5380;
	    	highlightAnswer(selectedAns, correctAns);
	    }else if (index+1!=history.size()){
	    	  for(TextView tv:optionViews){
				 tv.setOnClickListener(null);
			 }
	    	explanationButton.setVisibility(View.VISIBLE);
	    	
	    }else
	    	explanationButton.setVisibility(View.INVISIBLE);
	}
	
	private void goPrevious(){
		// At the first question Previous does nothing.
		if(index>0){
			index--;
			
			restoreQuestion(history.get(index));
		}
	}
	
	/**
	 * Weights 78/0 give the question panel all the space and hide the options; 35/43 splits the
	 * space between them. The params are set again so the new weights take effect.
	 */
	private void toggleLayout(){
		
	   if(expanded==false){
	   questionParams.weight=78;
	   optionPanelParams.weight=0;
	   questionScroll.setLayoutParams(questionParams);
	   optionPanelScroll.setLayoutParams(optionPanelParams);
	   expanded=true;
	   }else{
	   questionParams.weight=35;
	   optionPanelParams.weight=43;
	   questionScroll.setLayoutParams(questionParams);
	   optionPanelScroll.setLayoutParams(optionPanelParams);
	   expanded=false;
	   }
	 
	}

	@Override
	public void onClick(View view) {
		
		int id=view.getId();
		if(id==R.id.btn_share){
			Intent intent = new Intent(Intent.ACTION_SEND);
		
			intent.putExtra(Intent.EXTRA_SUBJECT, this.getString(R.string.txt_email_subject));
			intent.putExtra(Intent.EXTRA_TEXT,currentQuestion.toString()+"");
			// The message/rfc822 type asks the chooser for apps that handle email-style messages.
			intent.setType("message/rfc822");
			this.startActivity(Intent.createChooser(intent,this.getString(R.string.txt_email_choose_client))); 
		}else if(id==R.id.tf_question){
			toggleLayout();
			
		}else if (id==R.id.btn_exit) {
			onBackPressed();
			
		}
		else if (id==R.id.btn_remove) {
		// Removal only affects the database; selectedItems and history keep the question, so it
		// stays reachable for the rest of this session.
		boolean success=database.removeSelectedQuestion(currentQuestion.getKey());
				
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		if(success){
		    builder.setMessage(this.getString(R.string.txt_remove_selected_que));
		    }else
		      builder.setMessage(this.getString(R.string.txt_not_found_selected_que));
		    
		    builder.setTitle("Status :");

		    builder.setPositiveButton(this.getString(R.string.txt_okay),null);
		    AlertDialog dialog=builder.show();
		    TextView txtView=(TextView)dialog.findViewById(android.R.id.message);
		    txtView.setTypeface(typeface);
			
		}
		else if (id==R.id.btn_previous) {
			// Previous and Next each request a new banner using the same AdRequest.
			adView.loadAd(adRequest);
			goPrevious();
			
		}else if(id==R.id.btn_explanation){
			
			 AlertDialog.Builder builder=new AlertDialog.Builder(this);
			 // An empty or whitespace-only explanation is replaced by a placeholder string.
			 if(currentQuestion.getExplanation().trim().length()==0)
			    builder.setMessage(this.getString(R.string.txt_no_explanation));
			 else
				    builder.setMessage(currentQuestion.getExplanation()+"");
			    
			    builder.setTitle("Explanation :");

			    builder.setPositiveButton("OK",null);
			   AlertDialog dialog=builder.show();
			   TextView txtView=(TextView)dialog.findViewById(android.R.id.message);
			   txtView.setTypeface(typeface);
		}
		else if (id==R.id.btn_next) {
			adView.loadAd(adRequest);
			
			// The newest question is still unanswered, so the user is asked to confirm skipping
			// it. index is not changed here; the dialog's choice is handled by
			// SelectedNextListener.
			if(currentQuestion.getUserAnswer()==null && index+1==history.size()){
				SelectedNextListener nextListener=new SelectedNextListener(this);
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			builder.setTitle("Skip?");
		    builder.setMessage(this.getString(R.string.txt_skip_que));
		    builder.setNegativeButton("Cancle",nextListener);
		    builder.setPositiveButton("Yes", nextListener);

		    AlertDialog dialog=builder.show();
		    TextView txtView=(TextView)dialog.findViewById(android.R.id.message);
		    txtView.setTypeface(typeface);
			}else{
				// Moving past the end shows the completion dialog and leaves index equal to the
				// list size: with 5 items, going from 4 to 5 opens it.
				index++;
				if(index>=selectedItems.size()){
					ExitListener el=new ExitListener(this);
					AlertDialog.Builder builder=new AlertDialog.Builder(this);
					builder.setTitle("Well Done!!");
				    builder.setMessage("You have attempted all selected questions!!");
				    builder.setNegativeButton("Cancle",el);
				    builder.setPositiveButton("Ok", el);

				    AlertDialog dialog=builder.show();
				    TextView txtView=(TextView)dialog.findViewById(android.R.id.message);
				    txtView.setTypeface(typeface);
					
				   
				}else if(index<history.size()&& index!=-1)
				  restoreQuestion(history.get(index));
			  else
				 loadCurrent();
			}
			
		}else if (id>=5381 && id<=5390) {// To catch correct or wrong answer
			// The letter is derived from the view id: 5382 gives (char)(2 + 64), which is 'B'.
			int ans=QuestionPicker.letterToIndex(currentQuestion.getAnswer())+5380;
			currentQuestion.setUserAnswer(""+(char)(id-5380+64));
			highlightAnswer(id, ans);
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selected_mode);
		preferences=PreferenceManager.getDefaultSharedPreferences(this);
		subject=preferences.getInt("com.example.quiz.technical.subject", 2);
		database=new QuizDao(getApplicationContext());
		// Get tracker.
	    Tracker t = ((QuizApplication) getApplication()).getTracker(
	        TrackerType.APP_TRACKER);

	    // Set screen name.
	    t.setScreenName(QuestionData.subjectNames.get(subject)+tag);

	    // Send a screen view.
	    t.send(new HitBuilders.ScreenViewBuilder().build());
		
		database=new QuizDao(getApplicationContext());
		// Uses the same "_subject_" filter as HomeActivity, which opens this screen only when the
		// list is non-empty.
		selectedItems=database.getSelectedQuestions("_"+subject+"_");
		setupViews();
		// setupViews must come first, because loadCurrent uses the views and questionParams it
		// creates.
		loadCurrent();
		
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Only the field changes; the loaded list and views still belong to the subject chosen at
		// creation.
		subject=preferences.getInt("com.example.quiz.technical.subject", 2);
		
	}

	@Override
	public void onStart() {
	    super.onStart();

	    GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	public void onStop() {
	    GoogleAnalytics.getInstance(this).reportActivityStop(this);
	    super.onStop();
	}

	@Override
	protected void onDestroy() {
	    // The banner is destroyed before super.onDestroy so the ad view releases its resources.
	    adView.destroy();
	    super.onDestroy();
	}

		
}
