// Stand-in for Google Play Services ads: the banner size constant the activities pass to AdView.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Here BANNER carries no size; the real BANNER is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize();
}
