/*
 * Holds the arguments for onCreateView and, when run, asks the helper's LU for a view and puts it
 * into the given FrameLayout; a() reports 2.
 */
package com.google.android.gms.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

class l implements p {
    final FrameLayout frameLayout;
    final LayoutInflater layoutInflater;
    final ViewGroup viewGroup;
    final Bundle bundle;
    final a helper;

    l(a helper, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.helper = helper;
        this.frameLayout = frameLayout;
        this.layoutInflater = layoutInflater;
        this.viewGroup = viewGroup;
        this.bundle = bundle;
    }

    @Override
    public int a() {
        return 2;
    }

    @Override
    public void a(LifecycleDelegate lifecycleDelegate) {
        // Clearing first makes the new view the frame's only child, so running this twice does not
        // leave an old view beside the new one.
        this.frameLayout.removeAllViews();
        this.frameLayout.addView(this.helper.LU.onCreateView(this.layoutInflater, this.viewGroup, this.bundle));
    }
}
