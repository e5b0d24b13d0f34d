// Stand-in for Google Play Services: the client information that plus.c reads. No job of the app
// reaches it; it only has to compile.
package com.google.android.gms.internal;

public abstract class gz {
    public abstract String fe();

    public abstract String[] fh();
}
