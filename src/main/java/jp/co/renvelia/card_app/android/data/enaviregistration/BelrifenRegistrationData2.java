/*
 * Parses the registration screen response into email address strings, Boolean flags for which
 * agreement items to show and their preset state, a list of SamplePageInfo for the email delivery
 * choices, and an explanation object decoded from a nested JSON string. Each field has a public
 * setter and getter, so callers can change the agreement states after parsing. parseResponse calls
 * every setter except setTeamsite unconditionally, so the field initializers only survive on
 * instances that are never parsed. teamsite is set only when its string is non-empty and decodes.
 */
package jp.co.renvelia.card_app.android.data.enaviregistration;

import java.util.List;

import profile.SamplePageInfo;
import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.BaseResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 概要:エナビー利用登録画面.
 */

public class BelrifenRegistrationData2 extends BaseResult {
    // PC用メールアドレス
    private static final String PC_EMAIL_ADDRESS_KEY = "pcEmailAddress";
    // 携帯用メールアドレス
    private static final String FP_EMAIL_ADDRESS_KEY = "fpEmailAddress";
    // スマートフォン用メールアドレスフラグ
    private static final String SD_EMAIL_ADDRESS_FLAG_KEY = "sdEmailAddressFlag";
    // 家族カードのエナビー情報利用希望
    private static final String FAMILY_CARD_FLAG_KEY = "familyCardFlag";
    // カード登録パスワードフラグ
    private static final String CARD_ENTRY_PASSWORD_FLAG_KEY = "cardEntryPasswordFlag";
    //エナビーサービス規約に関する同意表示フラグ
    private static final String BELRIFEN_SERVICE_AGREEMENT_DISPLAY_FLAG_KEY = "belrifenServiceAgreementDisplayFlag";
    // エナビーサービス利用規約に同意するフラグ
    private static final String BELRIFEN_SERVICE_AGREEMENT_FLAG_KEY = "belrifenServiceAgreementFlag";
    // ご利用のお知らせメール▼ 利用内容等をお知らせするメールの受信に係る同意項目を表示表示フラグ
    private static final String USAGE_NOTIFICATION_EMAIL_AGREEMENT_DISPLAY_FLAG_KEY = "usageNotificationEmailAgreementDisplayFlag";
    // ご利用のお知らせメール▼ 利用内容等をお知らせするメールの受信に係る同意フラグ
    private static final String USAGE_NOTIFICATION_EMAIL_AGREEMENT_FLAG_KEY = "usageNotificationEmailAgreementFlag";
    // メール配信の情報使用に係る同意を表示フラグ
    private static final String PRIVATE_INFO_AGREEMENT_DISPLAY_FLAG_KEY = "privateInfoAgreementDisplayFlag";
    // メール配信の情報使用に係る同意フラグ
    private static final String PRIVATE_INFO_AGREEMENT_FLAG_KEY = "privateInfoAgreementFlag";
    // 利用明細の郵送をwebに切り替えることに係る同意表示フラグ
    private static final String WEB_STATEMENT_AGREEMENT_DISPLAY_FLAG_KEY = "webStatementAgreementDisplayFlag";
    // 利用明細の郵送をwebに切り替えることに係る同意フラグ
    private static final String WEB_STATEMENT_AGREEMENT_FLAG_KEY = "webStatementAgreementFlag";
    // メール受信設定▼ エナビーから受信するメールの種類
    private static final String EMAIL_DELIVERY_PERMISSION_LIST_KEY = "emailDeliveryPermissionList";
    // 利用明細Web切替の説明文(JSON文字列)
    private static final String TEAMSITE_KEY = "teamsite";
    /**
     * PCメールアドレス.
     */
    private String pcEmailAddress;
    /**
     * 携帯メールアドレス.
     */
    private String fpEmailAddress;
    /**
     * スマートフォンメールアドレスフラグ.
     */
    private Boolean sdEmailAddressFlag;
    /**
     * 家族カードのエナビー情報利用希望.
     */
    private Boolean familyCardFlag;
    /**
     * カード登録パスワードフラグ.
     */
    private Boolean cardEntryPasswordFlag;
    /**
     * メール配信許可リスト.
     */
    private List<SamplePageInfo> emailDeliveryPermissionList;
    /**
     * 利用明細Web切替の説明文.
     */
    private BelrifenWebStatementExplanation teamsite;
    /**
     * エナビーサービス規約同意項目を表示するかどうかのフラグ.
     */
    private Boolean belrifenServiceAgreementDisplayFlag = true;
    /**
     * エナビーサービス規約に同意するかどうかのフラグ.
     */
    private Boolean belrifenServiceAgreementFlag = false;
    /**
     * ご利用のお知らせメール同意項目を表示するかどうかのフラグ.
     */
    private Boolean usageNotificationEmailAgreementDisplayFlag = false;
    /**
     * ご利用のお知らせメールに同意するかどうかのフラグ.
     */
    private Boolean usageNotificationEmailAgreementFlag = false;
    /**
     * メール配信の情報使用に係る同意項目を表示するかどうかのフラグ.
     */
    private Boolean privateInfoAgreementDisplayFlag = false;
    /**
     * メール配信の情報使用に係る同意するかどうかのフラグ.
     */
    private Boolean privateInfoAgreementFlag = false;
    /**
     * 利用明細の郵送をwebに切り替えることに係る同意項目を表示するかどうかのフラグ.
     */
    private Boolean webStatementAgreementDisplayFlag = true;
    /**
     * 利用明細の郵送をwebに切り替えることに係る同意するかどうかのフラグ.
     */
    private Boolean webStatementAgreementFlag = true;

    /**
     * サブクラスのコンストラクター.
     */
    public BelrifenRegistrationData2() {
        // Only runs the BaseResult constructor; all fields keep their initializers until
        // parseResponse.
        super();
    }

    /**
     * Boxed flag; null is accepted and stored.
     */
    public void setFamilyCardFlag(Boolean familyCardFlag) {
        this.familyCardFlag = familyCardFlag;
    }

    public void setFpEmailAddress(String fpEmailAddress) {
        this.fpEmailAddress = fpEmailAddress;
    }

    /**
     * Email addresses are stored as received; no format check is made.
     */
    public void setPcEmailAddress(String pcEmailAddress) {
        this.pcEmailAddress = pcEmailAddress;
    }

    public void setPrivateInfoAgreementDisplayFlag(Boolean privateInfoAgreementDisplayFlag) {
        this.privateInfoAgreementDisplayFlag = privateInfoAgreementDisplayFlag;
    }

    public void setPrivateInfoAgreementFlag(Boolean privateInfoAgreementFlag) {
        this.privateInfoAgreementFlag = privateInfoAgreementFlag;
    }

    public void setSdEmailAddressFlag(Boolean sdEmailAddressFlag) {
        this.sdEmailAddressFlag = sdEmailAddressFlag;
    }

    /**
     * Stored as given, including null. parseResponse never clears a previously set value.
     */
    public void setTeamsite(BelrifenWebStatementExplanation teamsite) {
        this.teamsite = teamsite;
    }

    public void setUsageNotificationEmailAgreementDisplayFlag(Boolean usageNotificationEmailAgreementDisplayFlag) {
        this.usageNotificationEmailAgreementDisplayFlag = usageNotificationEmailAgreementDisplayFlag;
    }

    public void setUsageNotificationEmailAgreementFlag(Boolean usageNotificationEmailAgreementFlag) {
        this.usageNotificationEmailAgreementFlag = usageNotificationEmailAgreementFlag;
    }

    public void setWebStatementAgreementDisplayFlag(Boolean webStatementAgreementDisplayFlag) {
        this.webStatementAgreementDisplayFlag = webStatementAgreementDisplayFlag;
    }

    public void setWebStatementAgreementFlag(Boolean webStatementAgreementFlag) {
        this.webStatementAgreementFlag = webStatementAgreementFlag;
    }

    /**
     * Boxed Boolean with no initializer, so it is null before parseResponse; unboxing it in a
     * condition at that point would throw NullPointerException.
     */
    public Boolean getCardEntryPasswordFlag() {
        return cardEntryPasswordFlag;
    }

    /**
     * Null before parsing; afterwards it is whatever convertList produced for
     * emailDeliveryPermissionList.
     */
    public List<SamplePageInfo> getEmailDeliveryPermissionList() {
        return emailDeliveryPermissionList;
    }

    /**
     * Starts true, but parseResponse overwrites it with getBoolean's result for
     * belrifenServiceAgreementDisplayFlag.
     */
    public Boolean getBelrifenServiceAgreementDisplayFlag() {
        return belrifenServiceAgreementDisplayFlag;
    }

    /**
     * Starts false and is likewise overwritten by getBoolean during parsing.
     */
    public Boolean getBelrifenServiceAgreementFlag() {
        return belrifenServiceAgreementFlag;
    }

    /**
     * No initializer, so it is null until parsed or set.
     */
    public Boolean getFamilyCardFlag() {
        return familyCardFlag;
    }

    public String getFpEmailAddress() {
        return fpEmailAddress;
    }

    public String getPcEmailAddress() {
        return pcEmailAddress;
    }

    public Boolean getPrivateInfoAgreementDisplayFlag() {
        return privateInfoAgreementDisplayFlag;
    }

    public Boolean getPrivateInfoAgreementFlag() {
        return privateInfoAgreementFlag;
    }

    /**
     * No initializer, so it is null until parsed or set.
     */
    public Boolean getSdEmailAddressFlag() {
        return sdEmailAddressFlag;
    }

    /**
     * Null until a parse decodes a non-empty teamsite string; a later parse without one keeps the
     * earlier object.
     */
    public BelrifenWebStatementExplanation getTeamsite() {
        return teamsite;
    }

    public Boolean getUsageNotificationEmailAgreementDisplayFlag() {
        return usageNotificationEmailAgreementDisplayFlag;
    }

    public Boolean getUsageNotificationEmailAgreementFlag() {
        return usageNotificationEmailAgreementFlag;
    }

    /**
     * Starts true and is overwritten by parsing.
     */
    public Boolean getWebStatementAgreementDisplayFlag() {
        return webStatementAgreementDisplayFlag;
    }

    /**
     * Starts true and is overwritten by parsing.
     */
    public Boolean getWebStatementAgreementFlag() {
        return webStatementAgreementFlag;
    }

    public void setCardEntryPasswordFlag(Boolean cardEntryPasswordFlag) {
        this.cardEntryPasswordFlag = cardEntryPasswordFlag;
    }

    public void setEmailDeliveryPermissionList(List<SamplePageInfo> emailDeliveryPermissionList) {
        this.emailDeliveryPermissionList = emailDeliveryPermissionList;
    }

    public void setBelrifenServiceAgreementDisplayFlag(Boolean belrifenServiceAgreementDisplayFlag) {
        this.belrifenServiceAgreementDisplayFlag = belrifenServiceAgreementDisplayFlag;
    }

    public void setBelrifenServiceAgreementFlag(Boolean belrifenServiceAgreementFlag) {
        this.belrifenServiceAgreementFlag = belrifenServiceAgreementFlag;
    }

    @Override
    public void parseResponse(JsonMap response) {
        // BaseResult parsing runs first.
        super.parseResponse(response);
        setPcEmailAddress(response.getString(PC_EMAIL_ADDRESS_KEY));
        setFpEmailAddress(response.getString(FP_EMAIL_ADDRESS_KEY));
        // Flags are read with getBoolean, which takes no default, unlike the getBooleanWithDefault
        // calls in BelrifenRegisterDoneData; its result replaces the field initializer directly.
        setSdEmailAddressFlag(response.getBoolean(SD_EMAIL_ADDRESS_FLAG_KEY));
        setFamilyCardFlag(response.getBoolean(FAMILY_CARD_FLAG_KEY));
        setCardEntryPasswordFlag(response.getBoolean(CARD_ENTRY_PASSWORD_FLAG_KEY));
        setBelrifenServiceAgreementDisplayFlag(response.getBoolean(BELRIFEN_SERVICE_AGREEMENT_DISPLAY_FLAG_KEY));
        setBelrifenServiceAgreementFlag(response.getBoolean(BELRIFEN_SERVICE_AGREEMENT_FLAG_KEY));
        setUsageNotificationEmailAgreementDisplayFlag(response.getBoolean(USAGE_NOTIFICATION_EMAIL_AGREEMENT_DISPLAY_FLAG_KEY));
        setUsageNotificationEmailAgreementFlag(response.getBoolean(USAGE_NOTIFICATION_EMAIL_AGREEMENT_FLAG_KEY));
        setPrivateInfoAgreementDisplayFlag(response.getBoolean(PRIVATE_INFO_AGREEMENT_DISPLAY_FLAG_KEY));
        setPrivateInfoAgreementFlag(response.getBoolean(PRIVATE_INFO_AGREEMENT_FLAG_KEY));
        setWebStatementAgreementDisplayFlag(response.getBoolean(WEB_STATEMENT_AGREEMENT_DISPLAY_FLAG_KEY));
        setWebStatementAgreementFlag(response.getBoolean(WEB_STATEMENT_AGREEMENT_FLAG_KEY));
        // Each entry of emailDeliveryPermissionList is converted to SamplePageInfo by
        // ModelConverter.
        setEmailDeliveryPermissionList(ModelConverter.convertList(response.getJsonMapList(EMAIL_DELIVERY_PERMISSION_LIST_KEY), SamplePageInfo.class));
        try {
            // teamsite is JSON text inside the response, so it is read as a string and then
            // decoded into its own JsonMap.
            String checkResult = response.getString(TEAMSITE_KEY);
            // An empty string skips decoding and leaves teamsite as it was; unlike
            // BelrifenRegisterDoneData, nothing resets it to a blank object here.
            if (!StringUtils.isEmpty(checkResult)) {
                // The decoded map is converted by ModelConverter into
                // BelrifenWebStatementExplanation. Any exception from decoding or conversion is
                // caught below before setTeamsite runs, so teamsite keeps its previous value.
                setTeamsite(ModelConverter.convertItem(new JsonMap(response.getString(TEAMSITE_KEY)), BelrifenWebStatementExplanation.class));
            }
        } catch (Exception e) {
            // 解析できない場合は設定しない
        }

    }
}
