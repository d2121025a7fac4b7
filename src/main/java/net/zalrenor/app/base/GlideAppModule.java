package net.zalrenor.app.base;

import glide.GlideModuleBase;

/**
 * Has no members of its own; all behaviour comes from GlideModuleBase.
 */
public final class GlideAppModule extends GlideModuleBase {
    public GlideAppModule() {
        super();
    }
}
