/*
 * Hands out one Analytics Tracker per TrackerType, creating each lazily from its XML config on
 * first request and caching it in a map. getTracker is synchronized so concurrent callers get the
 * same instance.
 */
package com.ixleren.quiz.technical.questions.activities;

import android.app.Application;

import com.ixleren.quiz.technical.questions.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class QuizApplication extends Application {
	public static int trackerCount=0;

  HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();
  

  synchronized Tracker getTracker(TrackerType trackerId) {
    if (!trackers.containsKey(trackerId)) {
  
      GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
      Tracker t = null;
      if(trackerId == TrackerType.APP_TRACKER)
      t=analytics.newTracker(R.xml.app_tracker);
      else if(trackerId == TrackerType.GLOBAL_TRACKER)
      t=analytics.newTracker(R.xml.analytics);
     
      // A type matching neither branch stores null; later calls then return that null without
      // retrying, since containsKey is now true.
      trackers.put(trackerId, t);

    }
    return trackers.get(trackerId);
  }
}
