/*
 * Base for SecondPasswordFragment that connects it to Hilt. Each attach wraps the host context
 * through FragmentComponentManager and then injects the fragment once via the
 * SecondPasswordFragmentInjector from a component manager that is created on first use. Wrapped
 * contexts are returned from getContext and used for the layout inflater, and ViewModels get
 * Hilt's default factory. The injected flag stops a repeated attach from injecting again.
 */
package app.injection;



import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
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
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import jp.co.valvilio.kc.rakutencardapp.android.login.view.ui.SecondPasswordFragment;

public abstract class SecondPasswordFragmentBase extends BaseAuthFragment2 implements GeneratedComponentManagerHolder {
    /**
     * Hilt wrapper around the host context, created lazily by initComponentContext and not reset
     * anywhere in this class.
     */
    private ContextWrapper contextWrapper;
    /**
     * Stores whether the getContext fix is disabled; if so, getContext returns the wrapper even
     * once the fragment's own context is null.
     */
    private boolean isHiltContext;
    /**
     * Volatile so that the first, unlocked null check in componentManager never sees a partly
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initComponentContext() {
        // Because of this check, repeated calls from either onAttach or getContext create the
        // wrapper only once.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initComponentContext();
        return this.contextWrapper;
    }

    public final FragmentComponentManager componentManager() {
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

    protected void injectFragment() {
        // The flag is set before inject, so when both onAttach overloads run for one attach the
        // second call skips injection.
        if (!this.injected) {
            this.injected = true;
            ((SecondPasswordFragmentInjector) generatedComponent()).inject((SecondPasswordFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContextWrapper = this.contextWrapper;
        boolean sameActivity;
        String message = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        // With no saved wrapper this is the first attach; otherwise the activity behind the saved
        // wrapper must be the same one, or checkState throws.
        if (currentContextWrapper == null) {
            sameActivity = true;
        } else {
            Context foundActivity = FragmentComponentManager.findActivity(currentContextWrapper);
            sameActivity = foundActivity == activity;
        }
        Preconditions.checkState(sameActivity, message);
        initComponentContext();
        injectFragment();
    }
}
