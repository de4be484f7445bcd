/*
 * Supplies the fully qualified class name of CampaignViewModel as a constant string.
 */
package app.campaign.factory;

public abstract class CampaignViewModelClassName {
  public static String getCampaignViewModelClassName() {
    return "jp.co.valvilio.kc.rakutencardapp.android.campaign.viewmodel.CampaignViewModel";
  }
}
