/*
 * Declares one injection entry point for the point information fragment.
 */
package app.home.nfc;

import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.view.ui.PointInformationFragment;

public interface PointInformationInjector {
  void injectPointInformationFragment(PointInformationFragment fragment);
}
