// Stand-in for Google Play Services: the extras that plus.c hands on. No job of the app reaches
// it; it only has to compile.
package com.google.android.gms.plus.internal;

public class PlusCommonExtras {
}
