package pan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.auth.BaseAuthFragment2;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.pan.PanDateOfBirthAndSmsInputFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Injection base for the card number's date-of-birth and SMS code input fragment. Injection runs in onAttach, so
 * injected fields are set before the subclass's later lifecycle steps.
 */
public abstract class HiltPanDateOfBirthAndSmsInputFragmentBase extends BaseAuthFragment2 implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean componentContextChecked;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    private boolean injected;

    public HiltPanDateOfBirthAndSmsInputFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // Before attach this returns null, unless the flag read in ensureComponentContext was
        // true; in that case the cached wrapper keeps being returned.
        if (super.getContext() == null && !this.componentContextChecked) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    /**
     * Builds the wrapper only once. Later calls keep the first wrapper even if the underlying
     * context changes.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
     * and the lock ensures only one manager is created.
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        // The flag limits injection to one run, even though both onAttach overloads call this. The
        // cast assumes this instance is a PanDateOfBirthAndSmsInputFragment.
        if (!this.injected) {
            this.injected = true;
            ((PanDateOfBirthAndSmsInputFragmentInjector) generatedComponent()).injectPanDateOfBirthAndSmsInputFragment((PanDateOfBirthAndSmsInputFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the component wrapper, so they can be injected
        // too.
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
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
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Attaching again to a different activity fails here, because the cached wrapper still
        // points at the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }
}
