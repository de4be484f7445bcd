/*
 * Adds a search type to the card-hash request. BaseCardHashClient.toJsonMap supplies the
 * credentials and cardHash, and then searchType is written as text through
 * StringUtils.stringValueOf.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.card;

import jp.co.renvelia.card_app.android.common.constants.InstallmentAddedState;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.BaseCardHashClient;

public class SearchTypeRequest extends BaseCardHashClient{
    private static final String searchTypeKey = "searchType";

    /**
     * Has no default value, so it stays unset until setSearchType is called.
     */
    private InstallmentAddedState searchType;

    @Override
    public JsonMap toJsonMap() {
        JsonMap map = super.toJsonMap();

        map.putString(searchTypeKey, StringUtils.stringValueOf(searchType));

        return map;
    }

    public void setSearchType(InstallmentAddedState searchType) {
        this.searchType = searchType;
    }

}
