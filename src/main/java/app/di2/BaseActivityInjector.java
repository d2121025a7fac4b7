package app.di2;

import factories.ViewModelFactoryHelper;

/**
 * No members of its own; it only gathers the interfaces that ActivityInjectorImpl implements.
 */
public abstract class BaseActivityInjector implements ViewModelFactoryHelper.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.f_2.a_2, ge.a_2, ActivityAction {

}
