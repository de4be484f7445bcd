/*
 * Base fragment that hooks a fragment into a Hilt fragment component and injects it as
 * LaunchPreferenceScreenFragment. On attach, either onAttach overload wraps the host context in a
 * component-aware ContextWrapper and then runs injection once. After that, getContext and the
 * layout inflater hand out that wrapped context. The component manager is built lazily on first
 * use and shared by generatedComponent and injection. The default ViewModel factory is routed
 * through Hilt's fragment factory.
 */
package jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import settingsui.LaunchPreferenceScreenFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltInjectedFragment2 extends Fragment implements GeneratedComponentManager {
    /**
     * Wrapped host context, built once by ensureContextWrapper and reused afterwards; null until
     * first built.
     */
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Copied from the get-context-fix flag when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    private boolean isGeneratedContext;
    /**
     * volatile so a thread that sees it non-null outside the lock also sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    HiltInjectedFragment2() {}

    /**
     * Builds the wrapper only on the first call, so later calls keep the first host context; both
     * fields are set together here and nowhere else.
     */
    private void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isGeneratedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads may run during one attach; the injected flag keeps injection to
        // a single call.
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attachment there is no wrapped context to hand out
        if (super.getContext() == null && !this.isGeneratedContext) {
            return null;
        }
        // Reached either with a host context present or with the flag set, and in the flag case
        // the wrapper already exists and is returned unchanged.
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a component-aware wrapper, so views inflated through it see
        // the wrapped context rather than the bare host.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Created lazily with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // The second null check inside the lock means createComponentManager runs at
                    // most once per instance.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook; whatever it returns is cached by getComponentManager for the fragment's
     * lifetime.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting, so a failure inside injection is not retried on a
            // later attach; the cast requires the runtime instance to be a
            // LaunchPreferenceScreenFragment.
            this.injected = true;
            ((LaunchPreferenceScreenFragmentInjector) generatedComponent()).injectLaunchPreferenceScreenFragment((LaunchPreferenceScreenFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory rather than replacing it, passing it to Hilt's
        // fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // Only a wrapper left from an earlier attach can mismatch; on first attach
        // componentContext is null and the check passes.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // Throws IllegalStateException with this message when the fragment is reattached to a
        // different activity, because the cached wrapper still points at the old one.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
