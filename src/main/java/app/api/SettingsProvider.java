package app.api;

import campaign.CampaignRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SettingsProvider implements Factory {

    public static CampaignRepository provideSettings(AppComponent appComponent) {
        // Delegates to the component with no inputs; a null result throws.
        return Preconditions.checkNotNullFromProvides(appComponent.campaignRepository());
    }

}
