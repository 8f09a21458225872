// Stand-in for LoadSir (com.kingja.loadsir.core): the app-wide set of load-state callbacks.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static LoadSir sDefault = new LoadSir(new Builder());
    final List<Callback> callbacks;
    final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        callbacks = builder.callbacks;
        defaultCallback = builder.defaultCallback;
    }

    public static LoadSir getDefault() {
        return sDefault;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /** Wraps the target view (a View) in a LoadLayout that takes its place and shows the default callback. */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        return new LoadService(this, (View) target, onReloadListener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            defaultCallback = callback;
            return this;
        }

        public void commit() {
            sDefault = new LoadSir(this);
        }
    }
}
