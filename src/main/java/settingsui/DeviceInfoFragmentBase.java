/*
 * Connects DeviceInfoFragment to Hilt. On attach it wraps the fragment's context once, then
 * injects the fragment a single time through the component that a lazily created
 * FragmentComponentManager provides. getContext and onGetLayoutInflater hand out Hilt context
 * wrappers tied to this fragment, and the default view model factory is routed through
 * DefaultViewModelFactories. Both onAttach overloads wrap the context before injecting, and the
 * Activity overload also rejects an attach to a different activity than the one the wrapper was
 * built over.
 */
package settingsui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.auth.BaseAuthFragment2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.DeviceInfoFragment;

public abstract class DeviceInfoFragmentBase extends BaseAuthFragment2 implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    /**
     * volatile so that the double-checked locking in getComponentManager never hands another
     * thread a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Guards injectIfNecessary so the injector runs once per instance, however many times onAttach
     * is called.
     */
    private boolean injected;

    public DeviceInfoFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    private void injectContextIfNeeded() {
        // The wrapper is built only once. contextChecked records the FragmentGetContextFix result
        // for the context at that moment.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectContextIfNeeded();
        this.injectIfNecessary();
    }

    @Override
    public Context getContext() {
        // Returns null only when super.getContext() is null and the recorded flag is false. Otherwise it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        } else {
            this.injectContextIfNeeded();
            return this.contextWrapper;
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // The unlocked first read skips synchronization once the manager exists. The second read
        // under the lock stops two concurrent first callers from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Subclasses may override this. getComponentManager calls it at most once and caches the
     * result.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!this.injected) {
            // The flag is set before the injector call, so an injection that throws is not retried
            // on a later attach.
            this.injected = true;
            ((DeviceInfoFragmentInjector)this.generatedComponent()).injectDeviceInfoFragment((DeviceInfoFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone's context wraps the inflater together with this fragment, so views inflated
        // through it get the wrapped context rather than the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is given the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity;
        ContextWrapper wrapper = this.contextWrapper;
        // Example: on the first attach the wrapper is still null and the check passes. If the
        // wrapper was built over activity A and activity B is now passed, sameActivity is false
        // and checkState throws IllegalStateException.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectContextIfNeeded();
        this.injectIfNecessary();
    }
}
