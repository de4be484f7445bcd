/*
 * Hooks a bottom-sheet dialog fragment into Hilt. A lazily created FragmentComponentManager
 * provides the component, and FragmentComponentManager.createContextWrapper wraps both the context
 * from getContext() and the layout inflater. Member injection is triggered from onAttach, where
 * each overload runs ensureContext before injectIfNeeded. All this state lasts for the life of the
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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BaseBottomSheetDialogFragment;

public abstract class HiltCustomScreenFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Cached after the first ensureContext and never cleared, so after detach it still wraps the
     * old base context.
     */
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    /**
     * Volatile plus the locked second null check in getComponentManager keep creation to one
     * manager per instance.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean contextDisabled;
    /**
     * Set to true before injecting, so a failed inject is not attempted again on a later attach.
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
        // A second attach must find the same activity behind the cached wrapper; a different one
        // makes checkState throw IllegalStateException.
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
        // Before any attach this returns null because the flag is still false. Once
        // isFragmentGetContextFixDisabled has returned true, the cached wrapper is returned even
        // when the base context is gone.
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

    /**
     * Invoked under componentLock at most once per instance; overriding it changes the manager
     * that every other method uses.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries the context from FragmentComponentManager.createContextWrapper into every view inflated
        // from it.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * The casts throw ClassCastException unless this is a NfcBannerFragment and generatedComponent() returns a
     * NfcFragmentInjector.
     */
    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((NfcFragmentInjector) generatedComponent()).inject((NfcBannerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Super's default factory goes to DefaultViewModelFactories.getFragmentFactory, and the
        // returned factory becomes this fragment's default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
