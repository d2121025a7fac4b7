package updater;

import functions.a_2;

import kotlin.Unit;

import net.zalrenor.appUpdater.AppUpdater;

/** The mandatory update dialog's "update" button: opens the store page, then closes the app. */
public final class ExitClickListener implements a_2<Unit> {
    public final AppUpdater updater;

    public ExitClickListener(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public Unit invoke() {
        AppUpdater.openPlayStore(updater);
        updater.activity.finish();
        return Unit.INSTANCE;
    }
}
