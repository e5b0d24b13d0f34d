// Stand-in for Google Play Services analytics: no analytics server can be reached, so a sent hit
// is logged with its screen name.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        // This only logs; the real tracker dispatches the hit.
        Log.i("Tracker", hit.get("hitType") + " " + screenName);
    }
}
