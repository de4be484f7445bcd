package app.campaign.factory;

public abstract class CampaignViewModelKey implements hb.a_2 {
  /**
   * The key is derived from the class name string, so it changes whenever that string changes.
   */
  public static String getCampaignViewModelKey() {
    return (String) z9.b_2.c(CampaignViewModelClassName.getCampaignViewModelClassName());
  }
}
