/*
 * Connects a bottom-sheet dialog fragment to Hilt. A lazily built FragmentComponentManager per
 * instance supplies the component, and FragmentComponentManager.createContextWrapper wraps the
 * fragment's context and inflater. Injection runs when the fragment attaches, with either onAttach
 * overload calling ensureContext and then injectIfNeeded.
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

public abstract class HiltCustomFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    /**
     * Built at most once through double-checked locking on componentLock; volatile makes the
     * unlocked read see the finished object.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean contextDisabled;
    /**
     * Flipped before the component is used, so later attaches skip injection even if the first
     * attempt threw.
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
        // Rejects a re-attach to a different activity than the one behind the cached wrapper by
        // throwing IllegalStateException.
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
            // The flag is captured together with the wrapper, and only on the first call.
            this.contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment has no base context. The exception is when
        // isFragmentGetContextFixDisabled returned true, in which case the wrapper cached with it
        // is returned.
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
        // Views inflated through the clone receive the wrapped context rather than the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Casts generatedComponent() to CardCallback and hands this instance, cast to
     * HomeServicesFragment, to onCardSelected. Either cast throws ClassCastException if the types
     * do not match.
     */
    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((CardCallback) generatedComponent()).onCardSelected((HomeServicesFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
