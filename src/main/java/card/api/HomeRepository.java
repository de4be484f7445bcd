/*
 * Gives one set of home data calls two sources: three network calls pass straight to CardApi, the
 * header call first wraps a card id in its request body, and read message-box ids come from a
 * local DAO by card id. It keeps no state beyond the two injected collaborators. Each
 * suspend-style method returns whatever the API returns, including the suspension marker.
 */
package card.api;

import java.util.List;

import app.messagebox.MessageBoxReadDao;
import kotlin.jvm.internal.Intrinsics;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.HeaderDataRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.topbanner.request.TopBannerListRequestBody;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import kotlin.coroutines.Continuation;

/*
The home repository, used to get information from the API or the local message box read items
 */
public final class HomeRepository {

    private final CardApi api;
    private final MessageBoxReadDao messageBoxReadItemDao;

    /**
     * Both collaborators must be non-null, or the Kotlin null check throws at construction, so
     * later calls can assume they are set.
     */
    public HomeRepository(CardApi api, MessageBoxReadDao messageBoxReadItemDao) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(messageBoxReadItemDao, "messageBoxReadItemDao");
        this.api = api;
        this.messageBoxReadItemDao = messageBoxReadItemDao;
    }

    public final Object getAnnouncement(Continuation<? super ResultData<?>> continuation) {
        return this.api.getAnnouncement(continuation);
    }

    /**
     * Not a suspend call: the DAO result comes back directly on the calling thread as a raw list
     * of message-box ids. A null cardId throws before the DAO is queried.
     */
    public final List getReadItems(String cardId) {
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        return this.messageBoxReadItemDao.findMessageBoxIdsByCardId(cardId);
    }

    /**
     * cardId goes into the request body as given, with no null check in this method.
     */
    public final Object getHeader(String cardId, Continuation<? super ResultData<?>> continuation) {
        HeaderDataRequestBody body = new HeaderDataRequestBody(cardId);
        return this.api.getHeader(body, continuation);
    }

    public final Object getNewBadgeFlag(Continuation<? super ResultData<?>> continuation) {
        return this.api.getNewBadgeFlag(continuation);
    }

    public final Object getTopBannerList(TopBannerListRequestBody body, Continuation<? super ResultData<?>> continuation) {
        return this.api.getTopBannerList(body, continuation);
    }
}
