/*
 * Declares one POST to card-ria/v2/static-file/teamsite-content whose body is the
 * StaticFileRequest and whose ResultData<MenuFileResponseData> comes back through a Kotlin
 * continuation.
 */
package app.menu;

import retrofit2.http.Body;
import retrofit2.http.POST;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.StaticFileRequest;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuFileResponseData;

import kotlin.coroutines.Continuation;

public interface StaticFileApi {
    @POST("card-ria/v2/static-file/teamsite-content")
    Object fetchStaticFile(@Body StaticFileRequest staticFileRequest, Continuation<? super ResultData<MenuFileResponseData>> continuation);
}
