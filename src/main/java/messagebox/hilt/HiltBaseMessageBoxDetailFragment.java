/*
 * Sets up Hilt for the message box detail screen. It wraps the fragment's context so Hilt can find
 * the fragment component, builds that component lazily, and injects the members of the concrete
 * detail fragment. Both onAttach overloads create the wrapped context first and then inject. The
 * injected flag limits injection to one run per instance. Layout inflation, getContext and the
 * default view-model factory all go through Hilt, so views and view models made from this fragment
 * reach the same component.
 */
package messagebox.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import jp.co.valvilio.kc.rakutencardapp.android.messagebox.view.ui.MessageBoxBaseFragment;

import jp.co.valvilio.kc.rakutencardapp.android.messagebox.view.ui.MessageBoxDetailFragment;

public abstract class HiltBaseMessageBoxDetailFragment extends MessageBoxBaseFragment
       implements GeneratedComponentManager {
    /**
     * Built once on first attach and kept afterwards; later attaches check that it still points at
     * the same activity.
     */
    private ContextWrapper componentContext;
    /**
     * Flag read from the same base context when the wrapper is built. getContext uses it to decide
     * whether to return null while detached.
     */
    private boolean isHiltContext;

  /**
   * Volatile so the double-checked locking in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext() because this class's getContext calls this method and would
      // recurse.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    // The AndroidX base onAttach(Context) forwards to onAttach(Activity) when a host activity
    // exists. The overload below may therefore already have built the wrapper and injected, and
    // then the two calls that follow do nothing.
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
      // While detached the base context is null, and null is returned unless the flag was set.
      // With the flag set, the existing wrapper is returned even after detach.
      if(super.getContext() == null && !isHiltContext) {
          return null;
      }
      initComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt wrapper so views inflated for this fragment can resolve the
    // fragment component.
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
    // The lock is taken only while the manager is still null. The second check stops two racing
    // threads from each building one.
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
      // The flag is set before the call, so a re-entrant call does not inject twice, and a failed
      // injection is not retried.
      injected = true;
      ((MessageBoxDetailFragmentInjector) generatedComponent()).inject((MessageBoxDetailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the base default factory to Hilt and uses the factory Hilt returns for this fragment's
    // view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);

    ContextWrapper contextWrapper = componentContext;
    // A retained fragment reattached to another activity would still hold a wrapper bound to the
    // old one, and the check fails in that case. On first attach the wrapper is null and the check
    // passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initComponentContext();
    inject();
  }
}
