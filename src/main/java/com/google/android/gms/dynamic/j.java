/*
 * Captures an activity, an attribute bundle and saved state so that, when run, onInflate is
 * forwarded with them to the helper's LU; a() reports 0.
 */
package com.google.android.gms.dynamic;

import android.app.Activity;
import android.os.Bundle;

class j implements p {
    final Activity activity;
    final Bundle attrs;
    final Bundle savedInstanceState;
    final a helper;

    j(a helper, Activity activity, Bundle attrs, Bundle savedInstanceState) {
        this.helper = helper;
        this.activity = activity;
        this.attrs = attrs;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public int a() {
        return 0;
    }

    @Override
    public void a(LifecycleDelegate lifecycleDelegate) {
        // Goes through helper.LU rather than the argument, so LU must already be set, as i.a does
        // before running anything.
        this.helper.LU.onInflate(this.activity, this.attrs, this.savedInstanceState);
    }
}
