/*
 * Holds the same Hilt attach and injection sequence on top of BaseAuthFragment2. The first attach
 * creates a context wrapper and injects through SelectCardFragmentComponent, and the component
 * manager is built lazily on first request. Context and inflater requests are routed through the
 * wrapper, and the default view model factory is wrapped by Hilt. Because none of this state is
 * ever reset, reattaching to another activity is rejected.
 */
package selectcard;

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
import jp.co.valvilio.kc.rakutencardapp.android.selectcard.view.SelectCardFragment;

public abstract class HiltBaseFragment extends BaseAuthFragment2 implements GeneratedComponentManager {
    /**
     * Built once on the first attach and reused for every later getContext and findActivity check.
     */
    private ContextWrapper contextWrapper;
    /**
     * Records whether the get-context fix is disabled; when true, getContext returns the cached
     * wrapper even while the fragment has no base context.
     */
    private boolean contextChecked;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The null check keeps the first attach's context; later calls leave both fields untouched.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Returns null only when the base context is missing and the fix flag is not set; in every
        // other case the wrapper is built if absent and then returned.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    /**
     * The volatile read skips the lock once the manager exists; the second null check inside the
     * lock stops two threads from each creating one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Marked before the component call, so repeated onAttach calls inject at most once. The
     * component receives this fragment cast to SelectCardFragment.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((SelectCardFragmentComponent) generatedComponent()).injectSelectCardFragment((SelectCardFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Rewraps the inflater so that layouts inflated by this fragment see the fragment's
     * component-aware context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        // Fails fast when an existing wrapper belongs to an activity other than the one now
        // attaching.
        super.onAttach(activity);
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }
}
