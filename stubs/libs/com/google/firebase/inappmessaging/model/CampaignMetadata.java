// Stand-in for Firebase In-App Messaging (see FirebaseInAppMessaging): the campaign a message belongs to.
package com.google.firebase.inappmessaging.model;

public class CampaignMetadata {
    private final String campaignName;

    public CampaignMetadata(String campaignName) {
        this.campaignName = campaignName;
    }

    public String getCampaignName() {
        return campaignName;
    }
}
