/*
 * Provides Hilt plumbing for a bottom sheet fragment. On attach it wraps the context, lazily
 * builds a FragmentComponentManager and injects the fragment once through the generated component.
 * getContext and onGetLayoutInflater hand out the component-aware wrapper, and Hilt's factory
 * wraps the default view model factory. The wrapper and the injected flag are set on the first
 * attach and never reset, so the fragment may only ever attach to one activity.
 */
package selectcard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BaseBottomSheetDialogFragment;

public abstract class HiltBaseCustomFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Cached after the first attach and never cleared; getContext keeps returning this instance.
     */
    private ContextWrapper contextWrapper;
    /**
     * True when the platform flag disables the get-context fix, which lets getContext keep
     * returning the cached wrapper even after super.getContext() becomes null.
     */
    private boolean contextChecked;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Runs only while the wrapper is unset, so both fields reflect the context of the first
     * attach.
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

    /**
     * Before any attach, super.getContext() is null and contextChecked is false, so this returns
     * null. Otherwise it creates the wrapper if needed and returns it; with the fix disabled, that
     * can be the old wrapper after a detach.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    /**
     * Double-checked locking on the volatile field builds the manager at most once per fragment,
     * even when threads race on the first call.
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
     * The flag is set before injecting, so a second onAttach call does not inject again. The
     * generated component is cast to SelectCardFragmentInjector and receives this fragment as a
     * SelectCardFragment2.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((SelectCardFragmentInjector) generatedComponent()).injectSelectCardFragment((SelectCardFragment2) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Gives views inflated for this fragment the fragment-bound context wrapper instead of the
     * plain inflater context.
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
        // The superclass default is passed in as the delegate that Hilt's fragment factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Throws IllegalStateException if an earlier attach already built a wrapper for a different
     * activity, because the cached wrapper and the injected state would otherwise still point at
     * the old activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }
}
