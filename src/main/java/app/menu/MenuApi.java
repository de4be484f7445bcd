/*
 * Declares the menu screen call: a POST to card-ria/v2/screen/menu with no body, its
 * ResultData<MenuData> delivered through a Kotlin continuation.
 */
package app.menu;

import retrofit2.http.POST;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuData;

import kotlin.coroutines.Continuation;

public interface MenuApi {
    @POST("card-ria/v2/screen/menu")
    Object fetchMenu(Continuation<? super ResultData<MenuData>> continuation);
}
