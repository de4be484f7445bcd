/*
 * Hilt base for RevolvingCompleteFragment: attaching wraps the host context through
 * FragmentComponentManager and injects the fragment once from that manager's component. getContext
 * and onGetLayoutInflater both expose the wrapped context, and the default ViewModel factory is
 * routed through Hilt's fragment factory.
 */
package app.revolving3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.auth.BaseAuthFragment2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.lifecycle.ViewModelProvider;

import jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui.RevolvingCompleteFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RevolvingCompleteFragment extends BaseAuthFragment2 implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Copied from the get-context-fix flag when the wrapper is first built; while it is false,
   * getContext returns null once the host context is gone.
   */
  private boolean contextCreated;

  /**
   * Built lazily by componentManager with double-checked locking on componentLock; volatile makes
   * the published instance visible to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call inject, so this flag limits member injection to one run per
   * instance.
   */
  private boolean injected = false;

  /**
   * Creates the wrapper only once, so later attaches reuse the wrapper made for the first host
   * context.
   */
  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextCreated)
      return null;
    ensureContext();
    return componentContext;
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null)
      synchronized (componentLock) {
        if (componentManager == null)
          componentManager = createComponentManager();
      }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the component call, so a re-entrant inject returns without
      // injecting twice.
      injected = true;
      ((RevolvingCompleteInjector)generatedComponent()).inject((RevolvingCompleteFragment)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a wrapper over the inflater's context, letting them reach this fragment's
    // component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach((Activity)activity);
    ContextWrapper contextWrapper = componentContext;
    // A fragment reattached to a new activity would still hold the wrapper for the old one, so
    // this throws unless the cached wrapper's activity is the one now attaching.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
