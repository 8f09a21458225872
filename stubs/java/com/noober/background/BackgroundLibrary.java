// Stand-in for BackgroundLibrary (com.noober.background): the layouts carry no bl_* attributes, so the inflater is left as it is.
package com.noober.background;

import android.content.Context;
import android.view.LayoutInflater;

public class BackgroundLibrary {
    public static LayoutInflater inject2(Context context) {
        return LayoutInflater.from(context);
    }
}
