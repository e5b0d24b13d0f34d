/*
 * Forwards onResume to the helper's LU when run; a() reports 5.
 */
package com.google.android.gms.dynamic;

class o implements p {
    final a helper;

    o(a helper) {
        this.helper = helper;
    }

    @Override
    public int a() {
        return 5;
    }

    @Override
    public void a(LifecycleDelegate lifecycleDelegate) {
        this.helper.LU.onResume();
    }
}
