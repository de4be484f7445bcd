/*
 * Base fragment that wires Hilt injection into TutorialFragment. On attach, it wraps the context
 * in a component-aware ContextWrapper and injects exactly once through the generated component.
 * The component manager is created lazily under a lock. getContext and the layout inflater both
 * hand out wrappers tied to it. The default view model factory is routed through Hilt's fragment
 * factory, with the superclass factory as the delegate.
 */
package jp.co.valvilio.kc.rakutencardapp.android.tutorial.view.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import tutorialinjection.TutorialFragmentInjector;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    /**
     * volatile so that a manager published by one thread inside the lock is seen fully built by
     * threads that read it without the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Guards inject; both onAttach overloads can run for one attach, and injection must happen
     * only once.
     */
    private boolean injected;
    /**
     * Copied from the Hilt flag that says whether the getContext fix is disabled. When true,
     * getContext keeps returning the wrapper even after the base context becomes null.
     */
    private boolean isHiltContext;

    InjectableFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Builds the wrapper only once; later calls keep the first wrapper and flag.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Once detached, the base context is null. Null is then returned unless isHiltContext is
        // set.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a component-aware context, so views inflated by this fragment
        // see the Hilt wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking. The unlocked check skips the lock once the manager exists. The
     * second check inside the lock stops two racing threads from each creating a manager.
     */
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

    /**
     * Overridable hook; getComponentManager calls it once, under the lock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // The flag is set before the injector call, so a re-entrant call cannot inject twice. The
        // cast inside requires this instance to be a TutorialFragment.
        if (!this.injected) {
            this.injected = true;
            ((TutorialFragmentInjector) generatedComponent()).injectTutorialFragment((TutorialFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory can create view models from its own bindings and hands other requests to
        // the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment re-attached to another activity would keep a stale component context
        boolean sameActivity = true;
        // The check fails only when a wrapper already exists for a different activity. A first
        // attach, with no wrapper yet, always passes.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
