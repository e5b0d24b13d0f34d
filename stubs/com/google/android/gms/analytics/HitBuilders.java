// Stand-in for Google Play Services analytics: builds a screen view hit as a parameter map.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<String, String>();
            // The real builder keys the type as "&t"; the stub Tracker reads "hitType".
            hit.put("hitType", "screenview");
            return hit;
        }
    }
}
