package updater;

import functions.a_2;

import kotlin.Unit;

import net.zalrenor.appUpdater.AppUpdater;

/** The optional update dialog's "update" button: opens the store page; the app goes on. */
public final class RemindLaterClickListener implements a_2<Unit> {
    public final AppUpdater updater;

    public RemindLaterClickListener(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public Unit invoke() {
        AppUpdater.openPlayStore(updater);
        return Unit.INSTANCE;
    }
}
