/*
 * Sets up Hilt for the message box screen on top of BaseAuthFragment2. It wraps the fragment
 * context so Hilt finds the fragment component, builds the component manager lazily, and injects
 * MessageBoxFragment's members exactly once. Both attach overloads set up the wrapper before
 * injecting. Inflation, getContext and the default view-model factory all pass through Hilt so
 * they reach the same component.
 */
package messagebox.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.auth.BaseAuthFragment2;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import jp.co.valvilio.kc.rakutencardapp.android.messagebox.view.ui.MessageBoxFragment;

public abstract class HiltMessageBoxFragmentBase extends BaseAuthFragment2
       implements GeneratedComponentManager {
    /**
     * Wrapper made at first attach and kept; reattaching to a different activity is rejected.
     */
    private ContextWrapper componentContext;
    /**
     * Read with the wrapper; it controls whether getContext returns null when detached.
     */
    private boolean isHiltContext;

  /**
   * Volatile so the lazily built manager is published to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      // Calls super.getContext(), since this class's getContext would call back into this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    // The base onAttach(Context) forwards to onAttach(Activity) when an activity hosts the
    // fragment, so the steps below may already have run and then do nothing.
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
      // Returns null while detached unless the flag was set; otherwise the stored wrapper.
      if(super.getContext() == null && !isHiltContext) {
          return null;
      }
      initComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a Hilt wrapper context tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the component manager responsible for caching the component for this Fragment.
   */
  public final FragmentComponentManager getComponentManager() {
    // The lock is only entered while the manager is null, and the inner check prevents a second
    // build.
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
   * Creates the component manager for this fragment. Override this method to provide a custom one.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the members of this fragment once through the generated component.
   */
  protected void inject() {
    if (!injected) {
      // Marked before injecting, so re-entry skips it and a failure is not retried.
      injected = true;
      ((MessageBoxFragmentInjector) generatedComponent()).inject((MessageBoxFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt wraps the default factory for view models requested from this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(final Activity activity) {
      super.onAttach(activity);

    ContextWrapper contextWrapper = componentContext;
    // Fails if the stored wrapper belongs to a different activity; the first attach passes on
    // null.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initComponentContext();
    inject();
  }
}
