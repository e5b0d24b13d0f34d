// Stand-in for Google Play Services: the client and client-builder types that plus.c names. No
// job of the app reaches it; it only has to compile.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.gz;

public final class Api {

    public interface a {
    }

    public interface b {
        a a(Context context, Looper looper, gz clientInfo, Object options,
                GoogleApiClient.ConnectionCallbacks callbacks,
                GoogleApiClient.OnConnectionFailedListener listener);
    }
}
