/*
 * Abstract type with no members that joins Hilt's activity component, the activity view-model
 * factory and creator entry points, the fragment component builder entry point and
 * MainActivityInjector, so one implementation answers to all of them.
 */
package app.base2;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import mainactivity.injection.MainActivityInjector;

public abstract class AppBaseActivity implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, MainActivityInjector {
}
