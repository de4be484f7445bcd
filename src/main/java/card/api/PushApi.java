/*
 * Declares three Retrofit POST endpoints under card-ria/v2/push-notification as suspend functions
 * seen from Java, each with a Continuation last parameter and an Object return. Reading and
 * setting the app push permission share the same request body type and PushPermissionData result.
 * The OS permission report returns only a CommonApiResponse.
 */
package card.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.PushPermissionData;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.request.PushOsPermissionRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.request.PushPermissionRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CommonApiResponse;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;

import kotlin.coroutines.Continuation;

/* The endpoint of the API that associates to /card-ria/v2/push-notification */
public interface PushApi {
    @POST("card-ria/v2/push-notification/push-permission")
    Object getPushPermission(@Body PushPermissionRequestBody body, Continuation<? super ResultData<PushPermissionData>> continuation);

    /**
     * Takes the same body type as the read call and returns the same PushPermissionData type.
     */
    @POST("card-ria/v2/push-notification/set-push-permission")
    Object setPushPermission(@Body PushPermissionRequestBody body, Continuation<? super ResultData<PushPermissionData>> continuation);

    @POST("card-ria/v2/push-notification/push-os-permission")
    Object getPushOsPermission(@Body PushOsPermissionRequestBody body, Continuation<? super ResultData<CommonApiResponse>> continuation);
}
