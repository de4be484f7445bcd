/*
 * Wires PushNotificationSettingsFragment into Hilt. The first attach wraps the context, and the
 * fragment is then injected once using the component from a FragmentComponentManager that is
 * created lazily under a lock. The overrides of getContext and onGetLayoutInflater expose Hilt
 * wrappers tied to this fragment, and the default view model factory is wrapped by
 * DefaultViewModelFactories. Each onAttach overload wraps before it injects, and the Activity
 * variant fails fast if the fragment is attached to an activity other than the one its wrapper
 * came from.
 */
package settingsui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.auth.BaseAuthFragment2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.PushNotificationSettingsFragment;

public abstract class PushNotificationSettingsFragmentBase extends BaseAuthFragment2 implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    /**
     * volatile is what makes the double-checked lock in getComponentManager publish a completely
     * constructed manager across threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Keeps the injector from running more than once for this instance, whichever onAttach
     * overload calls injectIfNecessary.
     */
    private boolean injected;

    public PushNotificationSettingsFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    private void injectContextIfNeeded() {
        // The wrapper is made once, on the first call. contextChecked saves the
        // FragmentGetContextFix result for the context available then.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectContextIfNeeded();
        this.injectIfNecessary();
    }

    @Override
    public Context getContext() {
        // Returns null only if super.getContext() is null and the saved flag is false. In every other case
        // the wrapper is created if missing and returned.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        } else {
            this.injectContextIfNeeded();
            return this.contextWrapper;
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Once the manager is set, the first null test avoids taking the lock. The second test
        // under the lock keeps racing first callers from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Hook that subclasses can replace. getComponentManager invokes it no more than once and keeps
     * the result.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!this.injected) {
            // Because the flag flips before injection, an exception thrown by the injector leaves
            // the fragment marked as injected and no retry happens.
            this.injected = true;
            ((PushNotificationSettingsFragmentInjector)this.generatedComponent()).injectPushNotificationSettingsFragment((PushNotificationSettingsFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The returned inflater is a clone whose context wraps the original inflater with this
        // fragment, so inflated views see that wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory to delegate to.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity;
        ContextWrapper wrapper = this.contextWrapper;
        // Example: with no wrapper yet, the check passes on the first attach. A wrapper built over
        // activity A followed by an attach to activity B makes sameActivity false, and checkState
        // then throws IllegalStateException.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectContextIfNeeded();
        this.injectIfNecessary();
    }
}
