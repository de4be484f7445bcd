/*
 * Hilt base for RevolvingInputFragment: attaching builds a FragmentComponentManager context
 * wrapper and injects the fragment once through the component from that manager. getContext and
 * the layout inflater both hand out the wrapped context, and the default ViewModel factory goes
 * through Hilt's fragment factory.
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

import jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui.RevolvingInputFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RevolvingInputFragment extends BaseAuthFragment2 implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Taken from the get-context-fix flag at wrapper creation; if false, getContext yields null
   * whenever the underlying context is null.
   */
  private boolean contextCreated;

  /**
   * Lazily created by componentManager; the volatile field and componentLock give double-checked
   * creation so callers share one manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Prevents a second injection when both onAttach overloads run for the same attach.
   */
  private boolean injected = false;

  /**
   * Only the first call creates the wrapper; afterwards it keeps pointing at the first host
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
      // Set first so a re-entrant inject returns immediately.
      injected = true;
      ((RevolvingInputInjector)generatedComponent()).inject((RevolvingInputFragment)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper so inflated views can reach this fragment's component.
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
    // Fails if the fragment is attached again to an activity other than the one its cached wrapper
    // belongs to.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
