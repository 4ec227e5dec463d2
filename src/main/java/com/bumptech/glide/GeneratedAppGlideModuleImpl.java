package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.pelnelia.android_v2.modules.share.glide.MyAPPGlideModule;

import java.util.Collections;
import java.util.Set;

import app.image.AppRequestManager;

/**
 * The class Glide's annotation processor writes for an app's AppGlideModule (the processor is not
 * part of this build): Glide looks it up by this name at start-up, applies MyAPPGlideModule's
 * options and makes every RequestManager an AppRequestManager, as app.image.ImageLoader expects.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAPPGlideModule appGlideModule;

    /**
     * Glide creates this class by name and passes a Context, so this constructor signature must
     * stay even though the context is unused.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MyAPPGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // No library modules are excluded.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every RequestManager Glide hands out is built here; AppRequestManager's constructor must
        // take the factory's arguments.
        return AppRequestManager::new;
    }
}
