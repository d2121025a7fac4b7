/*
 * Declares one inject method that takes an AdStatusListener instance.
 */
package app.di2;

import ads.AdStatusListener;

public interface ComponentInjector {
    void inject(AdStatusListener instance);
}
