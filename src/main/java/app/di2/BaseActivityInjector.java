/*
 * Abstract type with no members. It joins Hilt's activity component, its view-model and
 * fragment-builder entry points, the generated-component marker, and ActivityAction.
 * ActivityInjectorImpl must implement all of their abstract methods.
 */
package app.di2;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivityInjector implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ActivityAction {

}
