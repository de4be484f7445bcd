/*
 * Retrofit interface for the message box screen: a suspending POST with no request body that
 * returns a result wrapper around message box data.
 */
package app.messagebox.api;

import retrofit2.http.POST;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import jp.co.valvilio.kc.rakutencardapp.android.messagebox.model.data.MessageBoxData;

import kotlin.coroutines.Continuation;

public interface MessageBoxApi {

    @POST("card-ria/v2/screen/message-box")
    Object fetchMessageBox(Continuation<? super ResultData<MessageBoxData>> continuation);
}
