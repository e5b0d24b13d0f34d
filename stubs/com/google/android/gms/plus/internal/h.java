// Stand-in for Google Play Services: the session that plus.c hands to its client. No job of the
// app reaches it; it only has to compile.
package com.google.android.gms.plus.internal;

public class h {
    public h(String accountName, String[] scopes, String[] actions, String[] requiredFeatures,
            String packageName, String callingPackageName, String applicationName,
            PlusCommonExtras extras) {
    }
}
