// Stand-in for FlycoDialog's BottomBaseDialog (com.flyco.dialog.widget.base): a BaseDialog at the bottom, full width.
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

public abstract class BottomBaseDialog<T> extends BaseDialog<T> {
    public BottomBaseDialog(Context context) {
        super(context);
    }

    /**
     * There is no slide-in or slide-out animation, unlike FlycoDialog's BottomBaseDialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
