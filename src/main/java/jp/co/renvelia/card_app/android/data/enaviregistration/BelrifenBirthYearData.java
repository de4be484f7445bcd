/*
 * Parses the birth-year selection response into a list of BirthYearInfo choices and the year
 * selected by default. It runs the BaseResult parsing first. The default is kept as a string and
 * is not checked against the list.
 */
package jp.co.renvelia.card_app.android.data.enaviregistration;

import java.util.List;

import profile.BirthYearInfo;
import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.BaseResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 概要:生年月日画面.
 */

public class BelrifenBirthYearData extends BaseResult {

    // 生年月日画面（デフォルトで選択される値）
    private static final String DEFAULT_BIRTH_YEAR_KEY = "defaultBirthYear";
    // 生年月日画面（表示項目リスト）
    private static final String BIRTH_YEAR_LIST_KEY = "birthYearList";

    /**
     * 表示項目リスト.
     */
    private List<BirthYearInfo> birthYearList;
    /**
     * デフォルトで選択される値.
     */
    private String defaultBirthYear;

    public List<BirthYearInfo> getBirthYearList() {
        return birthYearList;
    }

    public String getDefaultBirthYear() {
        return defaultBirthYear;
    }

    public void setBirthYearList(List<BirthYearInfo> birthYearList) {
        this.birthYearList = birthYearList;
    }

    public void setDefaultBirthYear(String defaultBirthYear) {
        this.defaultBirthYear = defaultBirthYear;
    }

    @Override
    public void parseResponse(JsonMap response) {
        super.parseResponse(response);

        // Read separately from the list; nothing here checks that the default matches one of the
        // list entries.
        setDefaultBirthYear(response.getString(DEFAULT_BIRTH_YEAR_KEY));
        // Each element of birthYearList is converted to BirthYearInfo by ModelConverter. The
        // public setters let callers replace either value after parsing.
        setBirthYearList(ModelConverter.convertList(response.getJsonMapList(BIRTH_YEAR_LIST_KEY), BirthYearInfo.class));
    }
}
