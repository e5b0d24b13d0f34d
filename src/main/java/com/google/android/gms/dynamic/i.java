/*
 * Stores the delivered LifecycleDelegate in the helper's LU, runs each p held in helper.LW against
 * it, then empties LW and sets LV to null.
 */
package com.google.android.gms.dynamic;

class i implements f {
    final a helper;

    i(a helper) {
        this.helper = helper;
    }

    @Override
    public void a(LifecycleDelegate lifecycleDelegate) {
        this.helper.LU = lifecycleDelegate;
        for (p operation : this.helper.LW) {
            operation.a(this.helper.LU);
        }
        this.helper.LW.clear();
        this.helper.LV = null;
    }
}
