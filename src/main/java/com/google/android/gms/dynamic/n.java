/*
 * Forwards onStart to the helper's LU when run; a() reports 4.
 */
package com.google.android.gms.dynamic;

class n implements p {
    final a helper;

    n(a helper) {
        this.helper = helper;
    }

    @Override
    public int a() {
        return 4;
    }

    @Override
    public void a(LifecycleDelegate lifecycleDelegate) {
        this.helper.LU.onStart();
    }
}
