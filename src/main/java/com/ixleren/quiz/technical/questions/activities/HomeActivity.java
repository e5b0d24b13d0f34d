/*
 * Home screen of the quiz, driven by a subject number read from default shared preferences.
 * onCreate reads the subject, sends an Analytics screen view named after it, wires the views and
 * starts loading an interstitial ad. The subject drives the title, the Analytics screen name and
 * the "_subject_" filter passed to QuizDao. onClick dispatches every button by view id: it opens
 * the quiz modes, store pages or settings, or shows the history dialog that showHistory builds in
 * code. onRestart reloads the ad and re-reads the subject so the title follows a change made in
 * settings.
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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixleren.quiz.technical.questions.R;
import com.ixleren.quiz.technical.questions.database.QuizDao;
import com.ixleren.quiz.technical.questions.model.HistoryRecord;
import com.ixleren.quiz.technical.questions.data.QuestionData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

public class HomeActivity extends Activity implements View.OnClickListener{
	
	private ImageButton btnShuffleMode;
	private ImageButton btnGameMode;
	private ImageButton btnSelectedQuestions;
	private ImageButton btnHistory;
	private ImageButton btnRate;
	private ImageButton btnIpCalc;
	private ImageButton btnCliApp;
	private Button btnSettings;
	private TextView tfTitle;
	private InterstitialAd interstitial;
    private AdRequest adRequest;
    SharedPreferences preferences;
    /**
     * Key into QuestionData.subjectNames and part of the selected-question filter; it is
     * overwritten from preferences in onCreate and onRestart, and 2 is the fallback when the
     * preference is absent.
     */
    private int subject=2;
    private QuizDao database;
    private String tag="HomeActivity";
    
    /**
     * Loaded in initViews and reused by the dialogs in onClick and showHistory, so those dialogs
     * depend on initViews having run first.
     */
    Typeface font;
   
	
	/**
	 * Needs setContentView to have run, or findViewById returns null, and needs subject already
	 * read, because the title is built from it.
	 */
	private void initViews(){
		
		 font = Typeface.createFromAsset(getAssets(), "fonts/ROBOTOLIGHT.TTF");
		
		tfTitle=(TextView)findViewById(R.id.tf_setting_title);
		btnShuffleMode=(ImageButton)findViewById(R.id.btn_shuffle_mode);
		btnGameMode=(ImageButton)findViewById(R.id.btn_game_mode);
		btnSelectedQuestions=(ImageButton)findViewById(R.id.btn_selected_que);
		btnHistory=(ImageButton)findViewById(R.id.btn_history);
		btnRate=(ImageButton)findViewById(R.id.btn_rate);
		btnIpCalc=(ImageButton)findViewById(R.id.btn_ip_calc);
		btnCliApp=(ImageButton)findViewById(R.id.btn_cli_app);
		
		// The title is the subject's name followed by " Practice"; onRestart rebuilds it the same
		// way.
		tfTitle.setText(QuestionData.subjectNames.get(subject)+" Practice");
		
		
		
		btnSettings=(Button)findViewById(R.id.btn_settings);
		
		//Set Click Listeners
		btnShuffleMode.setOnClickListener(this);	
		btnGameMode.setOnClickListener(this);		
		btnSelectedQuestions.setOnClickListener(this);		
		btnHistory.setOnClickListener(this);		
		btnRate.setOnClickListener(this);
		btnIpCalc.setOnClickListener(this);
		btnCliApp.setOnClickListener(this);
	    // All eight buttons share this activity's onClick, which tells them apart by view id.
	    btnSettings.setOnClickListener(this);
		
	}
	/*OnClick Listener*/
	@Override
	public void onClick(View v) {
		// An id that matches no branch is ignored.
		int id=v.getId();
		
		if(id==R.id.btn_shuffle_mode){
			// The ad is shown only when loading has finished; the activity below is started either
			// way, so a slow ad never blocks navigation.
			if (interstitial.isLoaded()) {
    	        interstitial.show();
    	    }
			Intent intent=new Intent(this, ShuffleModeActivity.class);
			startActivity(intent);
			
		}else if(id==R.id.btn_game_mode){
			if (interstitial.isLoaded()) {
    	        interstitial.show();
    	    }
			Intent intent=new Intent(this, GameModeActivity.class);
			startActivity(intent);
			
		}else if(id==R.id.btn_selected_que){
			
		// The subject is wrapped in underscores, so subject 2 becomes "_2_"; the matching itself
		// happens in QuizDao. The raw List is only used for its size here.
		List list=database.getSelectedQuestions("_"+subject+"_");	
			
		// With no saved questions, the user gets a dialog and stays here. SelectedModeActivity
		// loads the same filter and reads item 0 at once, so it must only be opened when the list
		// is non-empty.
		if(list.size()==0){	// Alert Dialog
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			builder.setMessage(this.getString(R.string.txt_empty_selection)+" in "+QuestionData.subjectNames.get(subject)+" yet!");
			builder.setTitle(QuestionData.subjectNames.get(subject)+" "+this.getString(R.string.txt_empty_selection_title));
			
			builder.setPositiveButton(this.getString(R.string.txt_okay), null);
			// builder.show() creates and displays the dialog. The message view exists only after
			// that, which is why the font is applied afterwards.
			AlertDialog dialog =builder.show();
		    
		    TextView txtView=(TextView)dialog.findViewById(android.R.id.message);
		    txtView.setTypeface(font);
		    
		    
			
		}else
			startActivity(new Intent(this,SelectedModeActivity.class));
				
		}else if(id==R.id.btn_history){
			showHistory();
		}else if(id==R.id.btn_rate){
			// Opens a store listing through the market: scheme; if no installed app handles it,
			// startActivity throws ActivityNotFoundException.
			Uri uri=Uri.parse("market://details?id=com.exampledev.quiz.technical.questions");
			startActivity(new Intent(Intent.ACTION_VIEW,uri));
			
		}else if(id==R.id.btn_ip_calc){
			Uri uri=Uri.parse("market://details?id=com.exampledev.subnetting.ipcalculator");
			startActivity(new Intent(Intent.ACTION_VIEW,uri));
			
		}else if(id==R.id.btn_cli_app){
			Uri uri=Uri.parse("market://details?id=com.exampledev.router.cli.commands");
			startActivity(new Intent(Intent.ACTION_VIEW,uri));
			
		}else if(id==R.id.btn_settings){
			// Same destination as the action_settings item in onOptionsItemSelected.
			startActivity(new Intent(this,ActionSettings.class));
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);
		preferences=PreferenceManager.getDefaultSharedPreferences(this);
		// The same preference key is read by SelectedModeActivity; it must be read before the
		// tracker and initViews use subject.
		subject=preferences.getInt("com.example.quiz.technical.subject", 2);
		database=new QuizDao(getApplicationContext());
		// Get tracker.
	    Tracker t = ((QuizApplication) getApplication()).getTracker(
	        TrackerType.APP_TRACKER);

	    // Set screen name.
	    t.setScreenName(QuestionData.subjectNames.get(subject)+tag);

	    // Send a screen view.
	    t.send(new HitBuilders.ScreenViewBuilder().build());
		
		// The tracker and initViews both need the subject loaded above, so these steps must
		// stay in this order.
		database=new QuizDao(getApplicationContext());
		initViews();
		 // Prepare an interstitial ad
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		
	}
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			startActivity(new Intent(this,ActionSettings.class));

			return true;
		}
		// Items this activity does not handle are passed on to the framework.
		return super.onOptionsItemSelected(item);
	}
	
		/*Reloads the ad and shows the currently chosen subject in the title*/
	@Override
	protected void onRestart() {
		super.onRestart();
		adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		// Only the title is refreshed for a new subject; the font and the click listeners from
		// initViews stay as they were.
		subject=preferences.getInt("com.example.quiz.technical.subject", 2);
		tfTitle.setText(QuestionData.subjectNames.get(subject)+" Practice");

			
	}//End of onRestart()
	
	/**
	 * Builds the history dialog in code: a scroll view holding a vertical list with one
	 * four-column row per HistoryRecord, in the order the database returns them.
	 */
	private void showHistory(){
		
		List<HistoryRecord> list=database.getHistory();	

		// Creating the layout to show the records of history.
		ScrollView sv=new ScrollView(this);
		LinearLayout ll =new LinearLayout(this);
		// The 25 px bottom padding keeps the last row clear of the dialog edge.
		ll.setPadding(0, 0, 0, 25);
		ll.setOrientation(LinearLayout.VERTICAL);
		
		for(HistoryRecord rec:list){
			
			
			
			// New params are created on each pass, so every row gets its own objects.
			LinearLayout.LayoutParams itemParams=new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			itemParams.setMargins(10, 5, 10, 5);
			
			LinearLayout.LayoutParams rowParams1st=new LinearLayout.LayoutParams(
					0,LinearLayout.LayoutParams.WRAP_CONTENT);
			// Column weights are 30, 25, 30 and 15, summing to the weight sum of 100 set below.
			// That splits each row into date 30%, time 25%, score 30% and percent 15% of its
			// width.
			rowParams1st.weight=30;
				LinearLayout.LayoutParams rowParams2nd=new LinearLayout.LayoutParams(
						0,LinearLayout.LayoutParams.WRAP_CONTENT);
				rowParams2nd.weight=25;
					LinearLayout.LayoutParams rowParams4th=new LinearLayout.LayoutParams(
							0,LinearLayout.LayoutParams.WRAP_CONTENT);
					rowParams4th.weight=15;
			
			LinearLayout layout_in_row=new LinearLayout(this);
			layout_in_row.setOrientation(LinearLayout.HORIZONTAL);
			layout_in_row.setWeightSum(100);
			layout_in_row.setLayoutParams(itemParams);
			
			TextView tf1st=new TextView(this);
			
			tf1st.setLayoutParams(rowParams1st);
			tf1st.setPadding(0, 3, 0, 3);
			tf1st.setGravity(Gravity.CENTER_HORIZONTAL);
			tf1st.setTypeface(font);
			// getDimension already returns pixels, so the size is set in PX units to avoid scaling
			// it a second time.
			tf1st.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
			TextView tf2nd=new TextView(this);
			
			tf2nd.setLayoutParams(rowParams2nd);
			tf2nd.setPadding(0, 3, 0, 3);
			tf2nd.setGravity(Gravity.CENTER_HORIZONTAL);
			tf2nd.setTypeface(font);
			tf2nd.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
			TextView tf3rd=new TextView(this);
			
			// The score column reuses the first column's params and so gets weight 30.
			tf3rd.setLayoutParams(rowParams1st);
			tf3rd.setPadding(0, 3, 0, 3);
			tf3rd.setGravity(Gravity.CENTER_HORIZONTAL);
			tf3rd.setTypeface(font);
			tf3rd.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
			TextView tf4th=new TextView(this);
			
			tf4th.setLayoutParams(rowParams4th);
			tf4th.setPadding(0, 3, 0, 3);
			tf4th.setGravity(Gravity.CENTER_HORIZONTAL);
			tf4th.setTypeface(font);
			tf4th.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
			
			// Appending "" turns each getter's value into text; the percent column adds " %", so
			// 80 shows as "80 %".
			tf1st.setText(rec.getDate()+"");
			tf2nd.setText(rec.getTime()+"");
			tf3rd.setText(rec.getScore()+"");
			tf4th.setText(rec.getPercent()+" %");
			layout_in_row.addView(tf1st);
			layout_in_row.addView(tf2nd);
			layout_in_row.addView(tf3rd);
			layout_in_row.addView(tf4th);
			
			ll.addView(layout_in_row);
			
		}// End of for loop
		sv.addView(ll);
		Dialog dialog;
		dialog=new Dialog(this);
		// An empty history still opens the dialog, with an empty scroll view and the empty-history
		// title.
		if(list.size()==0)
			
			dialog.setTitle(this.getString(R.string.txt_empty_history));
		else
			dialog.setTitle(this.getString(R.string.txt_empty_history_title));
		
		dialog.setContentView(sv);
		dialog.show();
		
		
	}

	@Override
	public void onStart() {
	    super.onStart();

	    // Paired with reportActivityStop in onStop, so Analytics can measure how long this screen
	    // is visible.
	    GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	public void onStop() {
	    // The stop is reported before super.onStop runs.
	    GoogleAnalytics.getInstance(this).reportActivityStop(this);
	    super.onStop();
	}

	
}
