/*
 * Builds the Plus API client. The generic factory method casts the options and delegates to the
 * typed overload, which fills in default options when they are absent and passes the client info,
 * the abp entries and the package name, wrapped in an h, to a new e.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.gz;
import com.google.android.gms.plus.internal.PlusCommonExtras;
import com.google.android.gms.plus.internal.e;
import com.google.android.gms.plus.internal.h;

final class c implements Api.b {
  @Override
  public Api.a a(Context context, Looper looper, gz clientInfo, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener)
  {
    // An options object that is not a PlusOptions throws ClassCastException here.
    return a(context, looper, clientInfo, (Plus.PlusOptions)options, callbacks, listener);
  }

  public e a(Context context, Looper looper, gz clientInfo, Plus.PlusOptions options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener)
  {
    // Null options fall back to a default PlusOptions, so that abp can be read below.
    if (options == null)
      options = new Plus.PlusOptions();
    return new e(context, looper, callbacks, listener, new h(clientInfo.fe(), clientInfo.fh(), options.abp.toArray(new String[0]), new String[0], context.getPackageName(), context.getPackageName(), null, new PlusCommonExtras()));
  }

  public int getPriority()
  {
    // Constant, so it is the same for every client this factory creates.
    return 2;
  }
}
