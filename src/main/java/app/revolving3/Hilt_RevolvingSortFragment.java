/*
 * Hilt base for RevolvingSortFragment, built on the bottom-sheet dialog base class: attaching
 * wraps the host context through FragmentComponentManager and injects the sheet once from that
 * manager's component. getContext and onGetLayoutInflater return the wrapped context, and
 * ViewModel creation defaults to Hilt's fragment factory.
 */
package app.revolving3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BaseBottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RevolvingSortFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Copied from the get-context-fix flag when the wrapper is made; when false, getContext returns
   * null once the host context is gone.
   */
  private boolean contextCreated;

  /**
   * Created on demand by componentManager with double-checked locking on componentLock; volatile
   * ensures other threads see the finished instance.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call inject; this flag makes only the first call inject.
   */
  private boolean injected = false;

  /**
   * The wrapper is made once and then reused, bound to the first host context.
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
      // Set ahead of the component call so a re-entrant inject is ignored.
      injected = true;
      ((RevolvingSortInjector)generatedComponent()).inject((RevolvingSortFragment)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a wrapper context that can reach this fragment's component.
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
    // Throws if a later attach comes from a different activity than the cached wrapper's.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
