package app.menu;

import http.Post;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuData;

import coroutines.Continuation;

public interface MenuApi {
    /**
     * Suspending POST without a request body. The result arrives as ResultData<MenuData>.
     */
    @Post("card-ria/v2/screen/menu")
    Object fetchMenu(Continuation<? super ResultData<MenuData>> continuation);
}
