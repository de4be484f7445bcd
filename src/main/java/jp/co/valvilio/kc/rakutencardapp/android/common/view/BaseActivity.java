/*
 * Base activity that builds an ActivityComponentManager on first use and injects MainActivity's
 * members once, as soon as the activity's context becomes available. The constructor registers
 * that listener. ComponentActivity dispatches context-available listeners at the start of
 * onCreate, so injection comes before the rest of the activity's creation. ViewModel creation
 * defaults to the factory from DefaultViewModelFactories.getActivityFactory, which is given the
 * superclass factory as a fallback.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import mainactivity.injection.MainActivityInjector;

public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager {

    /**
     * volatile so the manager created under the lock is visible to readers that skip the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    BaseActivity() {
        // The listener is registered in the constructor so it is already in place when onCreate
        // dispatches it.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context ctx) {
                injectIfNeeded();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's factory is passed as the fallback when building the activity factory
        // that getActivityFactory returns.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: only the first caller that gets through both null checks creates
        // the manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /** Hilt DI injection. */
    protected void injectIfNeeded() {
        if (!injected) {
            // Setting the flag first turns any repeated dispatch into a no-op.
            injected = true;
            ((MainActivityInjector) generatedComponent()).inject((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
