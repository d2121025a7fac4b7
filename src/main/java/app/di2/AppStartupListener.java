package app.di2;

import startup.CompletionListener;
import startup.CompletionStatus;

import net.zalrenor.app.UTApplication;

public final class AppStartupListener implements CompletionListener {
    /**
     * Single shared instance; onComplete does not act on the status it receives.
     */
    public static final AppStartupListener INSTANCE = new AppStartupListener();

    @Override
    public final void onComplete(CompletionStatus status) {
        int i = UTApplication.MIN_DEFAULT_FLAG;
    }
}
