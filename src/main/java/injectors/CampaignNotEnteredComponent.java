package injectors;

import jp.co.valvilio.kc.rakutencardapp.android.campaign.view.ui.CampaignNotEnteredFragment;

/**
 * HiltNotEnteredCampaignFragment casts its generated component to this type and injects CampaignNotEnteredFragment through it.
 */
public interface CampaignNotEnteredComponent {
    void inject(CampaignNotEnteredFragment fragment);
}
