/*
 * Component contract for member injection into a RevolvingInputFragment.
 */
package app.revolving3;

import jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui.RevolvingInputFragment;

public interface RevolvingInputInjector {
  void inject(RevolvingInputFragment fragment);
}
