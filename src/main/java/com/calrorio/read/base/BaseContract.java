/*
 * Pairs a presenter, which is given a view and later drops it, with a view that reports loading,
 * success, empty and error states.
 */
package com.calrorio.read.base;

import android.view.View;

import com.kingja.loadsir.core.LoadService;
import com.trello.rxlifecycle2.LifecycleTransformer;

public interface BaseContract {
    interface Basepresenter<T extends Baseview> {
        void attachview(T view);
        void destroyview();
    }
    interface Baseview{
        LoadService showLoading(View view);
        void showSuccess();
        void showEmpty();
        void showError();
        <V> LifecycleTransformer<V> bindToLife();
    }
}
