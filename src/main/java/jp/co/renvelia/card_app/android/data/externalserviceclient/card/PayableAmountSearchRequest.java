/*
 * Builds a search request map. BaseCardHashClient.toJsonMap supplies the credentials and cardHash,
 * and then the payable amount limit and the search type are appended to that map.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.card;

import jp.co.renvelia.card_app.android.common.constants.InstallmentAddedState;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.BaseCardHashClient;

public class PayableAmountSearchRequest extends BaseCardHashClient {
    private static final String payableAmountLimitThousandsKey = "payableAmountLimitThousands";
    private static final String searchTypeKey  = "searchType";

    /**
     * Stored and sent exactly as the text that was given; no parsing or range check is done here.
     */
    private String payableAmountLimitThousands;
    /**
     * Converted with StringUtils.stringValueOf when serialized, so the map holds its text form
     * rather than the enum object.
     */
    private InstallmentAddedState searchType;

    @Override
    public JsonMap toJsonMap() {
        JsonMap map = super.toJsonMap();

        map.putString(payableAmountLimitThousandsKey, payableAmountLimitThousands);
        map.putString(searchTypeKey, StringUtils.stringValueOf(searchType));

        return map;
    }

    public void setPayableAmountLimitThousands(String payableAmountLimitThousands) {
        this.payableAmountLimitThousands = payableAmountLimitThousands;
    }

    public void setSearchType(InstallmentAddedState searchType) {
        this.searchType = searchType;
    }
}
