/*
 * Request body for notification and email settings: two email addresses, a flag, parent birth date
 * parts, an entry password, four agreement flags and a list of SamplePageInfo delivery
 * permissions. Setters store values as given; toJsonMap writes strings with putString and the
 * boxed flags with putBoolean, and converts each permission into its own JsonMap inside a list
 * under emailDeliveryPermissionList.
 */
package app.externalform;

import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;
import profile.SamplePageInfo;

public class NotificationSettingsRequest extends AuthenticatedServiceClient {

    /**
     * Top-level keys written by toJsonMap; the per-permission keys are literals inside its loop.
     */
    private static final String KEY_PC_EMAIL_ADDRESS = "pcEmailAddress";
    private static final String KEY_FP_EMAIL_ADDRESS = "fpEmailAddress";
    private static final String KEY_SD_EMAIL_ADDRESS_FLAG = "sdEmailAddressFlag";
    private static final String KEY_PARENT_BIRTH_YEAR = "parentBirthYear";
    private static final String KEY_PARENT_BIRTH_MONTH = "parentBirthMonth";
    private static final String KEY_PARENT_BIRTH_DAY = "parentBirthDay";
    private static final String KEY_INPUT_CARD_ENTRY_PASSWORD = "inputCardEntryPassword";
    private static final String KEY_BELRIFEN_SERVICE_AGREEMENT_FLAG = "belrifenServiceAgreementFlag";
    private static final String KEY_USAGE_NOTIFICATION_EMAIL_AGREEMENT_FLAG = "usageNotificationEmailAgreementFlag";
    private static final String KEY_PRIVATE_INFO_AGREEMENT_FLAG = "privateInfoAgreementFlag";
    private static final String KEY_WEB_STATEMENT_AGREEMENT_FLAG = "webStatementAgreementFlag";
    private static final String KEY_EMAIL_DELIVERY_PERMISSION_LIST = "emailDeliveryPermissionList";

    private String pcEmailAddress;
    private String fpEmailAddress;
    /**
     * Flags are boxed Booleans, so one never set stays null rather than false when handed to
     * putBoolean.
     */
    private Boolean sdEmailAddressFlag;
    private String parentBirthYear;
    private String parentBirthMonth;
    private String parentBirthDay;
    private String inputCardEntryPassword;
    private Boolean belrifenServiceAgreementFlag;
    private Boolean usageNotificationEmailAgreementFlag;
    private Boolean privateInfoAgreementFlag;
    private Boolean webStatementAgreementFlag;
    /**
     * Starts as an empty list so toJsonMap can loop even if the setter is never called, which then
     * yields an empty list under its key.
     */
    private List<SamplePageInfo> emailDeliveryPermissions = new ArrayList<>();

    public void setEmailDeliveryPermissions(List<SamplePageInfo> emailDeliveryPermissions) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list appear
        // in the next toJsonMap.
        this.emailDeliveryPermissions = emailDeliveryPermissions;
    }

    /**
     * Setters store values as given, with no checks.
     */
    public void setBelrifenServiceAgreementFlag(Boolean belrifenServiceAgreementFlag) {
        this.belrifenServiceAgreementFlag = belrifenServiceAgreementFlag;
    }

    public void setFpEmailAddress(String fpEmailAddress) {
        this.fpEmailAddress = fpEmailAddress;
    }

    public void setInputCardEntryPassword(String inputCardEntryPassword) {
        this.inputCardEntryPassword = inputCardEntryPassword;
    }

    public void setParentBirthDay(String parentBirthDay) {
        this.parentBirthDay = parentBirthDay;
    }

    public void setParentBirthMonth(String parentBirthMonth) {
        this.parentBirthMonth = parentBirthMonth;
    }

    public void setParentBirthYear(String parentBirthYear) {
        this.parentBirthYear = parentBirthYear;
    }

    public void setPcEmailAddress(String pcEmailAddress) {
        this.pcEmailAddress = pcEmailAddress;
    }

    public void setPrivateInfoAgreementFlag(Boolean privateInfoAgreementFlag) {
        this.privateInfoAgreementFlag = privateInfoAgreementFlag;
    }

    public void setSdEmailAddressFlag(Boolean sdEmailAddressFlag) {
        this.sdEmailAddressFlag = sdEmailAddressFlag;
    }

    public void setUsageNotificationEmailAgreementFlag(Boolean usageNotificationEmailAgreementFlag) {
        this.usageNotificationEmailAgreementFlag = usageNotificationEmailAgreementFlag;
    }

    public void setWebStatementAgreementFlag(Boolean webStatementAgreementFlag) {
        this.webStatementAgreementFlag = webStatementAgreementFlag;
    }

    /**
     * Builds a new map per call; scalar values are read through the getters, the permissions
     * straight from the field.
     */
    @Override
    public JsonMap toJsonMap() {
        JsonMap params = new JsonMap();
        params.putString(KEY_PC_EMAIL_ADDRESS, getPcEmailAddress());
        params.putString(KEY_FP_EMAIL_ADDRESS, getFpEmailAddress());
        params.putBoolean(KEY_SD_EMAIL_ADDRESS_FLAG, getSdEmailAddressFlag());
        params.putString(KEY_PARENT_BIRTH_YEAR, getParentBirthYear());
        params.putString(KEY_PARENT_BIRTH_MONTH, getParentBirthMonth());
        params.putString(KEY_PARENT_BIRTH_DAY, getParentBirthDay());
        params.putString(KEY_INPUT_CARD_ENTRY_PASSWORD, getInputCardEntryPassword());
        params.putBoolean(KEY_BELRIFEN_SERVICE_AGREEMENT_FLAG, getBelrifenServiceAgreementFlag());
        params.putBoolean(KEY_USAGE_NOTIFICATION_EMAIL_AGREEMENT_FLAG, getUsageNotificationEmailAgreementFlag());
        params.putBoolean(KEY_PRIVATE_INFO_AGREEMENT_FLAG, getPrivateInfoAgreementFlag());
        params.putBoolean(KEY_WEB_STATEMENT_AGREEMENT_FLAG, getWebStatementAgreementFlag());
        // The list keeps the iteration order of emailDeliveryPermissions, one map per element.
        List<JsonMap> emailDeliveryPermissionList = new ArrayList<>();
        for (SamplePageInfo permission : emailDeliveryPermissions) {
            JsonMap map = new JsonMap();
            // Only displayOrder, mailPermDivision, samplePageNum and selectFlag come from the
            // permission.
            map.putString("displayOrder", permission.getDisplayOrder());
            map.putString("mailPermDivision", permission.getMailPermDivision());
            map.putString("samplePageNum", permission.getSamplePageNum());
            // title and explanation are written as empty strings for every entry, without reading
            // the permission.
            map.putString("title", "");
            map.putString("explanation", "");
            // selectFlag goes through putBoolean, the other entry values through putString.
            map.putBoolean("selectFlag", permission.getSelectFlag());

            emailDeliveryPermissionList.add(map);
        }

        // Added after the scalar keys, even when the list is empty.
        params.putMapList(KEY_EMAIL_DELIVERY_PERMISSION_LIST, emailDeliveryPermissionList);
        return params;
    }

    /**
     * Returns the live list, so changes made through it also reach toJsonMap.
     */
    public List<SamplePageInfo> getEmailDeliveryPermissions() {
        return emailDeliveryPermissions;
    }

    /**
     * Getters return stored values unchanged, null included.
     */
    public Boolean getBelrifenServiceAgreementFlag() {
        return belrifenServiceAgreementFlag;
    }

    public String getFpEmailAddress() {
        return fpEmailAddress;
    }

    public String getInputCardEntryPassword() {
        return inputCardEntryPassword;
    }

    public String getParentBirthDay() {
        return parentBirthDay;
    }

    public String getParentBirthMonth() {
        return parentBirthMonth;
    }

    public String getParentBirthYear() {
        return parentBirthYear;
    }

    public String getPcEmailAddress() {
        return pcEmailAddress;
    }

    public Boolean getPrivateInfoAgreementFlag() {
        return privateInfoAgreementFlag;
    }

    public Boolean getSdEmailAddressFlag() {
        return sdEmailAddressFlag;
    }

    public Boolean getUsageNotificationEmailAgreementFlag() {
        return usageNotificationEmailAgreementFlag;
    }

    public Boolean getWebStatementAgreementFlag() {
        return webStatementAgreementFlag;
    }
}
