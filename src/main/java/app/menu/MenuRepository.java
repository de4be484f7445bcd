/*
 * Routes menu data requests to two Retrofit APIs: the menu screen call, and the static file call
 * for the logout modal text. Each method returns the API's value unchanged, either the result or
 * the coroutine suspension marker.
 */
package app.menu;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.StaticFileRequest;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class MenuRepository {
    private final MenuApi api;
    private final StaticFileApi staticFileApi;

    public MenuRepository(MenuApi api, StaticFileApi apiStaticFile) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(apiStaticFile, "apiStaticFile");
        this.api = api;
        this.staticFileApi = apiStaticFile;
    }

    public final Object fetchLogoutModal(Continuation<? super ResultData<?>> continuation) {
        // The path is fixed, so every call asks for the same file.
        StaticFileRequest request = new StaticFileRequest("/menu/logout-modal.txt");
        return this.staticFileApi.fetchStaticFile(request, continuation);
    }

    public final Object fetchMenu(Continuation continuation) {
        return this.api.fetchMenu(continuation);
    }
}
