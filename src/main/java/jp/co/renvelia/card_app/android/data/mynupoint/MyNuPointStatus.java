/*
 * Holds a user's point-program status as sixteen raw strings read from a JsonMap, plus enums that
 * give the code strings those values are stored in. parseResponse first runs CardDataResult's own
 * parseResponse, then fills every field from its own camelCase key. Flags, amounts, rates and
 * dates all stay as Strings, so matching a flag means comparing it with an enum's getCode(), and
 * any numeric or date work is left to the callers.
 */
package jp.co.renvelia.card_app.android.data.mynupoint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class MyNuPointStatus extends CardDataResult {

    private static final String PREMIUM_RIGHTS_AMOUNT_KEY = "premiumRightsAmount";
    private static final String PREMIUM_RATE_KEY = "premiumRate";
    private static final String PREMIUM_DATE_KEY = "premiumDate";
    private static final String REGISTERED_FLAG_KEY = "registeredFlag";
    private static final String SUSPEND_FLAG_KEY = "suspendFlag";
    private static final String SETTLEMENT_USER_ID_KEY = "settlementUserId";
    private static final String TEAM_SITE_KEY = "teamSite";
    private static final String POINT_GRANT_STATUS_KEY = "pointGrantStatus";
    private static final String TOTAL_USAGE_AMOUNT_KEY = "totalUsageAmount";
    private static final String MAX_GRANT_POINT_KEY = "maxGrantPoint";
    private static final String FIX_DATE_KEY = "fixDate";
    private static final String POINT_GRANT_DATE_KEY = "pointGrantDate";
    private static final String GRANT_POINTS_KEY = "grantPoints";
    private static final String ADDITIONAL_TEAM_SITE_KEY = "additionalTeamSite";
    private static final String LAST_POINT_GIVE_DATE_KEY = "lastPointGiveDate";
    private static final String MYNU_SECOND_TEAM_SITE_KEY = "mynuSecondTeamSite";

    /**
     * SUSPEND and UNSUSPEND carry "1" and "0"; there is no reverse lookup here, so a raw
     * suspendFlag such as "1" is matched by comparing it with getCode(), not by valueOf, which
     * expects the constant name.
     */
    public enum SuspendFlag {
        UNSUSPEND("0"), SUSPEND("1");

        private final String value;

        SuspendFlag(final String value) {
            this.value = value;
        }

        public String getCode() {
            return value;
        }
    }

    /**
     * Uses the same "0"/"1" scheme as SuspendFlag, applied to the registeredFlag value.
     */
    public enum RegistrationFlag {
        UNREGISTERED("0"), REGISTERED("1");

        private final String value;

        RegistrationFlag(final String value) {
            this.value = value;
        }

        public String getCode() {
            return value;
        }
    }

    /**
     * Unlike the flag enums, these constants carry no code, so they cannot be matched against a
     * parsed string directly; ERROR adds a third outcome beside the two registration states.
     */
    public enum RegistrationResult {
        UNREGISTERED,
        REGISTERED,
        ERROR
    }

    private String premiumRightsAmount;
    private String premiumRate;
    private String premiumDate;
    private String registeredFlag;
    private String suspendFlag;
    private String settlementUserId;
    private String teamSite;
    private String pointGrantStatus;
    private String totalUsageAmount;
    private String maxGrantPoint;
    private String fixDate;
    private String pointGrantDate;
    private String grantPoints;
    private String additionalTeamSite;
    private String lastPointGiveDate;
    private String mynuSecondTeamSite;

    @Nullable
    public String getPointGrantDate() {
        return pointGrantDate;
    }

    @Nullable
    public String getPointGrantStatus() {
        return pointGrantStatus;
    }

    @Nullable
    public String getPremiumDate() {
        return premiumDate;
    }

    @Nullable
    public String getPremiumRate() {
        return premiumRate;
    }

    @Nullable
    public String getPremiumRightsAmount() {
        return premiumRightsAmount;
    }

    @Nullable
    public String getRegisteredFlag() {
        return registeredFlag;
    }

    @Nullable
    public String getSettlementUserId() {
        return settlementUserId;
    }

    public String getSuspendFlag() {
        return suspendFlag;
    }

    @Nullable
    public String getTeamSite() {
        return teamSite;
    }

    @Nullable
    public String getAdditionalTeamSite() {
        return additionalTeamSite;
    }

    @Nullable
    public String getTotalUsageAmount() {
        return totalUsageAmount;
    }

    @Nullable
    public String getFixDate() {
        return fixDate;
    }

    @Nullable
    public String getGrantPoints() {
        return grantPoints;
    }

    @Override
    public void parseResponse(@NonNull final JsonMap json) {

        // Runs the base-class parse before reading this class's keys, so the base fields are
        // filled from the same JsonMap.
        super.parseResponse(json);

        // Every field is reassigned here, so reusing an instance replaces the whole status;
        // amounts and rates such as premiumRightsAmount, premiumRate and totalUsageAmount are kept
        // exactly as the response gives them, with no number parsing.
        premiumRightsAmount = json.getString(PREMIUM_RIGHTS_AMOUNT_KEY);
        premiumRate = json.getString(PREMIUM_RATE_KEY);
        premiumDate = json.getString(PREMIUM_DATE_KEY);
        registeredFlag = json.getString(REGISTERED_FLAG_KEY);
        suspendFlag = json.getString(SUSPEND_FLAG_KEY);
        settlementUserId = json.getString(SETTLEMENT_USER_ID_KEY);
        teamSite = json.getString(TEAM_SITE_KEY);
        pointGrantStatus = json.getString(POINT_GRANT_STATUS_KEY);
        totalUsageAmount = json.getString(TOTAL_USAGE_AMOUNT_KEY);
        maxGrantPoint = json.getString(MAX_GRANT_POINT_KEY);
        fixDate = json.getString(FIX_DATE_KEY);
        pointGrantDate = json.getString(POINT_GRANT_DATE_KEY);
        grantPoints = json.getString(GRANT_POINTS_KEY);
        additionalTeamSite = json.getString(ADDITIONAL_TEAM_SITE_KEY);
        lastPointGiveDate = json.getString(LAST_POINT_GIVE_DATE_KEY);
        mynuSecondTeamSite = json.getString(MYNU_SECOND_TEAM_SITE_KEY);
    }

    @Nullable
    public String getLastPointGiveDate() {
        return lastPointGiveDate;
    }

    @Nullable
    public String getMaxGrantPoint() {
        return maxGrantPoint;
    }

    @Nullable
    public String getMynuSecondTeamSite() {
        return mynuSecondTeamSite;
    }

    /**
     * Codes run from "3" to "8"; there is no constant for other codes and no lookup method here,
     * so a pointGrantStatus outside that range equals none of these codes.
     */
    public enum GrantStatus {
        REGISTERED("3"),
        REGISTERED_UNACHIEVED("4"),
        REGISTERED_BEFORE_GRANT_UNACHIEVED("5"),
        REGISTERED_BEFORE_GRANT_ACHIEVED("6"),
        REGISTERED_GRANTED("7"),
        REGISTERED_SUBTRACT("8");

        private final String value;

        GrantStatus(final String value) {
            this.value = value;
        }

        public String getCode() {
            return value;
        }
    }

    /**
     * Each screen is keyed by a single letter from "A" to "D", which getCode() returns.
     */
    public enum MyNuPointScreen {
        STATEMENT_BANNER("A"),
        SETTING("B"),
        POINT_DETAIL("C"),
        SCREEN_DISPLAY("D");

        private final String value;

        MyNuPointScreen(final String value) {
            this.value = value;
        }

        public String getCode() {
            return value;
        }
    }
}
