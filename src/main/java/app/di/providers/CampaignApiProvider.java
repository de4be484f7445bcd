/*
 * Turns a Retrofit client into an ICampaignApi implementation by calling Retrofit.create on the
 * interface.
 */
package app.di.providers;

import app.campaign.api.ICampaignApi;

import retrofit2.Retrofit;

public final class CampaignApiProvider  {
    public final ICampaignApi provideCampaignApi(final Retrofit client) {
        return (ICampaignApi) client.create((Class)ICampaignApi.class);
    }
}
