package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.privilin.library.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor would generate for the app (it is not run): Glide finds this
 * class by name and builds every request manager as a GlideRequests, which GlideApp hands out.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequests::new;
    }
}
