/*
 * Thin data source for the home screen: each getter forwards the caller's Continuation unchanged
 * to one Retrofit endpoint and returns its Object result, which is either the ResultData or the
 * coroutine suspension marker. Three calls go through HomeApi and the static-file call goes
 * through HomeStaticFileApi. No result is cached or transformed here.
 */
package home.network;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.StaticFileRequest;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.customermeasuresinfo.CustomerMeasuresData;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeData;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomePointDialogModalResponse;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.utilizable.UtilizableLimitData;

import kotlin.coroutines.Continuation;

public final class HomeRepository {
    private final HomeApi homeApi;
    private final HomeStaticFileApi staticFileApi;
    private final Context context;

    public HomeRepository(HomeApi iHomeApi, HomeStaticFileApi iHomeStaticFileApi, Context context) {
        // These checks throw at construction when any argument is null, so the getters can call
        // through the APIs without checking them again.
        Intrinsics.checkNotNullParameter(iHomeApi, "iHomeApi");
        Intrinsics.checkNotNullParameter(iHomeStaticFileApi, "iHomeStaticFileApi");
        Intrinsics.checkNotNullParameter(context, "context");
        this.homeApi = iHomeApi;
        this.staticFileApi = iHomeStaticFileApi;
        this.context = context;
    }

    /**
     * Retrieve the customer measures info.
     * @return CustomerMeasuresData wrapped in a ResultData.
     */
    public Object getCustomerMeasures(Continuation<? super ResultData<CustomerMeasuresData>> continuation) {
        return homeApi.fetchCustomerMeasures(continuation);
    }

    /**
     * Loads the whole home screen payload in one POST.
     */
    public Object getHomeScreen(Continuation<? super ResultData<HomeData>> continuation) {
        return homeApi.fetchHomeScreen(continuation);
    }

    /**
     * The name is wrapped in a new StaticFileRequest that Retrofit sends as the request body, and
     * the response is parsed as the point-dialog modal content.
     */
    public Object getStaticFile(String fileName, Continuation<? super ResultData<HomePointDialogModalResponse>> continuation) {
        return staticFileApi.fetchStaticFile(new StaticFileRequest(fileName), continuation);
    }

    /**
     * Retrieve the currently available credit limit for the customers card.
     * @return UtilizableLimitData shows current available limit data for a given card.
     */
    public Object getUtilizableLimit(Continuation<? super ResultData<UtilizableLimitData>> continuation) {
        return homeApi.fetchUtilizableLimit(continuation);
    }
}
