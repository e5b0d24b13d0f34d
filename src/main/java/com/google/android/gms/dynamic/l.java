package com.google.android.gms.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

class l implements p {
    final FrameLayout a_3;
    final LayoutInflater b;
    final ViewGroup c;
    final Bundle d;
    final a e;

    l(a helper, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.e = helper;
        this.a_3 = frameLayout;
        this.b = layoutInflater;
        this.c = viewGroup;
        this.d = bundle;
    }

    @Override
    public int a() {
        // Returns 2, ordering view creation after creation (1).
        return 2;
    }

    @Override
    public void a(LifecycleDelegate lifecycleDelegate) {
        // Clears the container first so that a replay does not leave an earlier view beside the
        // new one.
        this.a_3.removeAllViews();
        this.a_3.addView(this.e.LU.onCreateView(this.b, this.c, this.d));
    }
}
