/*
 * A single-method contract, implemented by the component, that injects a PointUpFragment's
 * members.
 */
package pointup.view.injection;

import jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui.PointUpFragment;

public interface PointUpFragmentInjector {
    void injectPointUpFragment(PointUpFragment pointUpFragment);
}
