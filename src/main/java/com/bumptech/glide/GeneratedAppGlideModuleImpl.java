package com.bumptech.glide;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

/**
 * Glide's annotation-processor output for the app (written by hand: no processor runs in this build).
 * Glide finds it by name and builds its RequestManagers with {@link GeneratedRequestManagerFactory}.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
