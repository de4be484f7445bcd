/*
 * Hilt base for a bottom-sheet dialog fragment. Both onAttach overloads build a context wrapper
 * from the host context and then run inject, which passes this instance, cast to
 * SecurityOptionsFragment, to the generated component viewed as TrackingCallback. The component
 * comes from a FragmentComponentManager that is created lazily under componentLock and reused by
 * componentManager() and generatedComponent(). getContext, the layout inflater and the default
 * view-model factory are all routed through Hilt wrappers rather than the raw host context.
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BaseBottomSheetDialogFragment;

/**
 * Bottom-sheet base that wraps the context and injects members on the first attach, using the
 * component returned by generatedComponent().
 */
public abstract class HiltBaseFragment2 extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once by initContextWrapper and never reset here. onAttach(Activity) also reads it to
   * tell a first attach (null) from a repeat one.
   */
  private ContextWrapper contextWrapper;

  /**
   * Caches whether FragmentGetContextFix is disabled for the host. When true, getContext keeps
   * returning the wrapper even after super.getContext() becomes null.
   */
  private boolean contextWrapperChecked;

  /**
   * Volatile so that the unlocked first check in getComponentManager sees a fully built manager
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call inject, so this flag limits the component call to one per
   * instance.
   */
  private boolean injected = false;

  /**
   * Initializes the ContextWrapper lazily if it wasn't already initialized.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext() rather than this class's getContext. That method calls
      // initContextWrapper while the wrapper is still null, so calling it here would recurse.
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
    // Before attach, or after detach while the fix is enabled, the result is null. Otherwise the
    // wrapper is created if needed and returned.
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
        // Second check under the lock: if two threads pass the first check together, only the
        // first to enter creates the manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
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
      // The flag is set before the component call, so a re-entrant inject does nothing. The cast
      // fails with ClassCastException if the concrete subclass is not a SecurityOptionsFragment.
      injected = true;
      ((TrackingCallback) generatedComponent()).attachTo((SecurityOptionsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is cloned around a wrapper of its own context, so views inflated for this
    // fragment get a context tied to it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
    // A fragment reattached to a different activity fails this check with an
    // IllegalStateException. A first attach passes because the wrapper is still null.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");

    // Same order as onAttach(Context). A repeat call changes nothing because the wrapper and the
    // injected flag are already set.
    initContextWrapper();
    inject();
  }
}
