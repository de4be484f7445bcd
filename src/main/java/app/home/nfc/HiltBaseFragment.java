/*
 * Wires a fragment into Hilt. It lazily builds one FragmentComponentManager per instance and wraps
 * the fragment's context and layout inflater with FragmentComponentManager.createContextWrapper.
 * It performs member injection when the fragment attaches. Each onAttach overload runs
 * ensureContext and then injectIfNeeded. The wrapper, manager and injected flag live for the whole
 * instance.
 */
package app.home.nfc;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.auth.BaseAuthFragment2;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.HomeFragment;

/**
 * Base for HomeFragment. Injection runs at most once per instance, from whichever onAttach overload runs
 * first.
 */
public abstract class HiltBaseFragment extends BaseAuthFragment2 implements GeneratedComponentManagerHolder {
    /**
     * Created by the first ensureContext and never reset, so after detach it still wraps the first
     * host's context.
     */
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    /**
     * Volatile, so the unlocked read in getComponentManager sees a fully built manager from any
     * thread.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Holds the result of isFragmentGetContextFixDisabled, read on the first ensureContext; false
     * until then.
     */
    private boolean contextDisabled;
    /**
     * Set before the inject call, so an inject that throws is not retried on a later attach.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a second attach, the activity found behind the cached wrapper must be the new
        // activity. Otherwise checkState throws IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false, so this returns null. After detach it
        // returns null unless isFragmentGetContextFixDisabled returned true, in which case the
        // cached wrapper is returned.
        if (super.getContext() == null && !this.contextDisabled) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        return getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the context from FragmentComponentManager.createContextWrapper
        // instead of the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * This requires this instance to be a HomeFragment and generatedComponent() to return a HomeFragmentInjector;
     * otherwise the casts throw ClassCastException.
     */
    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((HomeFragmentInjector) generatedComponent()).inject((HomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes super's default factory to DefaultViewModelFactories.getFragmentFactory; view
        // models requested through this fragment's default factory use whatever that call returns.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
