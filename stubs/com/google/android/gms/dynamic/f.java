// Stand-in for Google Play Services: told when the delegate is created (dynamic.i). No job of
// the app reaches it; it only has to compile.
package com.google.android.gms.dynamic;

interface f {
    void a(LifecycleDelegate lifecycleDelegate);
}
