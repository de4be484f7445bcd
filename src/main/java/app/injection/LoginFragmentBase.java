/*
 * Base for LoginFragment that ties Hilt into the fragment lifecycle. On attach it wraps the host
 * context, then injects once through the LoginFragmentInjector taken from a lazily built
 * component. getContext and onGetLayoutInflater hand out wrapped contexts so lookups resolve
 * through the fragment component, and the default ViewModel factory is routed through Hilt. The
 * injected flag means repeated attaches inject only once.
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

import jp.co.valvilio.kc.rakutencardapp.android.login.view.ui.LoginFragment;

public abstract class LoginFragmentBase extends BaseAuthFragment2 implements GeneratedComponentManagerHolder {
    /**
     * Host context wrapped for Hilt; built by initComponentContext and never cleared in this
     * class.
     */
    private ContextWrapper contextWrapper;
    /**
     * Cached fragment getContext fix flag; when true, getContext keeps returning the wrapper even
     * after the fragment's own context is null.
     */
    private boolean isHiltContext;
    /**
     * Volatile so the unsynchronized first null check in componentManager sees a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initComponentContext() {
        // The null check makes this idempotent, so both onAttach overloads and getContext can call
        // it.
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
        // Set before injecting so a second onAttach call, which the two overloads can both make
        // for one attach, does not inject twice.
        if (!this.injected) {
            this.injected = true;
            ((LoginFragmentInjector) generatedComponent()).inject((LoginFragment) UnsafeCasts.unsafeCast(this));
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
        // The first attach has no wrapper to compare; later attaches must find the same activity
        // behind the saved wrapper, otherwise checkState throws.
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
