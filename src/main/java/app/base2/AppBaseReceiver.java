/*
 * Abstract type with no members that joins Hilt's ViewModelComponent with the entry point exposing
 * view-model factories.
 */
package app.base2;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppBaseReceiver implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
