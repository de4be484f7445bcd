/*
 * Connects the BelnoNorConfirmFragment subclass to Hilt. On attach it wraps the host context once,
 * then casts the fragment's component to ConfirmFragmentInjector and injects the fragment exactly
 * once. A lazily built component manager backs generatedComponent. The wrapped context backs
 * getContext, and the layout inflater and the default view-model factory are also routed through
 * Hilt.
 */
package belnonor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.auth.BaseAuthFragment2;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.view.BelnoNorConfirmFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BelnoNorConfirmFragmentBase extends BaseAuthFragment2 implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach or getContext call builds it, then kept for the instance's
   * lifetime.
   */
  private ContextWrapper hiltContext;
  /**
   * Set together with hiltContext. When true, getContext keeps returning the wrapper even after
   * the fragment's own context is gone.
   */
  private boolean hasOuterContext;

  private final Object componentManagerLock = new Object();
  /**
   * Volatile so the double-checked lock in componentManager hands other threads a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManagerCache;

  /**
   * Only the first call, made while hiltContext is null, builds the wrapper, so repeat attaches
   * reuse it.
   */
  private void ensureComponentContext() {
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasOuterContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // The context is set up before injection. Both steps are guarded, so a second attach repeats
    // neither.
    injectFragmentOnce();
  }

  @Override
  public Context getContext() {
    // Stays null while detached unless the context fix is disabled
    if (super.getContext() == null && !hasOuterContext) {
      return null;
    }
    // Builds the wrapper lazily if this runs before onAttach has done so.
    ensureComponentContext();
    return hiltContext;
  }

  public final FragmentComponentManager componentManager() {
    // The unlocked check skips the lock once a manager exists. The second check inside the lock
    // stops two threads from each creating one.
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /**
   * Overridable, and reached at most once per instance through componentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragmentOnce() {
    // The flag is set before inject runs, so a nested call during injection returns without
    // injecting twice.
    if (!injected) {
      injected = true;
      (((ConfirmFragmentInjector) generatedComponent())).inject(((BelnoNorConfirmFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The clone inflates views over a wrapper around this fragment rather than over the plain host
    // context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Instance initializers run before any lifecycle call, so this starts false.
   */
  private boolean injected = false;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is passed to Hilt's fragment factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = hiltContext;
    // Fails when an existing wrapper belongs to a different activity than the one now attaching,
    // since the cached wrapper would still point at the old one.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragmentOnce();
  }
}
