package app.menu.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.f_2;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BaseBottomSheetDialogFragment;

/**
 * Bottom-sheet base that injects a MenuBottomSheetFragment. A subclass of any other type fails the
 * cast in inject() with ClassCastException.
 */
public abstract class HiltAppFragmentBase extends BaseBottomSheetDialogFragment implements
    y9.b_2 {
  private ContextWrapper contextWrapper;

  private boolean hasHiltContext;

  private volatile f_2 componentManager;

  private final Object componentLock=new Object();

  private boolean injected = false;

  /**
   * Both onAttach overloads may run. ensureContext and inject each guard themselves, so their work
   * happens only once.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      hasHiltContext = t9.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When there is no attached context and the flag is false, callers get null instead of the
    // wrapper.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  public final f_2 getComponentManager() {
    // Double-checked locking on a volatile field means concurrent first calls still create only
    // one instance.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected f_2 createComponentManager(
      ) {
    return new f_2(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ComponentInjector injector = ((ComponentInjector) e());
      MenuBottomSheetFragment extFragment = (MenuBottomSheetFragment) y9.d_2.a(this);
      injector.injectView(extFragment);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
  }

  @Override
  public final Object e() {
    return getComponentManager().e();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return w9.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Re-attaching is allowed only to the same activity the wrapper was built from.
    y9.c_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
