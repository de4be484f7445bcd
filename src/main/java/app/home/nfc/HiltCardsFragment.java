/*
 * Hilt base for an auth fragment. On attach it wraps the host context and then calls inject, which
 * hands this instance, cast to ReductionPointDialogFragment, to the generated component viewed as
 * HomeCardCallback. The FragmentComponentManager is built lazily behind a double-checked lock and
 * shared by componentManager() and generatedComponent(). The inflater, getContext and the default
 * view-model factory all go through Hilt wrappers.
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
 * Auth-fragment base that injects members once on first attach, through the component returned by
 * generatedComponent().
 */
public abstract class HiltCardsFragment extends BaseAuthFragment implements GeneratedComponentManagerHolder {
  /**
   * Non-null once initialized. onAttach(Activity) compares its activity with the new one to detect
   * reattachment.
   */
  private ContextWrapper contextWrapper;

  /**
   * Holds the FragmentGetContextFix result. When the fix is disabled, getContext still returns the
   * wrapper after the host context is gone.
   */
  private boolean contextWrapperChecked;

  /**
   * Volatile so that the lock-free read in getComponentManager never sees a partly constructed
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject. Both onAttach overloads reach it, but members are injected only once per
   * instance.
   */
  private boolean injected = false;

  /**
   * Initializes the ContextWrapper lazily if it wasn't already initialized.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Reads super.getContext() directly, because the overridden getContext would call back into
      // this method and recurse.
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
    // The result is null while the host context is null, unless the fix is disabled.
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
        // Rechecked inside the lock so that concurrent first calls produce a single manager.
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
    // Wraps the inflater's own context for this fragment, so inflated views see the
    // fragment-scoped context.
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
      // The flag is set first, so a nested inject call is ignored. The explicit cast throws
      // ClassCastException unless the subclass is a ReductionPointDialogFragment.
      injected = true;
      ((HomeCardCallback) generatedComponent()).onCardSelected((ReductionPointDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to the superclass factory, wrapped by Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // The check fails when a previously attached instance is attached to another activity. It
    // passes when the wrapper is still null.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");

    initContextWrapper();
    inject();
  }
}
