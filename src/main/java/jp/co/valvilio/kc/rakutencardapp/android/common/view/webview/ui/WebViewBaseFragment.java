/*
 * Base fragment that wires a WebViewFragment into Hilt. On attach it wraps the host context in a
 * component context and lazily builds one FragmentComponentManager. It then asks the component,
 * seen as a WebViewCallback, to bindWebView this fragment, and does this once. getContext and
 * onGetLayoutInflater hand out that wrapper, so lookups and inflated views resolve against the
 * fragment component. The wrapper and the injected flag are set on the first attach and kept for
 * the fragment's lifetime.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.webview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.webview.WebViewCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class WebViewBaseFragment extends Fragment implements GeneratedComponentManager {
    // ContextWrapper は必要になった時に初期化する
    private ContextWrapper componentContext;
    /**
     * Written once under componentLock. It is volatile so that a thread reading it without the
     * lock in getComponentManager sees a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before bindWebView runs, so a second call returns early even if the binding threw.
     */
    private boolean injected = false;
    // getContext の修正が無効化されているか
    private boolean componentContextChecked;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    WebViewBaseFragment() {
        super();
    }

    /**
     * Creates the wrapper only once. Later calls keep the first one even if the base context
     * changes, which is why onAttach(Activity) checks the activity first.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            // Wraps the current base context together with this fragment, so lookups through the
            // wrapper reach the fragment component.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same base context at creation time; later changes to the flag are not
            // picked up.
            componentContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * On the first attach, super.onAttach(Context) also calls onAttach(Activity) when an activity
     * hosts the fragment. The wrapper and injection are therefore already done by then, and the
     * two calls below change nothing.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Example: a detached fragment with the fix enabled (flag false) gets null, as a plain
        // Fragment would. With the fix disabled (flag true), the existing wrapper is still
        // returned after detach.
        if (super.getContext() == null && !componentContextChecked) {
            return null;
        }
        ensureComponentContext();

        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

        // Cloning keeps the inflater's settings but swaps in a wrapper bound to this fragment, so
        // views inflated here resolve dependencies from the fragment component.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Double-checked locking: the unlocked read is the fast path, and the second check inside
        // the lock stops two threads from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook, called only from inside the lock in getComponentManager, so it runs at
     * most once per fragment.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void inject() {
        // The guard keeps injection to one run, even though both onAttach methods call this.
        if (!injected) {
            injected = true;
            // The component must implement WebViewCallback and this fragment must be a
            // WebViewFragment; otherwise these casts throw ClassCastException.
            WebViewCallback webViewCallback = ((WebViewCallback) generatedComponent());
            webViewCallback.bindWebView((WebViewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the manager, creating the manager on the first call.
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models known to the component are created with
        // injected dependencies, while other view models fall back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Snapshot taken before ensureComponentContext runs. It is null on the first attach, so
        // the check passes; on a later attach the wrapper must resolve to the same activity.
        ContextWrapper activityContext = componentContext;
        // Throws IllegalStateException when the existing wrapper belongs to another activity,
        // because the wrapper is built only once and would keep pointing at the old activity.
        Preconditions.checkState(
                activityContext == null ||
                        dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(activityContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureComponentContext();
        inject();
    }
}
