package campaign;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.net.CookieManager;

import app.api.NetworkModule;
import app.di.providers.CampaignApiProvider;
import app.start.StandInServerRule;
import jp.co.valvilio.kc.rakutencardapp.android.campaign.model.data.CampaignData;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import networking.CentralCallAdapterFactory;
import okhttp3.JavaNetCookieJar;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The campaign screen's data from the card API, through the app's Retrofit client and result adapter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CampaignRepositoryTest {

    @Rule
    public final StandInServerRule stub = new StandInServerRule();

    @Test
    public void campaignDataListsTheMembersRunningCampaigns() throws Exception {
        // The session cookie of member01's sign-in goes with the next calls.
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new JavaNetCookieJar(new CookieManager())).build();
        client.newCall(new Request.Builder().url(stub.server.url() + "/card-ria/v2/authorization/login")
                .post(RequestBody.create("{\"parameter\":{\"userId\":\"member01\",\"pwd\":\"pass1234\"}}",
                        MediaType.get("application/json")))
                .build()).execute().close();

        NetworkModule network = new NetworkModule();
        CampaignRepository repository = new CampaignRepository(new CampaignApiProvider()
                .provideCampaignApi(network.createRetrofit(client, new CentralCallAdapterFactory(networking.CardApiClients.INSTANCE.getResultCodes()))));
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.getCampaignData(continuation));

        CampaignData data = (CampaignData) ((ResultData.Success) result).getData();
        // Two running campaigns not entered yet; the ended one is left out.
        assertEquals(2, data.getNotEnteredCampaignList().size());
        assertEquals(0, data.getEnteredCampaignList().size());
        assertEquals(2, data.getCategoryList().size());
    }
}
