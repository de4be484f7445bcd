/*
 * Returns CampaignViewModelClassName's string as a provided value, and throws if it is ever null.
 */
package app.campaign.factory;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
public abstract class CampaignViewModelKey implements Factory {
  public static String getCampaignViewModelKey() {
    return (String) Preconditions.checkNotNullFromProvides(CampaignViewModelClassName.getCampaignViewModelClassName());
  }
}
