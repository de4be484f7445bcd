package pointrepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.net.CookieManager;

import app.api.NetworkModule;
import app.start.StandInServerRule;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PointInfoData;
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

/** The point information screen's data from the card API, through the app's Retrofit client and result adapter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PointInfoRepositoryTest {

    @Rule
    public final StandInServerRule stub = new StandInServerRule();

    @Test
    public void pointInformationCarriesTheMembersUsedPointsAndCashSection() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new JavaNetCookieJar(new CookieManager())).build();
        client.newCall(new Request.Builder().url(stub.server.url() + "/card-ria/v2/authorization/login")
                .post(RequestBody.create("{\"parameter\":{\"userId\":\"member01\",\"pwd\":\"pass1234\"}}",
                        MediaType.get("application/json")))
                .build()).execute().close();

        PointInfoRepository repository = new PointInfoRepository(new NetworkModule()
                .createRetrofit(client, new CentralCallAdapterFactory(networking.CardApiClients.INSTANCE.getResultCodes())).create(IPointInfoApi.class));
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.fetch(continuation));

        PointInfoData data = (PointInfoData) ((ResultData.Success) result).getData();
        assertEquals("120", data.getTotalReductionPoint());
        // member01 holds no cash: the section that offers it, and not the one for paying with it.
        assertNotNull(data.getPointNoCashNoPay());
        assertNull(data.getPointCashNoPay());
        assertEquals(1, data.getPointCpn().getCpnBanner().size());
    }
}
