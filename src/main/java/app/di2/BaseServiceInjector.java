/*
 * Abstract type with no members. It joins the app-level entry points: two fragment-context flags,
 * the retained-component builder entry point, application injection, and the boot and reminder
 * receiver injectors. A concrete implementer must supply every abstract method these interfaces
 * declare.
 */
package app.di2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import fragmentsupport.FragmentContextGuard;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import app.receivers.injection.BootedReceiverInjector;
import app.receivers.injection.ReminderReceiverInjector;

public abstract class BaseServiceInjector implements FragmentContextGuard.FragmentContextGuardFlag, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent, ApplicationInjector, BootedReceiverInjector,
        ReminderReceiverInjector {

}
