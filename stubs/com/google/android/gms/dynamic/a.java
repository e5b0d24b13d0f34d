// Stand-in for Google Play Services: the helper whose delegate and queued operations dynamic.i
// to o use. No job of the app reaches it; it only has to compile.
package com.google.android.gms.dynamic;

import android.os.Bundle;

import java.util.LinkedList;

public abstract class a {
    LifecycleDelegate LU;
    Bundle LV;
    LinkedList<p> LW;
}
