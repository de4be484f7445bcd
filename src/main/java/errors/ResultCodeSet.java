/*
 * Supplies the string result codes that callers compare server responses against. Most members are
 * abstract and left to implementing classes. The default methods take their values from ResultCode
 * constants through name(), and the list methods group several of them. titleForException and
 * isCommonErrorCode build on other default methods, so overriding getNetworkErrorCode,
 * getUnexpectedErrorCode or getCommonSystemErrorCodes changes their answers too. The nested
 * Helpers class holds static checks that take the set as an explicit argument.
 */
package errors;

import jp.co.renvelia.card_app.android.common.constants.ResultCode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public interface ResultCodeSet {
    String codeA();

    String codeA0();

    String codeA1();

    String codeB();

    String codeB0();

    String codeB1();

    String codeC();

    String codeC0();

    String codeC1();

    String codeD();

    String codeD0();

    String codeD1();

    boolean isCodeE(String code);

    String codeE0();

    String codeE1();

    String codeF();

    String codeF0();

    String codeF1();

    String codeG();

    String codeG0();

    String codeG1();

    String codeH();

    String codeH0();

    String codeH1();

    String codeI();

    String codeI0();

    String codeI1();

    String codeJ();

    String codeJ0();

    String codeJ1();

    String codeK();

    String codeK0();

    String codeK1();

    String codeL();

    String codeL0();

    String codeL1();

    String codeM();

    String codeM0();

    String codeM1();

    String codeN();

    String codeN0();

    String codeN1();

    String codeO();

    String codeO0(Throwable th);

    String codeO1();

    String codeP();

    String codeP0();

    String codeP1();

    String codeQ();

    String codeQ0();

    String codeQ1();

    String codeR();

    String codeR0();

    String codeR1();

    String codeS();

    String codeS0();

    String codeS1();

    String codeT();

    String codeT0();

    String codeT1();

    String codeU();

    String codeU0();

    String codeU1();

    String codeV();

    String codeV0();

    String codeV1();

    String codeW();

    String codeW0();

    String codeW1();

    String codeX();

    String codeX0();

    String codeX1();

    String codeY();

    String codeY0();

    String codeY1();

    String codeZ();

    String codeZ0();

    String codeLowerA();

    String codeLowerA0();

    String codeLowerA1();

    String codeLowerB();

    String codeLowerB0();

    String codeLowerB1();

    String codeLowerC();

    String codeLowerC0();

    String codeLowerC1();

    String codeLowerD();

    String codeLowerD0();

    String codeLowerD1();

    String codeLowerE();

    String codeLowerE0();

    String codeLowerE1();

    String codeLowerF();

    String codeLowerF0();

    String codeLowerF1();

    String codeLowerG();

    String codeLowerG0();

    String codeLowerG1();

    String codeLowerH();

    String codeLowerH0();

    String codeLowerH1();

    String codeLowerI();

    String codeLowerI0();

    String codeLowerI1();

    String codeLowerJ();

    String codeLowerJ0();

    String codeLowerJ1();

    String codeLowerK();

    String codeLowerK0();

    String codeLowerK1();

    String codeLowerL();

    boolean isCodeLowerL0(String code);

    String codeLowerL1();

    String codeLowerM();

    String codeLowerM0();

    String codeLowerM1();

    String codeLowerN();

    String codeLowerN0();

    String codeLowerN1();

    String codeLowerO();

    String codeLowerO0();

    String codeLowerO1();

    String codeLowerP();

    String codeLowerP0();

    String codeLowerP1();

    String codeLowerQ(int i);

    String codeLowerQ0();

    String codeLowerQ1();

    String codeLowerR();

    String codeLowerR0();

    String codeLowerR1();

    String codeLowerS();

    String codeLowerS0();

    String codeLowerS1();

    String codeLowerT();

    String codeLowerT0();

    String codeLowerT1();

    String codeLowerU();

    String codeLowerU0();

    String codeLowerU1();

    String codeLowerV();

    String codeLowerV0();

    String codeLowerV1();

    String codeLowerW();

    String codeLowerW0();

    String codeLowerW1();

    String codeLowerX();

    String codeLowerX0();

    String codeLowerX1();

    String codeLowerY();

    String codeLowerY0();

    String codeLowerY1();

    String codeLowerZ();

    String codeLowerZ0();

    String codeLowerZ1();

    // The codes that the login, revolving and cash-advance screens and the call adapter read by
    // name (the server's result codes: EAS01 login error, EAF01 session error, E0114 second
    // password needed, E0113 forced logout, E0405 credentials expired, EZZ01 system error, EZZ08
    // communication error, ARG0x revolving change accepted, ERG0x refused).
    default String loginFailureCode() {
        return ResultCode.EAS01.name();
    }

    /**
     * name() yields the constant's declared identifier, so this returns the text EAP00, and
     * renaming the constant changes the value used in every comparison.
     */
    default String tooManyFailuresCode() {
        return ResultCode.EAP00.name();
    }

    default String secondPasswordResultCode() {
        return ResultCode.E0114.name();
    }

    default String reloginResultCode() {
        return ResultCode.E0113.name();
    }

    /**
     * Differs from reloginResultCode, so a relogin check that must cover both codes has to compare
     * against each.
     */
    default String reloginResultCodeSecondary() {
        return ResultCode.E0405.name();
    }

    default String unknownErrorCode() {
        return ResultCode.EZZ01.name();
    }

    default String getSecondPasswordErrorCode() {
        return ResultCode.EAP02.name();
    }

    default String getSecondPasswordRetryLimitCode() {
        return ResultCode.EAP03.name();
    }

    /**
     * Same constant as getSessionErrorCode, so both return equal strings unless an implementation
     * overrides one of them.
     */
    default String getReLoginRequiredCode() {
        return ResultCode.EAF01.name();
    }

    default String getSessionErrorCode() {
        return ResultCode.EAF01.name();
    }

    /**
     * Equal to unknownErrorCode by default; titleForException calls this method, not that one.
     */
    default String getUnexpectedErrorCode() {
        return ResultCode.EZZ01.name();
    }

    default String getNetworkErrorCode() {
        return ResultCode.EZZ08.name();
    }

    default String getTimeoutErrorCode() {
        return ResultCode.EZZ11.name();
    }

    default String getServerErrorCode() {
        return ResultCode.EZZ05.name();
    }

    /**
     * Arrays.asList builds a new fixed-size list on each call, so callers can test membership, but
     * add or remove throws UnsupportedOperationException.
     */
    default java.util.List<String> getRevolvingRegisterSuccessCodes() {
        return java.util.Arrays.asList(ResultCode.ARG01.name(), ResultCode.ARG02.name(), ResultCode.ARG03.name());
    }

    /**
     * singletonList holds exactly one code and rejects any change.
     */
    default java.util.List<String> getRevolvingOverLimitCodes() {
        return java.util.Collections.singletonList(ResultCode.ERG02.name());
    }

    default java.util.List<String> getRevolvingAmountOverCodes() {
        return java.util.Collections.singletonList(ResultCode.EZZ03.name());
    }

    default java.util.List<String> getRevolvingSystemErrorCodes() {
        return java.util.Arrays.asList(ResultCode.ERG01.name(), ResultCode.ERG03.name());
    }

    /**
     * Holds the same two constants that getUnexpectedErrorCode and getServerErrorCode return;
     * isCommonErrorCode tests against this list.
     */
    default java.util.List<String> getCommonSystemErrorCodes() {
        return java.util.Arrays.asList(ResultCode.EZZ01.name(), ResultCode.EZZ05.name());
    }

    /** The code that names the dialog of a failed call. */
    default String titleForCode(String code) {
        // Returns its argument unchanged, null included, so the code itself serves as the title
        // unless an implementation overrides this.
        return code;
    }

    default String titleForException(Throwable e) {
        // Any IOException subclass, such as a socket timeout, maps to the network code, while
        // every other throwable and a null argument map to the unexpected-error code;
        // getTimeoutErrorCode is not picked here.
        return e instanceof java.io.IOException ? getNetworkErrorCode() : getUnexpectedErrorCode();
    }

    String getCode();

    String getUnusedCode();

    String getLoginCode();

    String getAutoRevoCode();

    String getPasswordCode();

    boolean isAuthRequired(String code);

    default boolean isCommonErrorCode(String code) {
        // The list is rebuilt on each call, and a null code matches no entry, so it yields false.
        return getCommonSystemErrorCodes().contains(code);
    }

    String getPanCheckErrorCode();

    String getCardNumberDisplayErrorCode();

    String getSessionExpiredCode();

    String getLogoutRequiredCode();

    String getErrorDialogCode();

    String getSecondPasswordCode();

    String getDialogOnlyCode();

    String getLogoutCode();

    String getFirstLoginDialogCode();

    String getSecondLoginDialogCode();

    String getThirdLoginDialogCode();

    String getFourthLoginDialogCode();

    String getFifthLoginDialogCode();

    String getFirstSecondaryDialogCode();

    String getSecondSecondaryDialogCode();

    String getAdditionalDialogCode();

    String getFirstCode();

    String getSecondCode();

    String getThirdCode();

    String getFourthCode();

    String getFifthCode();

    String getSixthCode();

    String getErrorCode();

    String getListenerResetCode();

    String getRevolvingPageCode();

    String getChatboxCode();

    String getCommonResultCode();

    String getResetCode();

    String getOkCode();

    String getDismissCode();

    // Default implementations of the interface's error code checks.
    abstract class Helpers {
        /**
         * Rejects a null errorCode, then compares it with five codes from the given set; because
         * the comparison is null-safe, a set method that returns null simply fails its match.
         */
        public static boolean isListedErrorCode(ResultCodeSet resultCodeSet, String errorCode) {
            Intrinsics.checkNotNullParameter(errorCode, "errorCode");
            return Intrinsics.areEqual(errorCode, resultCodeSet.codeK0()) || Intrinsics.areEqual(errorCode, resultCodeSet.codeM()) || Intrinsics.areEqual(errorCode, resultCodeSet.codeQ()) || Intrinsics.areEqual(errorCode, resultCodeSet.codeR0()) || Intrinsics.areEqual(errorCode, resultCodeSet.codeC());
        }

        public static boolean matchesErrorCodePattern(ResultCodeSet resultCodeSet, String errorCode) {
            Intrinsics.checkNotNullParameter(errorCode, "errorCode");
            // The pattern must match the whole string, an optional E, then S, then one or more
            // digits: ES12 and S3 match, while EAS01 and ES do not. A new Regex is compiled on
            // each call.
            return new Regex("E?S\\d+").matches(errorCode);
        }
    }
}
