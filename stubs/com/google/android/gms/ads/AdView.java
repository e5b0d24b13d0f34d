// Stand-in for Google Play Services ads: an empty view, since no ad server can be reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Does nothing here; the real view requests an ad.
     */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }

    /** No ad ever loads, so the view takes no room from the screen it is added to. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
