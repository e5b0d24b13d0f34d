package com.google.android.gms.dynamic;

import android.os.Bundle;

class k implements p {
    final Bundle a_3;
    final a b;

    k(a helper, Bundle bundle) {
        this.b = helper;
        this.a_3 = bundle;
    }

    @Override
    public int a() {
        // Returns 1, ordering creation after inflation (0).
        return 1;
    }

    @Override
    public void a(LifecycleDelegate lifecycleDelegate) {
        // Passes the Bundle captured when this operation was queued.
        this.b.LU.onCreate(this.a_3);
    }
}
