/*
 * Declares a single Retrofit POST that sends a StaticFileRequest as the request body and, from a
 * coroutine, yields the response parsed as HomePointDialogModalResponse inside ResultData.
 */
package home.network;

import retrofit2.http.Body;
import retrofit2.http.POST;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.StaticFileRequest;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomePointDialogModalResponse;

import kotlin.coroutines.Continuation;

public interface HomeStaticFileApi {
    @POST("card-ria/v2/static-file/teamsite-content")
    Object fetchStaticFile(@Body StaticFileRequest staticFileRequest, Continuation<? super ResultData<HomePointDialogModalResponse>> continuation);
}
