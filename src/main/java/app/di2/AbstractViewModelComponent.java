/*
 * Abstract base joining Hilt's generated-component, view-model factory entry point and view-model
 * component interfaces, with no members.
 */
package app.di2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AbstractViewModelComponent implements GeneratedComponent, ViewModelFactoriesEntryPoint, dagger.hilt.android.components.ViewModelComponent {
}
