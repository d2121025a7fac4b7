package app.di2;

import fragmentsupport.FragmentContextGuard;

import app.receivers.injection.BootedReceiverInjector;
import app.receivers.injection.ReminderReceiverInjector;

/**
 * Empty base combining the application and receiver injector interfaces.
 */
public abstract class BaseServiceInjector implements FragmentContextGuard.FragmentContextGuardFlag,
        dagger.hilt.android.internal.managers.c_2.a_2, ge.a_2, ApplicationInjector, BootedReceiverInjector,
        ReminderReceiverInjector {

}
