package app.messagebox.api;

import ij.o_2;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import jp.co.valvilio.kc.rakutencardapp.android.messagebox.model.data.MessageBoxData;

import qh.d_2;

public interface MessageBoxApi {

    /**
     * The result type is carried only by the continuation parameter, because the declared return
     * type is Object.
     */
    @o_2("card-ria/v2/screen/message-box")
    Object fetchMessageBox(d_2<? super ResultData<MessageBoxData>> continuation);
}
