/*
 * Hilt base for the card detail auth fragment. Both onAttach paths create a context wrapper and
 * then inject once, casting the generated component to CardComponent and this instance to
 * CardDetailFragment. A lazily created FragmentComponentManager, guarded by componentLock, backs
 * componentManager() and generatedComponent(). getContext, inflation and view-model creation are
 * routed through Hilt-provided wrappers and factories.
 */
package app.home.nfc;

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

import app.auth.BaseAuthFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Auth-fragment base that injects members once on first attach, using the component returned by
 * generatedComponent().
 */
public abstract class HiltDetailFragment extends BaseAuthFragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first initContextWrapper call. onAttach(Activity) uses it to verify the
   * host activity has not changed.
   */
  private ContextWrapper contextWrapper;

  /**
   * True when FragmentGetContextFix is disabled. getContext then returns the wrapper regardless of
   * the host context.
   */
  private boolean contextWrapperChecked;

  /**
   * Volatile for the double-checked creation in getComponentManager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Ensures injectCardDetailFragment runs at most once, even though both onAttach overloads call
   * inject.
   */
  private boolean injected = false;

  /**
   * Initializes the ContextWrapper lazily if it wasn't already initialized.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Must use super.getContext(); the overridden getContext would re-enter this method while
      // the wrapper is null.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    initContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null before attach, and after detach when the fix is enabled.
    if (super.getContext() == null && !contextWrapperChecked) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  /**
   * Returns the component manager for this.
   */

  @Override
  public final FragmentComponentManager componentManager() {
      return getComponentManager();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Inner check under the lock stops a second thread from replacing a manager the first
        // thread already built.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a fragment-bound wrapper so inflated views get this fragment's
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Creates the component manager. This method can be overridden to return a different component
   * manager if necessary.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Marked before injecting, so re-entry is a no-op. The cast throws ClassCastException unless
      // this instance is a CardDetailFragment.
      injected = true;
      ((CardComponent) generatedComponent()).injectCardDetailFragment((CardDetailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // Reattaching the same instance to a different activity fails here. On a first attach the
    // wrapper is null and the check passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");

    initContextWrapper();
    inject();
  }
}
