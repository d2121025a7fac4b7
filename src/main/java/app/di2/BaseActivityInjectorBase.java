package app.di2;

import activityguard.ActivityContextGuard;

/**
 * No members; ActivityRetainedComponentImpl gets these interfaces through it.
 */
public abstract class BaseActivityInjectorBase implements ActivityContextGuard,
        dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, ge.a_2 {

}
