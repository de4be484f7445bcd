/*
 * Abstract type with no members that joins several Hilt entry points (the fragment context flag
 * and the retained and service component builders) with AppInjector and the Glide module's
 * ProxyProvider. BaseApplication casts its component to AppInjector, so that interface has to stay
 * here.
 */
package app.base2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import jp.co.valvilio.kc.rakutencardapp.android.common.di.CustomGlideModule;

public abstract class AppGlideModuleBase implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, AppInjector, CustomGlideModule.ProxyProvider {
}
