/*
 * Gives a fragment Hilt injection: it wraps the host context so component lookups work, builds the
 * fragment component manager lazily, and injects MelreNiaFragment's fields once. The wrapper made
 * in ensureContext is shared by getContext and both onAttach overloads, and the injected flag
 * stops a second attach from injecting again. Layout inflaters and the default view-model factory
 * are routed through the wrapper and Hilt's factory, so views and view models reach the same
 * component.
 */
package melrenia;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import jp.co.valvilio.kc.rakutencardapp.android.melrenia.view.ui.MelreNiaFragment;

/**
 * Sets up injection for MelreNiaFragment. A subclass of any other type fails the cast in
 * inject.
 */
public abstract class HiltMelreNiaBase extends BaseAuthFragment2 implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * When FragmentGetContextFix is disabled, this is true and getContext keeps returning the
     * wrapper even after the fragment's own context has become null.
     */
    private boolean hasBaseContext;
    private final Object componentLock = new Object();
    /**
     * Volatile, so the double-checked locking in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager = null;
    private boolean injected = false;

    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    public final FragmentComponentManager componentManager() {
        // The unlocked read skips componentLock once the manager exists, and the second read
        // inside the lock stops two threads from each creating one.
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

    protected void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the injector call, so if both onAttach overloads run during one
        // attach, only the first one injects.
        this.injected = true;
        ((MelreNiaFragmentInjector) generatedComponent()).injectMelreNiaFragment((MelreNiaFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context lets views inflated for this fragment
        // resolve the fragment's component.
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
        ContextWrapper contextWrapper = this.contextWrapper;
        // A first attach has no wrapper yet and always passes; a later attach whose activity
        // differs from the one in the existing wrapper fails the state check.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
