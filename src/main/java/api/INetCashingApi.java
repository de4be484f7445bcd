package api;

import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.BelnoNorInformationResponseData;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import kotlin.coroutines.Continuation;
import retrofit2.http.POST;

/**
 * The net cashing endpoints of the card API.
 */
public interface INetCashingApi {
    @POST("card-ria/v2/net-cashing/information")
    Object getNetCashingInformation(Continuation<? super ResultData<BelnoNorInformationResponseData>> continuation);
}
