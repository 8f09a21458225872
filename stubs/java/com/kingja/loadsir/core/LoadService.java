// Stand-in for LoadSir's LoadService (com.kingja.loadsir.core): shows a callback's view over the registered view (hidden) and back.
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
        // as in LoadSir, the content stays in the frame (hidden under a callback's view), so its views can be found
        loadLayout.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (loadSir.defaultCallback != null) {
            showCallback(loadSir.defaultCallback);
        } else {
            showSuccess();
        }
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    /**
     * This runs on the calling thread, and a class not added to LoadSir leaves view null, while
     * LoadSir posts the switch to the main thread and throws IllegalArgumentException for an
     * unknown callback.
     */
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
        content.setVisibility(view == content ? View.VISIBLE : View.INVISIBLE);
        loadLayout.removeViews(1, loadLayout.getChildCount() - 1);
        if (view != content) {
            loadLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
