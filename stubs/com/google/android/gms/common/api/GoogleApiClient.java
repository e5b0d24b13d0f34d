// Stand-in for Google Play Services: the callback types that plus.c names. No job of the app
// reaches it; it only has to compile.
package com.google.android.gms.common.api;

public interface GoogleApiClient {

    interface ConnectionCallbacks {
    }

    interface OnConnectionFailedListener {
    }
}
