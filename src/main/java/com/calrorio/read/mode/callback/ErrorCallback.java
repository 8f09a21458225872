/*
 * Defines a LoadSir state that shows the loading_error layout and keeps the default reload
 * handling.
 */
package com.calrorio.read.mode.callback;

import com.calrorio.read.R;
import com.kingja.loadsir.callback.Callback;

public class ErrorCallback extends Callback {
    @Override protected int onCreateView() {
        return R.layout.loading_error;
    }
}
