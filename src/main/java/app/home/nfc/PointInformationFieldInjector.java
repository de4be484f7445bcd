/*
 * Writes the given remote config manager into the point information fragment's public
 * remoteConfigService field.
 */
package app.home.nfc;

import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.view.ui.PointInformationFragment;
import app.remoteconfig.RemoteConfigManager;

public abstract class PointInformationFieldInjector {
  public static void setRemoteConfigService(PointInformationFragment pointInformationFragment, RemoteConfigManager remoteConfigManager) {
    pointInformationFragment.remoteConfigService = remoteConfigManager;
  }
}
