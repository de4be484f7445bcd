/*
 * Fragment base class on BaseAuthFragment2 that injects a StatementFragment subclass through Hilt.
 * On attach it builds a component-aware wrapper of the host context, lazily creates one
 * FragmentComponentManager, and calls StatementFragmentInjector.injectStatementFragment once. The
 * context, the layout inflater and the default ViewModel factory all go through that component.
 */
package statement.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.auth.BaseAuthFragment2;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import jp.co.valvilio.kc.rakutencardapp.android.statement.view.statement.ui.StatementFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltStatementFragment extends BaseAuthFragment2 implements GeneratedComponentManager {

    private ContextWrapper componentContext;
    /**
     * Records whether Hilt's getContext fix is disabled; if so, getContext keeps serving the
     * cached wrapper after the host context is cleared.
     */
    private boolean contextChecked;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            // Runs only while no wrapper exists, so the wrapper and the flag are fixed by the
            // first host context.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and the fix is enabled; otherwise it
        // returns the wrapper, built if absent.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field plus componentLock make
        // createComponentManager run at most once per instance.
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

    protected void injectIfNeeded() {
        if (!this.injected) {
            // Marked before injecting, so a second onAttach overload or a repeat call cannot
            // inject twice; a wrong component or fragment type fails at the casts.
            this.injected = true;
            ((StatementFragmentInjector) generatedComponent()).injectStatementFragment((StatementFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to DefaultViewModelFactories, which wraps it as the
        // delegate for view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The first attach passes because no wrapper exists yet; a later one with a different
        // activity makes checkState throw.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }
}
