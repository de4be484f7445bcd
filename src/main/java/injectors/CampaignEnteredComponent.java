package injectors;

import jp.co.valvilio.kc.rakutencardapp.android.campaign.view.ui.CampaignEnteredFragment;

/**
 * HiltEnteredCampaignFragment casts its generated component to this type and injects CampaignEnteredFragment through it.
 */
public interface CampaignEnteredComponent {
    void inject(CampaignEnteredFragment fragment);
}
