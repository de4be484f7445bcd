package app.base2;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.net.Proxy;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import app.api.ContextServicesModule;
import app.api.ContextTrackingProvider;
import app.api.NetworkModule;
import app.prefs.AppPreferences;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;

/**
 * The application component that Hilt's processor generates, written out: built once from the
 * application context (BaseApplication), it builds the activity-retained, activity, fragment,
 * view model and service components that the Hilt bases ask for. The singleton component is the
 * type that AppGlideModuleBase declares. It holds the bindings whose classes are in the build:
 * the main activity's injection (AppBaseActivity, MainActivityInjections), its shared view model
 * and the fragments' injectors (AppBaseComponent) are added here as those classes come in.
 */
public final class DaggerAppComponent {
    private DaggerAppComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public AppGlideModuleBase build() {
            Preconditions.checkBuilderRequirement(this.applicationContextModule, ApplicationContextModule.class);
            return new SingletonC(this.applicationContextModule);
        }
    }

    private static final class SingletonC extends AppGlideModuleBase {
        private final ApplicationContextModule applicationContextModule;
        private final NetworkModule networkModule = new NetworkModule();
        private final ContextServicesModule contextServicesModule = new ContextServicesModule();
        private final Provider<AppPreferences> appPreferences = DoubleCheck.provider(() -> ContextTrackingProvider.provideContextTracking(this.contextServicesModule,
                ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule())));

        SingletonC(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = applicationContextModule;
        }

        private ApplicationContextModule applicationContextModule() {
            return this.applicationContextModule;
        }

        /**
         * The application has no injected members.
         */
        @Override
        public void injectApp(RakutenCardApplication application) {
        }

        /**
         * The proxy that Glide's client goes through, from the proxy settings (none by default).
         */
        @Override
        public Proxy getProxy() {
            return this.networkModule.createProxy(this.appPreferences.get());
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder() {
                @Override
                public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                    return this;
                }

                @Override
                public ActivityRetainedComponent build() {
                    return new ActivityRetainedC(SingletonC.this);
                }
            };
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceComponentBuilder() {
                @Override
                public ServiceComponentBuilder service(Service service) {
                    return this;
                }

                @Override
                public ServiceComponent build() {
                    return new ServiceC();
                }
            };
        }
    }

    private static final class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        private final SingletonC singletonC;
        private final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

        ActivityRetainedC(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return this.lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = Preconditions.checkNotNull(activity);
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ActivityC(ActivityRetainedC.this.singletonC, this.activity);
                }
            };
        }
    }

    private static final class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
        private final SingletonC singletonC;
        private final Activity activity;

        ActivityC(SingletonC singletonC, Activity activity) {
            this.singletonC = singletonC;
            this.activity = activity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            return Collections.emptyMap();
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(this.singletonC);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                private Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = Preconditions.checkNotNull(fragment);
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentC(ActivityC.this, this.fragment);
                }
            };
        }
    }

    private static final class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
        private final ActivityC activityC;
        private final Fragment fragment;

        FragmentC(ActivityC activityC, Fragment fragment) {
            this.activityC = activityC;
            this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return this.activityC.getHiltInternalFactoryFactory();
        }
    }

    private static final class ServiceC implements ServiceComponent, GeneratedComponent {
    }

    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final SingletonC singletonC;

        ViewModelCBuilder(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new ViewModelC(this.singletonC);
        }
    }

    /**
     * The view models that Hilt creates, by class, with their providers.
     */
    private static final class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        private final SingletonC singletonC;

        ViewModelC(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            return Collections.emptyMap();
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }
}
