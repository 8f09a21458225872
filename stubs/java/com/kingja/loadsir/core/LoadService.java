// Stand-in for LoadSir's LoadService (com.kingja.loadsir.core): swaps the registered view for a callback's view and back.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadService {
    private final LoadSir loadSir;
    private final View content;
    private final Callback.OnReloadListener onReloadListener;
    private final LoadLayout loadLayout;
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();

    LoadService(LoadSir loadSir, View content, Callback.OnReloadListener onReloadListener) {
        this.loadSir = loadSir;
        this.content = content;
        this.onReloadListener = onReloadListener;
        loadLayout = new LoadLayout(content.getContext());
        if (content.getLayoutParams() != null) {
            loadLayout.setLayoutParams(content.getLayoutParams());
        }
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            parent.removeView(content);
            parent.addView(loadLayout, index);
        }
        if (loadSir.defaultCallback != null) {
            showCallback(loadSir.defaultCallback);
        } else {
            showSuccess();
        }
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    public void showCallback(Class<? extends Callback> callbackClass) {
        View view = views.get(callbackClass);
        if (view == null) {
            for (Callback callback : loadSir.callbacks) {
                if (callback.getClass() == callbackClass) {
                    view = callback.createView(content.getContext(), onReloadListener);
                    views.put(callbackClass, view);
                }
            }
        }
        show(view);
    }

    public void showSuccess() {
        show(content);
    }

    private void show(View view) {
        if (view.getParent() != loadLayout) {
            loadLayout.removeAllViews();
            loadLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
