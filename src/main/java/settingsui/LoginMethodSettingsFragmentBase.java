/*
 * Ties LoginMethodSettingsFragment into Hilt. Attaching wraps the base context once and then
 * injects the fragment exactly once through the component held by a lazily built
 * FragmentComponentManager. getContext and onGetLayoutInflater return context wrappers bound to
 * this fragment, and the default view model factory goes through DefaultViewModelFactories. In
 * both onAttach overloads the context is wrapped before injection, and the Activity overload
 * additionally refuses a second attach to a different activity.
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

import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.LoginMethodSettingsFragment;

public abstract class LoginMethodSettingsFragmentBase extends BaseAuthFragment2 implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    /**
     * Declared volatile so that a manager published by the double-checked lock in
     * getComponentManager is seen fully constructed by other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Makes injectIfNecessary a one-time step per fragment instance, even across repeated onAttach
     * calls.
     */
    private boolean injected;

    public LoginMethodSettingsFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    private void injectContextIfNeeded() {
        // The wrapper is created on the first call only. contextChecked keeps the
        // FragmentGetContextFix result taken at that moment.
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
        // Gives null only when super.getContext() is null and the stored flag is false. Otherwise it
        // ensures the wrapper exists and returns it.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        } else {
            this.injectContextIfNeeded();
            return this.contextWrapper;
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // The fast path reads without locking once the manager is set. The repeated null test
        // inside the lock ensures that only one manager is created when first calls race.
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
     * Overridable factory hook. Its result is cached by getComponentManager, so it is called at
     * most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!this.injected) {
            // Setting the flag ahead of the injector call means a failed injection is not
            // attempted again on a later attach.
            this.injected = true;
            ((LoginMethodSettingsFragmentInjector)this.generatedComponent()).injectLoginMethodSettingsFragment((LoginMethodSettingsFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a context that wraps the original inflater and this
        // fragment, and views inflated through it receive that wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate into Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity;
        ContextWrapper wrapper = this.contextWrapper;
        // Example: if the wrapper is null on the first attach, the check passes. If it was created
        // over activity A and activity B arrives, sameActivity becomes false and checkState throws
        // IllegalStateException.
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
