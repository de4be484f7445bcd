/*
 * Base dialog fragment that runs dependency injection for AnnouncementDialogFragment: on attach it
 * builds a context wrapper from the lazily created FragmentComponentManager and, once per
 * instance, casts the generated component to AnnouncementInjector and calls inject. getContext and
 * onGetLayoutInflater hand out contexts wrapped by the same manager, and the default ViewModel
 * factory is wrapped by DefaultViewModelFactories.
 */
package announcement.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltDialogFragment extends DialogFragment implements GeneratedComponentManager {
  /**
   * volatile plus componentLock give double-checked creation in getComponentManager; the volatile
   * write makes a fully built manager visible to other threads, and the lock keeps two threads
   * from both creating one.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();
  private ContextWrapper componentContext;
  /**
   * Read from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
   * returning the wrapper even once super.getContext() is null.
   */
  private boolean disableContextWrapping;
  /**
   * The androidx Fragment's onAttach(Context) calls onAttach(Activity) when the host is an
   * activity, so both overrides below can run for one attach; this flag, set before inject is
   * called, keeps injection to one run per instance.
   */
  private boolean injected = false;

  HiltDialogFragment() {}

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((AnnouncementInjector) generatedComponent())
          .inject((AnnouncementDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }
  // End Hilt Injection Codes

  // Hilt Context related codes
  private void initializeComponentContext() {
    // The wrapper is created once, from super.getContext() as it is on the first call, and reused.
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextWrapping = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNeeded();
  }

  /**
   * Returns null only while super.getContext() is null and wrapping is not disabled. Otherwise it returns
   * the wrapper, creating it if needed.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableContextWrapping) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = componentContext;
    // The wrapper is built once and never replaced, so a later attach to a different activity is
    // refused with IllegalStateException; the first attach passes because the wrapper is still
    // null.
    Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNeeded();
  }
  // End Hilt Context related codes

  // Hilt LayoutInflater related codes
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater's own context, so views inflated through it see the fragment's
    // component context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
  // End Hilt LayoutInflater codes

  // Begin Hilt implementation
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }
  // End Hilt implementation

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory. AnnouncementDialogFragment's ViewModelFactoryProvider reads
    // requireActivity().getDefaultViewModelProviderFactory(), not this.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
