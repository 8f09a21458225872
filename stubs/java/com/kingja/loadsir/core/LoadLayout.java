// Stand-in for LoadSir's LoadLayout (com.kingja.loadsir.core): the frame that shows the content or a callback's view.
package com.kingja.loadsir.core;

import android.content.Context;
import android.widget.FrameLayout;

public class LoadLayout extends FrameLayout {
    public LoadLayout(Context context) {
        super(context);
    }
}
