/*
 * Defines a LoadSir state that shows the loading_empty layout.
 */
package com.calrorio.read.mode.callback;

import android.content.Context;
import android.view.View;

import com.calrorio.read.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {
    @Override protected int onCreateView() {
        return R.layout.loading_empty;
    }

    /**
     * Returning true consumes the tap, so LoadSir does not run its reload listener from this
     * state.
     */
    @Override protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
