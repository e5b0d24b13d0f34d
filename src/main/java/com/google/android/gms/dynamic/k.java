/*
 * Holds a saved-state bundle and, when run, forwards onCreate with it to the helper's LU; a()
 * reports 1.
 */
package com.google.android.gms.dynamic;

import android.os.Bundle;

class k implements p {
    final Bundle savedInstanceState;
    final a helper;

    k(a helper, Bundle savedInstanceState) {
        this.helper = helper;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public int a() {
        return 1;
    }

    @Override
    public void a(LifecycleDelegate lifecycleDelegate) {
        this.helper.LU.onCreate(this.savedInstanceState);
    }
}
