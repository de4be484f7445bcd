/*
 * Application base that owns the app-wide Dagger component and injects the application from it
 * once. An ApplicationComponentManager builds the component through a supplier tied to this
 * application's context. onCreate runs injectIfNeeded, which casts the component to AppInjector
 * and calls injectApp before the platform's own onCreate.
 */
package app.base2;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
        }
    });
    /**
     * Set before injecting, so any later call to injectIfNeeded does nothing.
     */
    private boolean injected = false;

    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((AppInjector) generatedComponent()).injectApp((RakutenCardApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection comes first so that injected members are ready when super.onCreate and later
        // code use them.
        injectIfNeeded();
        super.onCreate();
    }
}
