/*
 * Hilt base for RevolvingConfirmFragment: on attach it wraps the host context via
 * FragmentComponentManager and injects the fragment a single time from that manager's component.
 * The wrapped context is what getContext returns and what onGetLayoutInflater clones into, and
 * ViewModel creation defaults to Hilt's fragment factory.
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

import jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui.RevolvingConfirmFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RevolvingConfirmFragment extends BaseAuthFragment2 implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Set from the get-context-fix flag when the wrapper is built; when false, getContext returns
   * null after the fragment loses its host context.
   */
  private boolean contextCreated;

  /**
   * Created on the first componentManager call using double-checked locking on componentLock;
   * volatile publishes it safely across threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps injection to one pass even though both onAttach overloads reach inject.
   */
  private boolean injected = false;

  /**
   * Builds the wrapper only while none exists, tying it to the first host context seen.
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
      // Marked before injecting so a nested call to inject does nothing.
      injected = true;
      ((RevolvingConfirmInjector)generatedComponent()).inject((RevolvingConfirmFragment)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment see a context wrapper that leads back to its component.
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
    // Throws when a second attach brings a different activity than the one the existing wrapper
    // was built for.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
