/*
 * Contract for injecting fields into the UTApplication instance. BaseServiceInjector includes it
 * among its interfaces.
 */
package app.di2;

import net.zalrenor.app.UTApplication;

public interface ApplicationInjector {

    void injectApplication(UTApplication application);
}
