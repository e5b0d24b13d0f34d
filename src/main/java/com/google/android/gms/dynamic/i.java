package com.google.android.gms.dynamic;

import java.util.LinkedList;

class i implements f {
    final a a_3;

    i(a helper) {
        this.a_3 = helper;
    }

    @Override
    public void a(LifecycleDelegate lifecycleDelegate) {
        // Stores the delegate first, because every queued operation reads it through the helper.
        this.a_3.LU = lifecycleDelegate;
        for (p operation : (LinkedList<p>) this.a_3.LW) {
            operation.a(this.a_3.LU);
        }
        // Clears the queue once all operations have been replayed in order, so none runs twice.
        this.a_3.LW.clear();
        this.a_3.LV = null;
    }
}
