package com.google.android.gms.dynamic;

class o implements p {
    final a a_3;

    o(a helper) {
        this.a_3 = helper;
    }

    @Override
    public int a() {
        // Returns 5, the stage after start (4).
        return 5;
    }

    @Override
    public void a(LifecycleDelegate lifecycleDelegate) {
        this.a_3.LU.onResume();
    }
}
