/*
 * Gets an ICampaignApi from CampaignApiProvider for a given Retrofit client and rejects a null
 * result through checkNotNullFromProvides.
 */
package app.di.providers;

import app.campaign.api.ICampaignApi;
import dagger.internal.Factory;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class CampaignApiFactory implements Factory {

    public static ICampaignApi provide(CampaignApiProvider instance, Retrofit client){
        return (ICampaignApi) Preconditions.checkNotNullFromProvides(instance.provideCampaignApi(client));
    }
}
