/*
 * Component contract for member injection into a RevolvingConfirmFragment.
 */
package app.revolving3;

import jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui.RevolvingConfirmFragment;

public interface RevolvingConfirmInjector {
  void inject(RevolvingConfirmFragment fragment);
}
