/*
 * Makes a bottom-sheet dialog fragment take part in Hilt injection. It lazily creates a
 * FragmentComponentManager, wraps the fragment's context so lookups made through it reach the
 * fragment's component, and injects fields on attach. Both onAttach overloads build the context
 * wrapper before calling inject, and the injected flag stops a second attach from injecting again.
 * getContext and onGetLayoutInflater return wrapped contexts instead of the raw host context.
 */
package app.fragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BaseBottomSheetDialogFragment;

public abstract class HiltBaseFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    // context要素を取得するための要素
    private ContextWrapper componentContext;
    /**
     * Captured once, when the wrapper is built. When it is false and the host context is null,
     * getContext returns null instead of the wrapper.
     */
    private boolean componentContextLoaded;
    /**
     * volatile so that the double-checked creation in componentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    private void initializeComponentContext() {
        // Built only once, so a later attach keeps the first wrapper.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextLoaded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !componentContextLoaded) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    // Hiltから提供されるインスタンスを制御するためのクラス
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Hiltから提供されるインスタンスを取得するメソッド
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Hiltのコンポーネントからフィールドを一度だけ注入するメソッド
    protected void inject() {
        // The component must be a FragmentInjector and this fragment a ThemeSettingsFragment, or
        // the casts below throw ClassCastException.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((ThemeSettingsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context as well, so views inflated by this fragment see its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    // ここまでは要素の取得や初期化

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Activityと紐づけるためのメソッド。つまり、FragmentとActivityを結びつけるためのメソッド
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // If a wrapper is already tied to another activity, the fragment was reattached elsewhere,
        // and checkState then throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

}
