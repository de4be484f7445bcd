/*
 * Hooks SettingsFragment into Hilt. Attaching builds a context wrapper once and then injects the
 * fragment a single time via the component of a FragmentComponentManager that is created on first
 * use. getContext and onGetLayoutInflater supply Hilt wrappers tied to this fragment, and the
 * default view model factory is wrapped by DefaultViewModelFactories. Both onAttach overloads wrap
 * first and inject second, and the Activity overload throws if the activity differs from the one
 * behind the existing wrapper.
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

import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.SettingsFragment;

public abstract class SettingsFragmentBase extends BaseAuthFragment2 implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    /**
     * volatile so that the double-checked lock in getComponentManager cannot expose a
     * half-initialized manager to another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Ensures the injector runs only once per instance, even though both onAttach overloads call
     * injectIfNecessary.
     */
    private boolean injected;

    public SettingsFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    private void injectContextIfNeeded() {
        // Creates the wrapper a single time. contextChecked stores what FragmentGetContextFix
        // reports for the context at that call.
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
        // Null is returned only when super.getContext() is null and the stored flag is false. Otherwise the
        // wrapper is built on demand and returned.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        } else {
            this.injectContextIfNeeded();
            return this.contextWrapper;
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // After the manager exists, this check returns without locking. The check repeated inside
        // the lock stops two simultaneous first calls from creating separate managers.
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
     * Replaceable by subclasses. It is called at most once, because getComponentManager caches its
     * result.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!this.injected) {
            // The flag is set first, so an injection failure is not retried on any later attach.
            this.injected = true;
            ((SettingsFragmentInjector)this.generatedComponent()).injectSettingsFragment((SettingsFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater's context wraps the original inflater along with this fragment, so
        // inflated views get that wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate of Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity;
        ContextWrapper wrapper = this.contextWrapper;
        // Example: the first attach has no wrapper and passes. A wrapper made over activity A,
        // followed by an attach to activity B, sets sameActivity to false, and checkState throws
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
