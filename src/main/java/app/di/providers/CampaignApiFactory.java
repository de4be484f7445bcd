package app.di.providers;

import app.campaign.api.ICampaignApi;
import app.di.ApiFactory;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class CampaignApiFactory implements ApiFactory {

    /**
     * Throws NullPointerException if the provider returns null, so callers never receive null.
     */
    public static ICampaignApi provide(CampaignApiProvider instance, Retrofit client){
        return (ICampaignApi) Preconditions.checkNotNullFromProvides(instance.provideCampaignApi(client));
    }
}
