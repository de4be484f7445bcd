/*
 * Parses the revolving target list response into a list of sales sequence numbers. Each element of
 * revolvingTargetList is converted to a RevolvingSalesItem and only its number is kept, in the
 * order received. The card model is taken from cardData.
 */
package jp.co.renvelia.card_app.android.data.card.revolving;

import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.card.CardInfo;

/**
 * 概要:リボ払い_リボ設定対象一覧.
 */

public class RevolvingTargetData extends CardDataResult {

    // 対象リスト
    private static final String REVOLVING_TARGET_LIST_KEY = "revolvingTargetList";

    /**
     * 対象情報リスト.
     */
    private List<String> targetList = null;

    public List<String> getTargetList() {
        return targetList;
    }

    public void setTargetList(List<String> targetList) {
        this.targetList = targetList;
    }

    @Override
    public void parseResponse(JsonMap response) {
        super.parseResponse(response);

        CardInfo cardModel = ModelConverter.convertItem(response.getJsonMap("cardData"), CardInfo.class);
        setCardModel(cardModel);

        List<RevolvingSalesItem> targetlist = ModelConverter.convertList(response.getJsonMapList(REVOLVING_TARGET_LIST_KEY), RevolvingSalesItem.class);

        // A new list is built on every parse, so after parseResponse getTargetList never returns
        // null. When CollectionUtils.isEmpty reports the converted list empty, the result is an
        // empty list.
        targetList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(targetlist)) {
            for (RevolvingSalesItem item : targetlist) {
                // Items are not filtered, so the result has exactly one entry per converted item.
                targetList.add(item.getSalesSequenceNumber());
            }
        }
    }
}
