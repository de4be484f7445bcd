/*
 * Base for the push messaging service that builds a ServiceComponentManager on first use and
 * injects the service's members once, during onCreate. generatedComponent goes through the lazily
 * created manager, and injectIfNeeded casts that component to PushServiceInjector and the service
 * to RakutenCardMessagingService. Injection runs before the superclass's onCreate.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.util.pushnotification;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.notification.PushServiceInjector;

public abstract class BaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {

    /**
     * volatile so a manager published by one thread is fully visible to threads that read it
     * without the lock.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    BaseMessagingService() {
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injecting first means injected members are set before the superclass's creation logic
        // runs.
        injectIfNeeded();
        super.onCreate();
    }

    public final ServiceComponentManager getComponentManager() {
        // Double-checked locking: the unlocked check is the fast path, and the second check inside
        // the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the inject call, so later calls do nothing, even if that call
            // throws.
            this.injected = true;
            ((PushServiceInjector) generatedComponent()).inject((RakutenCardMessagingService) UnsafeCasts.unsafeCast(this));
        }
    }
}
