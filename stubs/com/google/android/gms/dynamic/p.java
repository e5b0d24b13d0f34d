// Stand-in for Google Play Services: a queued lifecycle operation (dynamic.j to o). No job of the
// app reaches it; it only has to compile.
package com.google.android.gms.dynamic;

interface p {
    int a();

    void a(LifecycleDelegate lifecycleDelegate);
}
