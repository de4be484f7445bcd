/*
 * Declares three bodiless POST endpoints for Retrofit. Each method takes a Continuation and
 * returns Object, the Java form of a Kotlin suspend function, so it is called from a coroutine and
 * yields its payload wrapped in ResultData.
 */
package home.network;

import retrofit2.http.POST;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.customermeasuresinfo.CustomerMeasuresData;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeData;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.utilizable.UtilizableLimitData;

import kotlin.coroutines.Continuation;

public interface HomeApi {

    /**
     * Paths are relative to the Retrofit base URL.
     */
    @POST("card-ria/v2/credit-limit/utilizable-limit")
    Object fetchUtilizableLimit(Continuation<? super ResultData<UtilizableLimitData>> continuation);

    @POST("card-ria/v2/member/customer-measures-info")
    Object fetchCustomerMeasures(Continuation<? super ResultData<CustomerMeasuresData>> continuation);

    @POST("card-ria/v2/screen/home")
    Object fetchHomeScreen(Continuation<? super ResultData<HomeData>> continuation);
}
