package com.google.android.gms.dynamic;

class n implements p {
    final a a_3;

    n(a helper) {
        this.a_3 = helper;
    }

    @Override
    public int a() {
        // Returns 4, ordering start after view creation (2).
        return 4;
    }

    @Override
    public void a(LifecycleDelegate lifecycleDelegate) {
        this.a_3.LU.onStart();
    }
}
