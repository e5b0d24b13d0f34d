// Stand-in for Google Play Services: the options that plus.c reads. No job of the app reaches it;
// it only has to compile.
package com.google.android.gms.plus;

import java.util.ArrayList;
import java.util.List;

public final class Plus {

    public static final class PlusOptions {
        final List<String> abp = new ArrayList<String>();
    }
}
