/*
 * Component contract for member injection into a RevolvingCompleteFragment.
 */
package app.revolving3;

import jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui.RevolvingCompleteFragment;

public interface RevolvingCompleteInjector {
  void inject(RevolvingCompleteFragment fragment);
}
