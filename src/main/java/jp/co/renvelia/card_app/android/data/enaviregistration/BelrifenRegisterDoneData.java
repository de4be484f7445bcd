/*
 * Parses the registration-complete response into display data: a target link, an image URL, an
 * internal-browser value, three flags read with explicit defaults, and a MembershipPointInfo
 * decoded from a JSON string nested in the response. parseResponse runs the BaseResult parsing
 * first and then the setters in a fixed order. The nested object is reset to an empty
 * MembershipPointInfo before decoding is tried, so after any parse whose decoding failed or was
 * skipped the getter returns that empty object.
 */
package jp.co.renvelia.card_app.android.data.enaviregistration;

import androidx.annotation.NonNull;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.BaseResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 概要:登録完了画面情報.
 */

public class BelrifenRegisterDoneData extends BaseResult {

    // 登録リンク
    private static final String TARGET_LINK_KEY = "targetLink";
    // ポイントカード画像URL
    private static final String IMAGE_URL_KEY = "imageUrl";
    // 内部ブラウザ指定
    private static final String INTERNAL_BROWSER_KEY = "internalBrowser";
    // ポイントカードメッセージ表示フラグ
    private static final String RPOINT_MESSAGE_DISPLAY_FLAG_KEY = "rpointMessageDisplayFlag";
    // 追加サービス申し込み有無
    private static final String ADDITIONAL_SERVICES_APPLIED_FLAG_KEY = "additionalServicesAppliedFlag";
    // ポイントカード申し込み済み
    private static final String MEMBERSHIP_POINT_RECEIPT_DONE_FLAG_KEY = "membershipPointReceiptDoneFlag";
    // ポイントカード連携申し込み完了画面
    private static final String REGISTER_DONE_TEAM_SITE_KEY = "registerDoneTeamSite";
    /**
     * リンク.
     */
    private String targetLink;
    /**
     * ポイントカード画像URL.
     */
    private String imageUrl;
    /**
     * ポイントカードメッセージ表示フラグ.
     */
    private boolean rpointMessageDisplayFlag;
    /**
     * 内部ブラウザ指定.
     */
    private String internalBrowser;
    /**
     * 追加サービス申し込み有無
     */
    private boolean additionalServicesAppliedFlag = true;
    /**
     * ポイントカード申し込み済み.
     */
    private boolean membershipPointReceiptDoneFlag = false;

    /**
     * ポイントカード連携登録完了画面情報.
     */
    private MembershipPointInfo membershipPointInfo;

    /**
     * Getter.
     * ポイントカード画像URLを返す。
     *
     * @return ポイントカード画像URL
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Getter.
     * 内部ブラウザ指定を返す。
     *
     * @return 内部ブラウザ指定
     */
    public String getInternalBrowser() {
        // Returned as the raw string; nothing here maps it to a browser choice.
        return internalBrowser;
    }

    /**
     * Getter.
     * ポイントカード連携登録完了画面情報
     *
     * @return MembershipPointInfo ポイントカード連携登録完了画面情報
     */
    public MembershipPointInfo getMembershipPointInfo() {
        // Null before parseResponse runs.
        return membershipPointInfo;
    }

    /**
     * Getter.
     * ポイントカードメッセージ表示フラグを返す。
     *
     * @return ポイントカードメッセージ表示フラグ
     */
    public boolean getRpointMessageDisplayFlag() {
        // parseResponse reads this flag with a default of false.
        return rpointMessageDisplayFlag;
    }

    /**
     * Getter.
     * リンクを返す。
     *
     * @return リンク
     */
    public String getTargetLink() {
        return targetLink;
    }

    /**
     * 追加サービス申し込み有無を取得する.
     *
     * @return 追加サービス申し込み有無
     */
    @NonNull
    public boolean getAdditionalServicesAppliedFlag() {
        // Starts true, and parseResponse reads it with a default of true.
        return additionalServicesAppliedFlag;
    }

    /**
     * ポイントカード申し込み済みを取得する.
     *
     * @return ポイントカード申し込み済み
     */
    public boolean getMembershipPointReceiptDoneFlag() {
        // Starts false, and parseResponse reads it with a default of false.
        return membershipPointReceiptDoneFlag;
    }

    /**
     * 追加サービス申し込み有無を設定する。
     */
    public void setAdditionalServicesAppliedFlag(@NonNull boolean additionalServicesAppliedFlag) {
        this.additionalServicesAppliedFlag = additionalServicesAppliedFlag;
    }

    /**
     * Setter.
     * ポイントカード画像URLを設定する。
     *
     * @param imageUrl ポイントカード画像URL
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Setter.
     * internalBrowserを設定する。
     *
     * @param internalBrowser internalBrowser
     */
    public void setInternalBrowser(String internalBrowser) {
        this.internalBrowser = internalBrowser;
    }

    /**
     * ポイントカード申し込み済みを設定する。
     *
     * @param membershipPointReceiptDoneFlag ポイントカード申し込み済み
     */
    public void setMembershipPointReceiptDoneFlag(boolean membershipPointReceiptDoneFlag) {
        this.membershipPointReceiptDoneFlag = membershipPointReceiptDoneFlag;
    }

    /**
     * Setter.
     * ポイントカード連携申し込み完了画面情報.
     *
     * @param membershipPointInfo ポイントカード連携申し込み完了画面情報
     */
    public void setMembershipPointInfo(MembershipPointInfo membershipPointInfo) {
        this.membershipPointInfo = membershipPointInfo;
    }

    /**
     * Setter.
     * ポイントカードメッセージ表示フラグを設定する。
     *
     * @param rpointMessageDisplayFlag ポイントカードメッセージ表示フラグ
     */
    public void setRpointMessageDisplayFlag(boolean rpointMessageDisplayFlag) {
        this.rpointMessageDisplayFlag = rpointMessageDisplayFlag;
    }

    /**
     * Setter.
     * リンクを設定する。
     *
     * @param targetLink リンク
     */
    public void setTargetLink(String targetLink) {
        this.targetLink = targetLink;
    }

    @Override
    public void parseResponse(JsonMap response) {
        // Base parsing runs before any of this class's keys are read.
        super.parseResponse(response);
        setTargetLink(response.getString(TARGET_LINK_KEY));
        setImageUrl(response.getString(IMAGE_URL_KEY));
        setInternalBrowser(response.getString(INTERNAL_BROWSER_KEY));
        // The three flags pass different defaults, false, true and false, which match the field
        // initializers.
        setRpointMessageDisplayFlag(response.getBooleanWithDefault(RPOINT_MESSAGE_DISPLAY_FLAG_KEY, false));
        setAdditionalServicesAppliedFlag(response.getBooleanWithDefault(ADDITIONAL_SERVICES_APPLIED_FLAG_KEY, true));
        setMembershipPointReceiptDoneFlag(response.getBooleanWithDefault(MEMBERSHIP_POINT_RECEIPT_DONE_FLAG_KEY,false));
        // Reset before decoding, so an empty or undecodable registerDoneTeamSite value leaves an
        // empty MembershipPointInfo instead of the object from a previous parse.
        setMembershipPointInfo(new MembershipPointInfo());
        try {
            // registerDoneTeamSite holds JSON text rather than a nested object, so it is read as a
            // string and decoded with new JsonMap.
            String checkResult = response.getString(REGISTER_DONE_TEAM_SITE_KEY);
            // Skips decoding when StringUtils.isEmpty reports the string empty, leaving the empty
            // object set above.
            if (!StringUtils.isEmpty(checkResult)) {
                // The decoded map is converted by ModelConverter into MembershipPointInfo. Any
                // exception from decoding or conversion is swallowed by the catch below, and the
                // empty object set before the try is kept.
                setMembershipPointInfo(ModelConverter.convertItem(new JsonMap(response.getString(REGISTER_DONE_TEAM_SITE_KEY)), MembershipPointInfo.class));
            }
        } catch (Exception e) {
            // 解析できない場合は空の情報のままとする
        }
    }
}
