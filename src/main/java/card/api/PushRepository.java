/*
 * Forwards the three push notification calls to PushApi without changing the body or the
 * continuation. Two methods keep the typed continuation of the API, while the OS permission method
 * takes a raw Continuation, which compiles because raw types skip generic checks.
 */
package card.api;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.request.PushOsPermissionRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.request.PushPermissionRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.PushPermissionData;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

/*
Repository that forwards the push notification calls to the API
 */
public final class PushRepository {

    private final PushApi api;

    /**
     * A null api throws here through the Kotlin null check.
     */
    public PushRepository(PushApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    public final Object getPushPermission(PushPermissionRequestBody body, Continuation<? super ResultData<PushPermissionData>> continuation) {
        return this.api.getPushPermission(body, continuation);
    }

    /**
     * The raw Continuation parameter accepts any continuation without a compile-time check;
     * PushApi declares one for ResultData<CommonApiResponse>.
     */
    public final Object getPushOsPermission(PushOsPermissionRequestBody body, Continuation continuation) {
        return this.api.getPushOsPermission(body, continuation);
    }

    public final Object setPushPermission(PushPermissionRequestBody body, Continuation<? super ResultData<PushPermissionData>> continuation) {
        return this.api.setPushPermission(body, continuation);
    }
}
