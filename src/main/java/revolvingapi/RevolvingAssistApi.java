package revolvingapi;

import retrofit2.http.Body;
import retrofit2.http.POST;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.RevolvingAssistData;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.revolvingRequestBody.RevolvingAssistRequestBody;

import kotlin.coroutines.Continuation;

/**
 * The revolving assist: the purchases to switch so that the bill fits a given amount.
 */
public interface RevolvingAssistApi {
    @POST("card-ria/v2/revolving/assist")
    Object fetchAssist(
        @Body RevolvingAssistRequestBody body,
        Continuation<? super ResultData<RevolvingAssistData>> continuation
    );
}
