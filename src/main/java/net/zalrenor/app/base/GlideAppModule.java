package net.zalrenor.app.base;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Has no members of its own; all behaviour comes from AppGlideModule.
 */
public final class GlideAppModule extends AppGlideModule {
    public GlideAppModule() {
        super();
    }
}
