// Stand-in for Google Play Services: the client that plus.c builds. No job of the app reaches it;
// it only has to compile.
package com.google.android.gms.plus.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public class e implements Api.a {
    public e(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener, h session) {
    }
}
