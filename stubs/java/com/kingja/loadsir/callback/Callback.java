// Stand-in for LoadSir's Callback (com.kingja.loadsir.callback): one load state with its own layout.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    protected abstract int onCreateView();

    /** true: the tap is consumed and no reload happens. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public View createView(Context context, final OnReloadListener listener) {
        final View view = View.inflate(context, onCreateView(), null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!onReloadEvent(v.getContext(), v) && listener != null) {
                    listener.onReload(v);
                }
            }
        });
        return view;
    }
}
