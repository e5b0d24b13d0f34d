// Stand-in for Google Play Services: the lifecycle callbacks that the dynamic.j to o operations
// replay. No job of the app reaches it; it only has to compile.
package com.google.android.gms.dynamic;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lacks the real interface's pause, stop, destroy and save-state callbacks.
 */
public interface LifecycleDelegate {
    void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState);

    void onCreate(Bundle savedInstanceState);

    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onStart();

    void onResume();
}
