/*
 * Wires Hilt dependency injection into a fragment through a FragmentComponentManager. On attach it
 * wraps the host context in a component context wrapper, then injects the fragment's members once
 * through a PointUpFragmentInjector obtained from the component. The component manager is built
 * lazily under double-checked locking and shared by every caller. getContext and the layout
 * inflater both hand out wrapped contexts, so lookups made from this fragment reach its component.
 * The default ViewModel factory is also routed through Hilt.
 */
package pointup.view.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.auth.BaseAuthFragment2;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui.PointUpFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PointUpFragmentBase extends BaseAuthFragment2 implements GeneratedComponentManagerHolder {


    /*
     * コンポーネント用コンテキストラッパーを扱うためのフィールド
     */
    private ContextWrapper componentContext;
    /**
     * Holds the Hilt flag read when the wrapper is first built; getContext uses it to decide
     * whether the wrapper is still returned once the fragment has no host context.
     */
    private boolean contextCreated;

    /*
     * インジェクト済みフラグ
     */
    private boolean injected = false;

    /*
     * コンポーネントアクセサ ダブルチェック&シンクロ生成を行う
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * A dedicated lock object, so creating the manager never synchronizes on the fragment instance
     * itself.
     */
    private final Object componentLock = new Object();

    /**
     * Componentインスタンスの取得
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * コンテキストラッパー作成・取得
     */
    private void initComponentContext() {
        // Only the first call builds the wrapper; later calls from getContext or a second onAttach
        // reuse it.
        if (this.componentContext == null) {

            // コンポーネントマネージャのメソッドでコンテキストラッパーを生成する
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            // Hiltのフラグの値を取得、保持する
            this.contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * コンポーネントマネージャ作成・取得
     */
    protected FragmentComponentManager createComponentManager() {
        // Overridable factory hook; the locking in getComponentManager makes it run at most once
        // per fragment instance.
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        return getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {

        // The unsynchronized check skips locking once the manager exists. The second check inside
        // the lock stops two threads that both saw null from building two managers. The volatile
        // field keeps any thread from seeing a partly built manager.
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
     * DIフレームワークによるインジェクト
     */
    protected void injectMembers() {

        if (!injected) {
            // The flag is set before injecting, so the second of the two onAttach overloads, which
            // both call this, does not inject again.
            injected = true;

            PointUpFragmentInjector injector =
                    (PointUpFragmentInjector) generatedComponent();
            // Casting here requires every subclass to be a PointUpFragment, and requires generatedComponent() to
            // return a PointUpFragmentInjector.
            injector.injectPointUpFragment((PointUpFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /*
     * 以下、オーバーライド群
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injection, the same order the Activity overload uses.
        initComponentContext();
        injectMembers();
    }

    @Override
    public Context getContext() {
        // Returns null only while there is no host context and the stored flag is false; otherwise
        // it returns the wrapper, building it first if needed.
        if (super.getContext() == null && !contextCreated) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // On the first attach the wrapper is still null, so the check passes. A later attach fails
        // if the existing wrapper belongs to a different activity, for example when the same
        // instance is attached to a new activity.
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        injectMembers();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component wrapper around it, so views inflated for this
        // fragment get a context that can reach the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands Hilt the superclass factory as its delegate, so Hilt decides how each ViewModel is
        // created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
