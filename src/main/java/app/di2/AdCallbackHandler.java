package app.di2;

import net.zalrenor.app.MainActivity;

public final class AdCallbackHandler implements u3.f_2.h_2 {

    public final MainActivity activity;

    public AdCallbackHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * b and d both close the navigator and reset lastPauseTime to zero. a and c do nothing.
     */
    @Override
    public void b() {
        activity.getNavigator().navigateBack();
        activity.lastPauseTime = 0L;
    }

    @Override
    public void d() {
        activity.getNavigator().navigateBack();
        activity.lastPauseTime = 0L;
    }

    @Override
    public void a() {
    }

    @Override
    public void c() {
    }
}
