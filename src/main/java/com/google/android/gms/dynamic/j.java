package com.google.android.gms.dynamic;

import android.app.Activity;
import android.os.Bundle;

class j implements p {
    final Activity a_3;
    final Bundle b;
    final Bundle c;
    final a d;

    j(a helper, Activity activity, Bundle attrs, Bundle savedInstanceState) {
        this.d = helper;
        this.a_3 = activity;
        this.b = attrs;
        this.c = savedInstanceState;
    }

    @Override
    public int a() {
        // Returns 0, the lowest of the stage values these operations return, with inflation first.
        return 0;
    }

    @Override
    public void a(LifecycleDelegate lifecycleDelegate) {
        // Uses the helper's stored delegate rather than the argument passed in.
        this.d.LU.onInflate(this.a_3, this.b, this.c);
    }
}
