/*
 * Keeps the state of a multi-screen card member registration and exchanges it with the
 * registration service. Setters write user input into three holders: the card input set (card
 * number parts, expiration, CVV2, read and written through BelrifenRegistrationUtils), a
 * BirthDate, and a FormState of mail addresses, parent birth date, password and agreement flags.
 * Each task builder snapshots that state into an ApiRequest, enqueues a LogicTaskBase on the
 * TaskManager, and in onDeliver routes the response's ServiceErrorResult to listener callbacks.
 * Passing responses store birth-year choices, registration defaults that prefill FormState, or the
 * completion result. Validators turn utility results into ResultCode errors, and the later public
 * methods wrap the earlier ones under other names.
 */
package jp.co.renvelia.card_app.android.logic.enaviregistration;

import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenTwoPartInput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.belrifen.BelriFenRegistrationService;
import app.externalform.CardApplicationRequest;
import app.externalform.CardNumberRequest;
import app.externalform.NotificationSettingsRequest;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.CastUtils;
import jp.co.renvelia.card_app.android.common.utils.BelrifenCodeValidator;
import jp.co.renvelia.card_app.android.common.utils.BelrifenRegistrationUtils;
import jp.co.renvelia.card_app.android.common.utils.NumberUtils.InputValidationResult;
import jp.co.renvelia.card_app.android.common.utils.TextValidator;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.BaseResult;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenBirthYearData;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenCardBrand;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenEmptyInputSet;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenFormData;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenInputSet;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenInputSetA;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenInputSetB;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenNumberSequence;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenRegisterDoneData;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenRegistrationData;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenRegistrationData2;
import jp.co.renvelia.card_app.android.data.enaviregistration.MembershipPointInfo;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.logic.BaseLogic;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase.MainThreadRunnable;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import profile.BirthYearInfo;
import profile.SamplePageInfo;
import repository.AdvertisementPointRepository;
import request.AdvertisementPointRequest;
import response.AdvertisementPointResponse;

/*
 * e-navi新規登録ビジネスロジッククラス
 */
public class BelriFenRegistrationLogic extends BaseLogic {
    /**
     * Value that isAcceptedCode requires the completion result's internal-browser field to equal;
     * isNeedOneTimeToken tests the same literal inline.
     */
    private static final String ACCEPTED_CODE = "1";
    /**
     * Path put into the AdvertisementPointRequest built by requestMailTemplate; the body fetched
     * for it is parsed into guidance.
     */
    private static final String MAIL_TEMPLATE_PATH = "e-navi-registration/registration_mail.txt";

    /**
     * Only stored and returned by setMode and getMode, and put back to NORMAL by returnToStart; no
     * method here branches on it.
     */
    public enum RegistrationMode {
        NORMAL,
        REENTERING
    }

    /**
     * Applicant's own birth year, month and day, plus a three-part BelrifenFormData that
     * submitCardTask sends as tel1 to tel3. resetState replaces it with a fresh holder.
     */
    private BirthDate birthDate;
    /**
     * Values for the final registration request: mail addresses, parent birth date, card entry
     * password, agreement flags and mail magazine choices. A passing submitCardTask prefills it
     * from registrationInfo, and submitRegistrationTask reads it field by field.
     */
    private FormState formState;
    private RegistrationMode mode = RegistrationMode.NORMAL;
    /**
     * Selected SamplePageInfo, only held for the caller through setSelected and getSelected;
     * resetState and returnToStart leave it in place.
     */
    private SamplePageInfo currentItem;
    /**
     * Set true in exactly one place, after a passing registration response, and read by
     * isNotified. clearPendingFlag and returnToStart clear it; resetState does not.
     */
    private boolean pending = false;
    /**
     * sending and loading are plain flags for the caller: isSending and isSubmitted return them,
     * returnToStart sets both false, and no task here sets them.
     */
    private boolean sending = false;
    private boolean loading = false;
    /**
     * Mail notice data. It starts as an empty instance, but each load first sets it to null and
     * assigns it only after a successful parse, so after a failed load getNewsletterGuidance
     * returns null.
     */
    private BelrifenRegistrationData guidance = new BelrifenRegistrationData();
    /**
     * Card input set that every BelrifenRegistrationUtils call here reads and writes. It starts as
     * BelrifenEmptyInputSet; setRegistrationData swaps in another set, whose runtime class decides
     * getCardBrand and whose lengths drive the digit validators.
     */
    private BelrifenInputSet registrationData = new BelrifenEmptyInputSet();
    /**
     * Birth-year choices from a passing submitEmailTask. setBelrifenData keeps it non-null, so
     * getMailTargetList, getBirthDates and getEmailBrief can dereference it.
     */
    private BelrifenBirthYearData belrifenData = new BelrifenBirthYearData();
    /**
     * Registration defaults and display flags from a passing submitCardTask. The display-flag and
     * Required getters read it directly, while the agreement values a user edits live in
     * formState.
     */
    private BelrifenRegistrationData2 registrationInfo = new BelrifenRegistrationData2();
    /**
     * Completion data from a passing submitRegistrationTask, read by the banner and result
     * getters. resetState leaves it alone, so it survives the reset that the registration success
     * path performs; returnToStart replaces it with an empty instance.
     */
    private BelrifenRegisterDoneData resultData = new BelrifenRegisterDoneData();


    /**
     * Plain holder for the registration form. The outer class maps its own names onto these slots
     * by its own scheme: for example the outer setPhoneNumber writes maidenName and
     * setParentBirthDay writes expirationMonth. Follow the outer setters and
     * submitRegistrationTask to see which request field each slot feeds.
     */
    private class FormState {
        public List<SamplePageInfo> getMailTargets() {
            return this.mailTargets;
        }

        public Boolean getValidFlag() {
            return this.validFlag;
        }

        public String getPostalCode() {
            return this.postalCode;
        }

        public String getMaidenName() {
            return this.maidenName;
        }

        public String getExpirationMonth() {
            return this.expirationMonth;
        }

        public String getSecurityCode() {
            return this.securityCode;
        }

        public String getPhoneNumber() {
            return this.phoneNumber;
        }

        public String getAccountNumber() {
            return this.accountNumber;
        }

        public Boolean getLockedFlag() {
            return this.lockedFlag;
        }

        public Boolean getAgreedFlag() {
            return this.agreedFlag;
        }

        public Boolean getVerifiedFlag() {
            return this.verifiedFlag;
        }

        public Boolean getEnabledFlag() {
            return this.enabledFlag;
        }

        public void setMailTargets(List<SamplePageInfo> mailTargets) {
            this.mailTargets = mailTargets;
        }

        public void setValidFlag(Boolean validFlag) {
            this.validFlag = validFlag;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public void setMaidenName(String maidenName) {
            this.maidenName = maidenName;
        }

        public void setExpirationMonth(String expirationMonth) {
            this.expirationMonth = expirationMonth;
        }

        public void setSecurityCode(String securityCode) {
            this.securityCode = securityCode;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setLockedFlag(Boolean lockedFlag) {
            this.lockedFlag = lockedFlag;
        }

        public void setAgreedFlag(Boolean agreedFlag) {
            this.agreedFlag = agreedFlag;
        }

        public void setVerifiedFlag(Boolean verifiedFlag) {
            this.verifiedFlag = verifiedFlag;
        }

        public void setEnabledFlag(Boolean enabledFlag) {
            this.enabledFlag = enabledFlag;
        }

        /**
         * Defaults: string slots null, mailTargets an empty list, and all flags false except
         * enabledFlag, which starts true, so isWebAgreed and isFormVerified report true before any
         * prefill or user change.
         */
        private Boolean validFlag = false;
        private String accountNumber;
        private String postalCode;
        private Boolean agreedFlag = false;
        private String maidenName;
        private String expirationMonth;
        private String securityCode;
        private String phoneNumber;
        private Boolean lockedFlag = false;
        private List<SamplePageInfo> mailTargets = new ArrayList<>();
        private Boolean verifiedFlag = false;
        private Boolean enabledFlag = true;
    }

    /**
     * The three strings stay null until set. birthInfo starts as an empty BelrifenFormData.
     */
    private class BirthDate {
        private String year;
        private String month;
        private String day;
        private BelrifenFormData birthInfo = new BelrifenFormData();

        public String getYear() {
            return this.year;
        }

        public String getMonth() {
            return this.month;
        }

        public String getDay() {
            return this.day;
        }

        public BelrifenFormData getBirthInfo() {
            return this.birthInfo;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setDay(String day) {
            this.day = day;
        }
        public void setBirthInfo(BelrifenFormData birthInfo) {
            this.birthInfo = birthInfo;
        }
    }

    /**
     * Builds the two inner holders; every other field takes its starting value from its own
     * initializer.
     */
    public BelriFenRegistrationLogic(RakutenCardApplication application) {
        super(application);
        birthDate = new BirthDate();
        formState = new FormState();
    }

    /*
     * 初期化
     */
    private void resetState() {
        // Swaps in fresh instances for the input set, birth-year data, registration defaults,
        // birth date, form and mail notice. Mode, pending, sending, loading, resultData, the
        // selected item and the banner flags stay as they are; returnToStart clears most of those
        // separately.
        registrationData = new BelrifenEmptyInputSet();
        belrifenData = new BelrifenBirthYearData();
        registrationInfo = new BelrifenRegistrationData2();
        birthDate = new BirthDate();
        formState = new FormState();
        guidance = new BelrifenRegistrationData();
    }

    /**
     * Never leaves belrifenData null. A null argument becomes an empty instance.
     */
    private void setBelrifenData(BelrifenBirthYearData _belrifenData) {
        if (_belrifenData == null) {
            this.belrifenData = new BelrifenBirthYearData();
        } else {
            this.belrifenData = _belrifenData;
        }
    }

    /**
     * Shared mapping of digit-check results: NOT_NUMBER gives ERI01, emptiness or any length
     * problem gives ERI31, and SUCCEEDED or anything else gives the null error that callers treat
     * as passing. validateCardPrefix and validateExpirationDate use it.
     */
    private ServiceErrorResult toNumericError(InputValidationResult result) {
        switch (result) {
            case NOT_NUMBER:
                return new ServiceErrorResult(ResultCode.ERI01);
            case EMPTY:
                return new ServiceErrorResult(ResultCode.ERI31);
            case LESS_NUMBER_OF_DIGITS:
                return new ServiceErrorResult(ResultCode.ERI31);
            case OVER_NUMBER_OF_DIGITS:
                return new ServiceErrorResult(ResultCode.ERI31);
            case SUCCEEDED:
            default:
                return ServiceErrorResult.createNullError();
        }
    }

    /* e-naviへの会員登録情報を保持する */
    private void setRegistrationInfo(BelrifenRegistrationData2 _registrationInfo) {
        // A null argument only resets registrationInfo and leaves formState as it was; a non-null
        // one also prefills the form.
        if (_registrationInfo == null) {
            this.registrationInfo = new BelrifenRegistrationData2();
        } else {
            // 保持する
            this.registrationInfo = _registrationInfo;
            // The prefill reads through the getters below, so registrationInfo must be assigned
            // first. Mapping: PC address to accountNumber, FP address to postalCode, SD-address
            // flag to agreedFlag, service agreement to validFlag, usage-mail agreement to
            // verifiedFlag, private-info agreement to lockedFlag, web statement agreement to
            // enabledFlag. The unboxing getters throw NullPointerException on a null flag, and
            // getEmailRaw and getEmailStore do so on a null address.
            formState.setAccountNumber(this.getEmailRaw());
            formState.setPostalCode(this.getEmailStore());
            formState.setAgreedFlag(this.getCardNoFlag());
            formState.setValidFlag(this.getOptInFlag());
            formState.setVerifiedFlag(this.getBooleanS());
            formState.setLockedFlag(this.isAgreedTerms());
            formState.setEnabledFlag(this.getFlagU());
            // Each element is a clone, so the form's entries are separate objects from those in
            // registrationInfo's list.
            formState.setMailTargets(this.copyMailTargets());
        }
    }

    /**
     * Keeps resultData non-null so the result getters can dereference it; returnToStart passes
     * null to get an empty instance.
     */
    private void setResultData(BelrifenRegisterDoneData _registerResult)
    {
        if (null == _registerResult) {
            this.resultData = new BelrifenRegisterDoneData();
        } else {
            this.resultData = _registerResult;
        }
    }

    /*
     * メール案内文を取得して保持する
     */
    private void loadEmailNewsletterGuidance(LogicTaskBase task) {
        // Runs inside the execute of the task that requestMailTemplate builds; the task's context
        // holds the ApiRequest built there. The fetch is a direct call, and its outcome is handed
        // back through post2.
        AsyncTaskState context = task.getContext();
        ApiRequest advertisementPointRequest  = CastUtils.castToClient(context.getData(), AdvertisementPointRequest.class);

        AdvertisementPointRepository repository = new AdvertisementPointRepository(this.getAppProvider().getApiClient());
        // While fetch runs, the repository is registered as the task's cancelable, and that
        // registration is cleared right after fetch returns.
        task.setCancelable(repository);
        AdvertisementPointResponse advertisementPointResponse = repository.fetch(advertisementPointRequest);
        task.setCancelable(null);

        BaseResult baseResult = advertisementPointResponse;

        // ロード結果を設定する
        this.guidance = null;
        // Only a null result code leads to parsing the body. An IOException from parsing is logged
        // and leaves guidance null, and the response is still stored and delivered below.
        if (baseResult.getResultCode() == null) {
            try {
                JsonMap jsonMap = new JsonMap(advertisementPointResponse.getBody());
                BelrifenRegistrationData data = new BelrifenRegistrationData();
                data.parseResponse(jsonMap);
                this.guidance = data;
            } catch (IOException e) {
                LogFacade.debugThrowable("BelriFenRegistrationLogic getEmailNewsletterInputGuidanceTask", e, "JSON Parse Exception: ");
            }
        }
        // The response is stored as the task result whether or not parsing succeeded.
        context.setResult(advertisementPointResponse);

        task.post2(new MainThreadRunnable(context, baseResult) {
            @Override
            protected void onDeliver(AsyncTaskState context, TaskListener listener, Object[] args) {
                ServiceErrorResult error = (ServiceErrorResult)args[0];
                BelrifenRegistrationResultListener actionListener = (BelrifenRegistrationResultListener)listener;
                actionListener.onBelrifenRegistrationResult(error);
            }
        });
    }

    /**
     * Unboxes the private-info agreement flag, so a null flag throws NullPointerException;
     * setRegistrationInfo uses it as the prefill for lockedFlag.
     */
    public Boolean isAgreedTerms() {
        return new Boolean(registrationInfo.getPrivateInfoAgreementFlag().booleanValue());
    }

    /**
     * Reads validFlag, the service agreement slot that isBelrifenAgreed also reads; a null Boolean
     * reads as false.
     */
    public boolean isVerified() {
        Boolean verifiedFlag = formState.getValidFlag();

        if (verifiedFlag != null) {
            return verifiedFlag.booleanValue();
        }
        return false;
    }

    /**
     * Writes card number part index into the input set; submitCardTask and submitEmailTask send
     * indexes 0 to 3.
     */
    public void saveIndexedValue(int index, String value) {
        BelrifenRegistrationUtils.setDigitString(this.getRegistrationData(), index, value);
    }

    public RegistrationMode getMode() {
        return this.mode;
    }

    public void setRegistrationData(BelrifenInputSet registrationData) {
        this.registrationData = registrationData;
    }

    public void reset() {
        this.resetState();
    }

    public Boolean getOptInFlag() {
        return new Boolean(registrationInfo.getBelrifenServiceAgreementFlag().booleanValue());
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Builds the display text only when all three parts are set; e.g. year "1990", month "4", day
     * "1" gives "1990年4月1日". Any null part yields an empty string, never a partial date.
     */
    public String getBirthDateText() {
        String year = birthDate.getYear();
        String month = birthDate.getMonth();
        String day = birthDate.getDay();

        if ((year != null) && (month != null) && (day != null)) {
            return year + "年" + month + "月" + day + "日";
        } else {
            return "";
        }
    }

    /**
     * Membership point info of the last completion result, the same value getRegistrationResult
     * returns.
     */
    public MembershipPointInfo getResultDataValue() {
        BelrifenRegisterDoneData data = this.resultData;
        MembershipPointInfo info = data.getMembershipPointInfo();

        return info;
    }

    public void setSending(boolean sendingMail) {
        this.sending = sendingMail;
    }

    public void setMailTargets(List<SamplePageInfo> mailTargets) {
        formState.setMailTargets(mailTargets);
    }

    public void setValidFlag(boolean isValid) {
        formState.setValidFlag(isValid);
    }

    /**
     * Joined name from the input set, returned by getExpirationDate, since the expiration month
     * and year are kept in the family and given name slots.
     */
    public String getSavedCode() {
        return BelrifenRegistrationUtils.getJoinedName(this.getRegistrationData());
    }

    /**
     * Writes the family-name slot, which getSavedValueB and getExpirationMonth read and
     * submitCardTask sends as the expiration month; setExpirationMonth writes the same slot.
     */
    public void saveStringA(String stringA) {
        BelrifenRegistrationUtils.setFamilyName(this.getRegistrationData(), stringA);
    }

    /**
     * Reads agreedFlag, the slot prefilled from the SD-address flag and written by
     * setUseForSmartPhone; null reads as false.
     */
    public boolean isFormComplete() {
        Boolean agreedFlag = formState.getAgreedFlag();

        if (agreedFlag != null) {
            return agreedFlag.booleanValue();
        }
        return false;
    }

    /**
     * Writes the given-name slot, which submitCardTask sends as the expiration year;
     * setExpirationYear goes through here.
     */
    public void saveStringB(String stringB) {
        BelrifenRegistrationUtils.setGivenName(this.getRegistrationData(), stringB);
    }

    public String getSavedValueB() {
        return BelrifenRegistrationUtils.getFamilyName(this.getRegistrationData());
     }

    public void setPostalCode(String postalCode) {
        formState.setPostalCode(postalCode);
    }

    /**
     * Writes FormState.maidenName, the slot that getSecurityCodeText and getBelrifenPassword read
     * and submitRegistrationTask sends as the card entry password.
     */
    public void setPhoneNumber(String phoneNumber) {
        formState.setMaidenName(phoneNumber);
    }

    public String getDay() {
        final String day = birthDate.getDay();

        return day != null ? day : "";
    }

    /**
     * Writes FormState.expirationMonth, which getPhoneText and getParentBirthDay read and
     * submitRegistrationTask sends as the parent birth day.
     */
    public void setSecurityCode(String securityCode) {
        formState.setExpirationMonth(securityCode);
    }

    public String getMonth() {
        final String month = birthDate.getMonth();

        return month != null ? month : "";
    }

    public void setExpirationMonth(String expirationMonth) {
        BelrifenRegistrationUtils.setFamilyName(this.getRegistrationData(), expirationMonth);
    }

    public String getYear() {
        final String year = birthDate.getYear();

        return year != null ? year : "";
    }

    /**
     * Writes FormState.phoneNumber, which getAccountText and getParentBirthYear read and
     * submitRegistrationTask sends as the parent birth year.
     */
    public void setMaidenName(String maidenName) {
        formState.setPhoneNumber(maidenName);
    }

    /**
     * Returns the birth-year choices from the card number check, the same list as getBirthDates;
     * it does not touch formState's mail targets.
     */
    public List<BirthYearInfo> getMailTargetList() {
        return belrifenData.getBirthYearList();
    }

    public String getSavedValueC() {
        return BelrifenRegistrationUtils.getGivenName(this.getRegistrationData());
    }

    /**
     * Writes FormState.accountNumber, the PC mail address slot that setPcMailAddress also writes.
     */
    public void setAccountNumber(String accountNumber) {
        formState.setAccountNumber(accountNumber);
    }

    /**
     * Returns the family card flag without unboxing, so a null flag comes back as null.
     */
    public Boolean isParentBirthDateRequired() {
        return registrationInfo.getFamilyCardFlag();
    }

    public Boolean getCardNoFlag() {
        return new Boolean(registrationInfo.getSdEmailAddressFlag().booleanValue());
    }

    public void setLockedFlag(boolean isChecked) {
        formState.setLockedFlag(isChecked);
    }

    public void setMode(RegistrationMode mode) {
        this.mode = mode;
    }

    public String getSavedValueD() {
        return BelrifenRegistrationUtils.getVerificationCode(this.getRegistrationData());
    }

    public void setAgreedFlag(boolean isChecked) {
        formState.setAgreedFlag(isChecked);
    }

    public String getEmailText() {
        final String postalCode = formState.getPostalCode();

        return postalCode != null ? postalCode : "";
    }

    public int getSavedInt() {
        return BelrifenRegistrationUtils.getVerificationLength(this.getRegistrationData());
    }

    public void saveSetting(String value) {
        BelrifenRegistrationUtils.setVerificationCode(this.getRegistrationData(), value);
    }

    public void setSelected(SamplePageInfo item) {
        this.currentItem = item;
    }

    /**
     * Returned without unboxing, so it may be null; needsBelrifenPassword reads the same flag with
     * null as false.
     */
    public Boolean isBelriFenPasswordRequired() {
        return registrationInfo.getCardEntryPasswordFlag();
    }

    public SamplePageInfo getSelected() {
        return this.currentItem;
    }

    public void setVerifiedFlag(boolean isChecked) {
        formState.setVerifiedFlag(isChecked);
    }

    /**
     * Copies the FP address into a new String; a null address throws NullPointerException here.
     */
    public String getEmailStore() {
        return new String(registrationInfo.getFpEmailAddress());
    }

    /**
     * Returns the completion banner's target link, the same value as getBannerId.
     */
    public String getRegistrationNumber() {
        return resultData.getTargetLink();
    }

    public void setEnabledFlag(boolean isChecked) {
        formState.setEnabledFlag(isChecked);
    }

    public BelrifenNumberSequence getCardInfo() {
        return BelrifenRegistrationUtils.getCardNumberInfo(this.getRegistrationData());
    }

    /**
     * Reports the loading flag set through setLoading.
     */
    public boolean isSubmitted() {
        return this.loading;
    }

    /**
     * Total card number length of the current input set; validateAmount puts it into its length
     * error message.
     */
    public int getMaxRetries() {
        BelrifenInputSet data = this.getRegistrationData();
        return data.getCardNumber().getTotalLength();
    }

    /**
     * Returns the completion banner image URL, the same value as getBannerImageUrl.
     */
    public String getResultMessage() {
        return resultData.getImageUrl();
    }

    public boolean isSending() {
        return this.sending;
    }

    /**
     * True while the completion result says additional services are not applied;
     * shouldShowAddOnService delegates here.
     */
    public boolean isNotFinished() {
        return !resultData.getAdditionalServicesAppliedFlag();
    }

    public boolean isResultChecked() {
        return resultData.getMembershipPointReceiptDoneFlag();
    }

    public String getSavedIndexed(int index) {
        return BelrifenRegistrationUtils.getDigitString(this.getRegistrationData(), index);
    }

    public boolean isResultAvailable() {
        return resultData.getRpointMessageDisplayFlag();
    }

    public BelrifenFormData getBirthInfo() {
        return birthDate.getBirthInfo();
    }

    /**
     * Reads FormState.maidenName, written by setPhoneNumber and setBelrifenPassword.
     */
    public String getSecurityCodeText() {
        return formState.getMaidenName();
    }

    /**
     * Returns the usage notification mail display flag, the source isMailAgreeRequired also tests;
     * it does not read the pending field.
     */
    public Boolean getPendingFlag() {
        return registrationInfo.getUsageNotificationEmailAgreementDisplayFlag();
    }

    public String getSavedValueE() {
        return BelrifenRegistrationUtils.getNumberString(this.getRegistrationData());
    }

    /**
     * Reads FormState.expirationMonth, written by setSecurityCode and setParentBirthDay.
     */
    public String getPhoneText() {
        return formState.getExpirationMonth();
    }

    /**
     * Reads verifiedFlag, the usage-mail agreement slot that isMailAgreed also reads; null reads
     * as false.
     */
    public boolean isEnabled() {
        final Boolean verifiedFlag = formState.getVerifiedFlag();

        if (verifiedFlag != null) {
            return verifiedFlag.booleanValue();
        }
        return false;
    }

    /**
     * Reads FormState.securityCode, which only setParentBirthMonth writes.
     */
    public String getExpirationText() {
        return formState.getSecurityCode();
    }

    /**
     * The brand follows the input set's runtime class, tested as BelrifenInputSetA first and then
     * BelrifenInputSetB; a set that is neither gives none.
     */
    public BelrifenCardBrand getCardBrand() {
        BelrifenInputSet data = this.getRegistrationData();

        if (data instanceof BelrifenInputSetA) {
            return BelrifenCardBrand.amex;
        }
        if (data instanceof BelrifenInputSetB) {
            return BelrifenCardBrand.visa;
        }
        return BelrifenCardBrand.none;
    }

    /**
     * Reads FormState.phoneNumber, written by setMaidenName and setParentBirthYear.
     */
    public String getAccountText() {
        return formState.getPhoneNumber();
    }

    public Boolean getBooleanS() {
        return new Boolean(registrationInfo.getUsageNotificationEmailAgreementFlag().booleanValue());
    }

    public BelrifenInputSet getRegistrationData() {
        return this.registrationData;
    }

    /**
     * Web statement agreement display flag, returned as is; isWebAgreeRequired reads the same
     * source.
     */
    public Boolean getFlagT() {
        return registrationInfo.getWebStatementAgreementDisplayFlag();
    }

    /**
     * Default birth year from the card number check, or an empty string when none is set;
     * getDefaultBirthYear returns the raw value instead.
     */
    public String getEmailBrief() {
        final String brief = belrifenData.getDefaultBirthYear();

        return brief != null ? brief : "";
    }

    /**
     * Reads the PC mail address slot, FormState.accountNumber; null becomes an empty string.
     */
    public String getMaidenNameText() {
        final String maidenName = formState.getAccountNumber();

        return maidenName != null ? maidenName : "";
    }

    public int getSavedIntB(int index) {
        return BelrifenRegistrationUtils.getDigitValue(this.getRegistrationData(), index);
    }

    /**
     * Web statement agreement explanation, or an empty string when the teamsite part is missing;
     * getWebAgreementText returns null in that case.
     */
    public String getResultCode() {
        return registrationInfo.getTeamsite() != null ? registrationInfo.getTeamsite().getWebStatementAgreementExplanation() : "";
    }

    /**
     * Returns the form's mail target list, or a new empty list when it is null; items added to
     * that new list are not stored back.
     */
    public List<SamplePageInfo> getMailTargetsList() {
        List<SamplePageInfo> targets = formState.getMailTargets();

        return targets != null ? targets : new ArrayList<>();
    }

    /**
     * Reads enabledFlag, the web statement agreement slot that starts true; null reads as false.
     */
    public boolean isFormVerified() {
        Boolean enabledFlag = formState.getEnabledFlag();

        if (enabledFlag != null) {
            return enabledFlag.booleanValue();
        }
        return false;
    }

    public Boolean getFlagU() {
        return registrationInfo.getWebStatementAgreementFlag();
    }

    public String getEmailRaw() {
        // Copies the PC address into a new String; a null address throws NullPointerException
        // here.
        return new String(registrationInfo.getPcEmailAddress());
    }

    /**
     * Reports pending, which only a passing registration response sets.
     */
    public boolean isNotified() {
        return this.pending;
    }

    public void returnToStart() {
        // Full restart: clears pending, sending and loading, sets mode to NORMAL, empties
        // resultData, runs resetState, and then clears the app home logic. The selected item and
        // the banner and add-on flags are kept.
        this.clearPendingFlag();
        this.setSending(false);
        this.setLoading(false);
        this.setMode(RegistrationMode.NORMAL);
        this.setResultData(null);
        this.resetState();
        getLogicProvider().getAppHomeLogic().clear();
    }

    /**
     * A null field gives false; otherwise the field must equal ACCEPTED_CODE.
     */
    public boolean isAcceptedCode() {
        String internalBrowser = resultData.getInternalBrowser();

        return internalBrowser != null && internalBrowser.compareTo(ACCEPTED_CODE) == 0;
    }

    public ServiceErrorResult validateBirthDate(String year, String month, String day){
        // Checks year, month and day in one utility call, with the same code mapping as
        // toNumericError written out inline.
        InputValidationResult validationResult = BelrifenRegistrationUtils.validateNumbers(year, month, day);
        switch (validationResult) {
            case NOT_NUMBER:
                return new ServiceErrorResult(ResultCode.ERI01);
            case EMPTY:
                return new ServiceErrorResult(ResultCode.ERI31);
            case LESS_NUMBER_OF_DIGITS:
                return new ServiceErrorResult(ResultCode.ERI31);
            case OVER_NUMBER_OF_DIGITS:
                return new ServiceErrorResult(ResultCode.ERI31);
            case SUCCEEDED:
            default:
        }
        return ServiceErrorResult.createNullError();
    }

    /**
     * Private info agreement display flag, the source isPrivateAgreeRequired also tests.
     */
    public Boolean getCanContinue() {
        return registrationInfo.getPrivateInfoAgreementDisplayFlag();
    }

    public LogicTaskBase submitCardTask(BelrifenRegistrationListener listener) {
        // Snapshots the input at call time: card parts 0 to 3, expiration month and year from the
        // family and given name slots, CVV2 from the verification code, the raw birth date parts
        // (null when unset, unlike getYear), and the three BelrifenFormData parts as tel1 to tel3.
        // Later setter calls replace the stored strings and do not change this request.
        CardApplicationRequest cardApplicationRequest = new CardApplicationRequest();
        cardApplicationRequest.setCardNo1(getSavedIndexed(0));
        cardApplicationRequest.setCardNo2(getSavedIndexed(1));
        cardApplicationRequest.setCardNo3(getSavedIndexed(2));
        cardApplicationRequest.setCardNo4(getSavedIndexed(3));
        cardApplicationRequest.setExpirationMonth(getSavedValueB());
        cardApplicationRequest.setExpirationYear(getSavedValueC());
        cardApplicationRequest.setCvv2(getSavedValueD());
        cardApplicationRequest.setBirthYear (birthDate.getYear());
        cardApplicationRequest.setBirthMonth(birthDate.getMonth());
        cardApplicationRequest.setBirthDay(birthDate.getDay());
        cardApplicationRequest.setTel1(birthDate.getBirthInfo().getFirstPart());
        cardApplicationRequest.setTel2(birthDate.getBirthInfo().getSecondPart());
        cardApplicationRequest.setTel3(birthDate.getBirthInfo().getThirdPart());

        ApiRequest request = new ApiRequest<>();
        // ヘッダ部分
        request.setHeader(this.buildRequestParams());
        // リクエスト部分
        request.setParameter(cardApplicationRequest);

        // The task state carries the request as data and the listener, which every callback path
        // casts back to BelrifenRegistrationListener.
        AsyncTaskState taskState = new AsyncTaskState();
        taskState.setData(request);
        taskState.setTask(listener);

        TaskManager taskManager = getAppProvider().getTaskManager();
        LogicTaskBase task = new LogicTaskBase(taskManager, taskState) {
            // A cancelled task reports an auth error through onError, when a listener is present.
            @Override
            protected void onCancelled() {
                this.post2(new MainThreadRunnable(this.getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState taskState, TaskListener taskListener, Object[] args) {
                        BelrifenRegistrationListener listener = (BelrifenRegistrationListener)taskListener;
                        if (null != listener) {
                            listener.onError(ServiceErrorResult.createAuthError());
                        }
                    }
                });
            }

            @Override
            public void execute() {
            AsyncTaskState taskState = this.getContext();
            // Calls confirmCardInformation directly and stores its result in the task state before
            // posting the handler that reads it.
            ApiRequest request  = CastUtils.castToClient(taskState.getData(), CardApplicationRequest.class);

            BelriFenRegistrationService service = new BelriFenRegistrationService(BelriFenRegistrationLogic.this.getAppProvider().getApiClient());
            taskState.setResult(service.confirmCardInformation(request));

            MainThreadRunnable runnable = new MainThreadRunnable(taskState) {
                @Override
                protected void onDeliver(AsyncTaskState context, TaskListener taskListener, Object[] args) {
                // Branches are tested in order and the first match wins. The isAuthFamilyError
                // branch, which the validators here treat as passing, stores the result as
                // registration defaults, which also prefills formState, and then calls onCancel.
                ServiceErrorResult resultCode = context.getResult().toServiceResponse();

                BelrifenRegistrationListener listener = (BelrifenRegistrationListener)taskListener;
                if (null != listener) {
                    if (resultCode.isAuthFamilyError()) {
                        BelrifenRegistrationData2 belrifenVisitors = (BelrifenRegistrationData2)context.getResult();

                        BelriFenRegistrationLogic.this.setRegistrationInfo(belrifenVisitors);

                        listener.onCancel();
                    } else if (resultCode.isE1501()) {
                        listener.onComplete(resultCode);
                    } else if (resultCode.isSystemError()) {
                        // A system-error result clears the stored CVV2 before onSubmitSuccess is
                        // called.
                        BelriFenRegistrationLogic.this.saveSetting("");
                        listener.onSubmitSuccess(resultCode);
                    } else if (resultCode.isS1503Group()) {
                        listener.onRetry(resultCode);
                    } else if (resultCode.isE1507Group()) {
                        listener.onSubmitFailure(resultCode);
                    } else if (resultCode.isE1517()) {
                        listener.onPending(resultCode);
                    } else if (resultCode.isE1518()) {
                        listener.onVerify(resultCode);
                    } else if (resultCode.isE1519()) {
                        listener.onLoginRequired(resultCode);
                    } else {
                        listener.onError(resultCode);
                    }
                }
                }
            };
            this.post2(runnable);
            }
        };
        // The task is enqueued before it is returned, so the caller's handle refers to a task
        // already queued.
        taskManager.enqueue(task);

        return task;
    }

    public ServiceErrorResult validateAmount(BelrifenNumberSequence cardInfo) {
        // Empty and length failures share ERI11 with the card's total length as a message; e.g. a
        // set whose card number totals 16 digits adds "16". NOT_NUMBER gives ERI01 and anything
        // else the null error.
        InputValidationResult validationResult = BelrifenRegistrationUtils.validateNumberInfo(cardInfo);
        switch (validationResult) {
            case NOT_NUMBER:
                return new ServiceErrorResult(ResultCode.ERI01);
            case EMPTY:
            case LESS_NUMBER_OF_DIGITS:
            case OVER_NUMBER_OF_DIGITS:
                ServiceErrorResult result = new ServiceErrorResult(ResultCode.ERI11);
                result.addMessage(String.valueOf(getMaxRetries()));
                return result;
            case SUCCEEDED:
            default:
        }
        return ServiceErrorResult.createNullError();
    }

    public List<SamplePageInfo> copyMailTargets() {
        // A null delivery permission list gives an empty list rather than null.
        List<SamplePageInfo> result = new ArrayList<SamplePageInfo>();
        List<SamplePageInfo> targets = registrationInfo.getEmailDeliveryPermissionList();

        if (targets != null) {
            for(SamplePageInfo target : targets) {
                result.add((SamplePageInfo)target.clone());
            }
        }

        return result;
    }

    public void requestMailTemplate(BelrifenRegistrationResultListener listener) {
        // Builds a mail template request and enqueues a task whose execute runs
        // loadEmailNewsletterGuidance; unlike the other task builders it returns nothing. Both
        // result paths call the listener without a null check, so it must be non-null.
        AdvertisementPointRequest request = new AdvertisementPointRequest();
        request.setPath(MAIL_TEMPLATE_PATH);

        ApiRequest apiRequest = new ApiRequest<>();
        // ヘッダ部分
        apiRequest.setHeader(this.buildRequestParams());
        // リクエスト部分
        apiRequest.setParameter(request);

        AsyncTaskState taskState = new AsyncTaskState();
        taskState.setData(apiRequest);
        taskState.setTask(listener);

        TaskManager taskManager = getAppProvider().getTaskManager();
        LogicTaskBase task = new LogicTaskBase(taskManager, taskState) {
            @Override
            protected void onCancelled() {
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState context, TaskListener listener, Object[] args) {
                        BelrifenRegistrationResultListener actionListener = (BelrifenRegistrationResultListener)listener;
                        actionListener.onBelrifenRegistrationResult(ServiceErrorResult.createAuthError());
                    }
                });
            }

            @Override
            public void execute() {

                loadEmailNewsletterGuidance(this);
            }
        };
        taskManager.enqueue(task);
    }

    /**
     * EMPTY gives ERI51, INCORRECT_FORMAT ERI52 and ERROR_MAX_LENGTH ERI53; any other validator
     * result, success included, gives the null error.
     */
    public ServiceErrorResult validateEmail(String email) {
        TextValidator.ValidationResult validationResult = TextValidator.validate(email);
        switch (validationResult) {
            case EMPTY:
                return new ServiceErrorResult(ResultCode.ERI51);
            case INCORRECT_FORMAT:
                return new ServiceErrorResult(ResultCode.ERI52);
            case ERROR_MAX_LENGTH:
                return new ServiceErrorResult(ResultCode.ERI53);
            default:
        }
        return ServiceErrorResult.createNullError();
    }

    public LogicTaskBase submitEmailTask(BelrifenLoadListener listener) {
    // Sends only the four card number parts, taken at call time, for the server's target card
    // check.
    CardNumberRequest request = new CardNumberRequest();
    request.setCardNo1(getSavedIndexed(0));
    request.setCardNo2(getSavedIndexed(1));
    request.setCardNo3(getSavedIndexed(2));
    request.setCardNo4(getSavedIndexed(3));

    ApiRequest apiRequest = new ApiRequest<>();
    // ヘッダブロック
    apiRequest.setHeader(this.buildRequestParams());
    // リクエストブロック
    apiRequest.setParameter(request);

    AsyncTaskState taskState = new AsyncTaskState();
    taskState.setData(apiRequest);
    taskState.setTask(listener);

    TaskManager taskManager = getAppProvider().getTaskManager();
    LogicTaskBase task = new LogicTaskBase(taskManager, taskState) {
        @Override
        protected void onCancelled() {
            post2(
                new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState context, TaskListener listener, Object[] args) {
                        BelrifenLoadListener actionListener = (BelrifenLoadListener)listener;
                        if (actionListener != null) {
                            actionListener.onSaveFailure(ServiceErrorResult.createAuthError());
                        }
                    }
                }
            );
        }

        @Override
        public void execute() {
            AsyncTaskState context = getContext();
            ApiRequest request  = CastUtils.castToClient(context.getData(), CardNumberRequest.class);
            BelriFenRegistrationService service = new BelriFenRegistrationService(BelriFenRegistrationLogic.this.getAppProvider().getApiClient());
            // judgeTargetCardNumber is called in execute and its result is stored before the
            // handler is posted.
            context.setResult(service.judgeTargetCardNumber(request));

            post2(
                new MainThreadRunnable(context) {
                    @Override
                    protected void onDeliver(AsyncTaskState context, TaskListener listener, Object[] args) {
                        // Tested in order: the passing branch stores the birth-year data and calls
                        // onRefresh, E1501 goes to onSaveSuccess, E1502 to onLoadSuccess, and
                        // anything else to onSaveFailure.
                        ServiceErrorResult error = context.getResult().toServiceResponse();

                        BelrifenLoadListener actionListener = (BelrifenLoadListener)listener;
                        if (null != actionListener) {
                            if (error.isAuthFamilyError()) {
                                // In the passing case, the result object is the birth year data. A
                                // null result leaves an empty BelrifenBirthYearData.
                                BelrifenBirthYearData belrifenVisitors = (BelrifenBirthYearData)context.getResult();
                                BelriFenRegistrationLogic.this.setBelrifenData(belrifenVisitors);

                                actionListener.onRefresh();
                            } else if (error.isE1501()) {
                                actionListener.onSaveSuccess(error);
                            } else if (error.isE1502()) {
                                actionListener.onLoadSuccess(error);
                            } else {
                                actionListener.onSaveFailure(error);
                            }
                        }
                    }
                }
            );
        }
    };
    taskManager.enqueue(task);

    return task;
    }

    public ServiceErrorResult validateEmailPair(String address, String confirmation) {
        // Both empty gives ERI51. If the address passes or is empty and the confirmation passes or
        // is empty, the two strings are compared and any difference gives ERI54; a failing
        // confirmation returns its own error, and a failing address's error is returned before the
        // confirmation is looked at. E.g. a valid address with an empty confirmation gives ERI54,
        // not ERI51.
        ServiceErrorResult result = ServiceErrorResult.createNullError();

        ServiceErrorResult result1 = validateEmail(address);
        ServiceErrorResult result2 = validateEmail(confirmation);

        if (result1.isERI51() && result2.isERI51()) {
            return new ServiceErrorResult(ResultCode.ERI51);
        } else if (result1.isAuthFamilyError() || result1.isERI51()) {
            if (result2.isAuthFamilyError() || result2.isERI51()) {
                if (address.compareTo(confirmation) != 0) {
                    result = new ServiceErrorResult(ResultCode.ERI54);
                }
            } else {
                result = result2;
            }
        } else {
            result = result1;
        }

        return result;
    }

    /**
     * Null after a failed load; see loadEmailNewsletterGuidance.
     */
    public BelrifenRegistrationData getNewsletterGuidance() {
        return this.guidance;
    }

    public LogicTaskBase submitRegistrationTask(BelrifenStatusListener listener) {
        // Reads formState at call time: accountNumber as PC address, postalCode as FP address,
        // agreedFlag as SD flag, phoneNumber, securityCode and expirationMonth as parent birth
        // year, month and day, maidenName as card entry password, then the four agreement flags
        // and the mail target list.
        NotificationSettingsRequest request = new NotificationSettingsRequest();
        request.setPcEmailAddress(formState.getAccountNumber());
        request.setFpEmailAddress(formState.getPostalCode());
        request.setSdEmailAddressFlag(formState.getAgreedFlag());
        request.setParentBirthYear(formState.getPhoneNumber());
        request.setParentBirthMonth(formState.getSecurityCode());
        request.setParentBirthDay(formState.getExpirationMonth());
        request.setInputCardEntryPassword(formState.getMaidenName());
        request.setBelrifenServiceAgreementFlag(formState.getValidFlag());
        request.setUsageNotificationEmailAgreementFlag(formState.getVerifiedFlag());
        request.setPrivateInfoAgreementFlag(formState.getLockedFlag());
        request.setWebStatementAgreementFlag(formState.getEnabledFlag());
        request.setEmailDeliveryPermissions(this.formState.getMailTargets());

        ApiRequest apiRequest = new ApiRequest<>();
        // ヘッダブロック
        apiRequest.setHeader(this.buildRequestParams());
        // リクエストブロック
        apiRequest.setParameter(request);

        AsyncTaskState taskState = new AsyncTaskState();
        taskState.setData(apiRequest);
        taskState.setTask(listener);

        TaskManager taskManager = getAppProvider().getTaskManager();
        LogicTaskBase task = new LogicTaskBase(taskManager, taskState) {
            @Override
            protected void onCancelled() {
                post2(
                    new MainThreadRunnable(getContext()) {
                        @Override
                        protected void onDeliver(AsyncTaskState context, TaskListener listener, Object[] args) {
                            BelrifenStatusListener actionListener = (BelrifenStatusListener)listener;
                            if (actionListener != null) {
                                actionListener.onWarning(ServiceErrorResult.createAuthError());
                            }
                        }
                    }
                );
            }

            @Override
            public void execute() {
                AsyncTaskState context = getContext();
                ApiRequest request  = CastUtils.castToClient(context.getData(), NotificationSettingsRequest.class);
                BelriFenRegistrationService service = new BelriFenRegistrationService(BelriFenRegistrationLogic.this.getAppProvider().getApiClient());
                context.setResult(service.registerBelriFenMember(request));

                post2(
                    new MainThreadRunnable(context) {
                        @Override
                        protected void onDeliver(AsyncTaskState context, TaskListener listener, Object[] args) {
                            ServiceErrorResult error = context.getResult().toServiceResponse();

                            BelrifenStatusListener actionListener = (BelrifenStatusListener)listener;
                            if (null != actionListener) {
                                // The passing branch runs resetState first, which clears the form
                                // and registrationInfo but not pending or resultData, then sets
                                // pending and stores the completion data, so the result getters
                                // still work after the form is gone.
                                if (error.isAuthFamilyError()) {
                                    BelriFenRegistrationLogic.this.resetState();
                                    BelriFenRegistrationLogic.this.pending = true;
                                    // 処理結果を保持する
                                    BelrifenRegisterDoneData belrifenNewsletters = (BelrifenRegisterDoneData)context.getResult();
                                    BelriFenRegistrationLogic.this.setResultData(belrifenNewsletters);

                                    actionListener.onFinish();
                                } else {
                                    // Failure codes are tested in order: E1522, the E1523 group,
                                    // E1524 or any input error, E1519, E1529, and everything else
                                    // goes to onWarning.
                                    if (error.isE1522()) {
                                        actionListener.onConfirm(error);
                                    } else if (error.isE1523Group()) {
                                        actionListener.onFailure(error);
                                    } else if (error.isE1524() || error.isInputError()) {
                                        actionListener.onSelect(error);
                                    } else if (error.isE1519()) {
                                        actionListener.onDeleteFailure(error);
                                    } else if (error.isE1529()) {
                                        actionListener.onDeleteSuccess(error);
                                    } else {
                                        actionListener.onWarning(error);
                                    }
                                }
                            }
                        }
                    }
                );
            }
        };
        taskManager.enqueue(task);

        return task;
    }

    public ServiceErrorResult validateCardPrefix(String input, String mask) {
        // Checks the first part against the input set's first length and returns its error at
        // once; only a passing first part lets the second part be checked against the second
        // length. E.g. a NOT_NUMBER first part returns ERI01 without looking at the second part.
        ServiceErrorResult result = toNumericError(BelrifenRegistrationUtils.validateDigitCount(input,
                this.getRegistrationData().getTwoPartInput().getFirstLength()));

        if (!result.isAuthFamilyError()) {
            return result;
        }

        return toNumericError(BelrifenRegistrationUtils.validateDigitCount(mask,
                this.getRegistrationData().getTwoPartInput().getSecondLength()));
    }

    public boolean isCardOk() {
        // Reads lockedFlag, the private info agreement slot that isPrivateAgreed also reads; null
        // reads as false.
        Boolean lockedFlag = formState.getLockedFlag();

        if (lockedFlag != null) {
            return lockedFlag.booleanValue();
        }
        return false;
    }

    public void clearPendingFlag() {
        this.pending = false;
    }

    public void setBirthYear(String year) {
        birthDate.setYear(year);
    }

    public ServiceErrorResult validateExpiry(String value) {
        // The limit is the input set's verification code length, the CVV2 length. Empty and length
        // failures give ERI21 with that limit as a message, e.g. "3" for a three-digit code;
        // validateCvv2 wraps this.
        InputValidationResult validationResult = null;
        int limit;

        limit = BelrifenRegistrationUtils.getVerificationLength(this.getRegistrationData());
        validationResult = BelrifenRegistrationUtils.validateDigitSequence(value, limit);

        switch (validationResult) {
            case NOT_NUMBER:
                return new ServiceErrorResult(ResultCode.ERI01);
            case EMPTY:
            case LESS_NUMBER_OF_DIGITS:
            case OVER_NUMBER_OF_DIGITS:
                final ServiceErrorResult result = new ServiceErrorResult(ResultCode.ERI21);
                result.addMessage(String.valueOf(limit));

                return result;
            case SUCCEEDED:
            default:
        }

        return ServiceErrorResult.createNullError();
    }

    public void setBirthMonth(String month) {
        birthDate.setMonth(month);
    }

    public ServiceErrorResult validateBirthInfo(BelrifenFormData birthInfo) {
        ResultCode errorCode;
        ServiceErrorResult result;
        // Checks the three parts in order and reports only the first failing one, as ERI41, ERI42
        // or ERI43; any result other than SUCCEEDED counts as a failure.
        InputValidationResult validationResult1 = BelrifenCodeValidator.validateFirstPart(birthInfo);

        if (validationResult1 != InputValidationResult.SUCCEEDED) {
            errorCode = ResultCode.ERI41;
        } else {
            InputValidationResult validationResult2 = BelrifenCodeValidator.validateSecondPart(birthInfo);
            if (validationResult2 != InputValidationResult.SUCCEEDED) {
                errorCode = ResultCode.ERI42;
            } else {
                InputValidationResult validationResult3 = BelrifenCodeValidator.validateThirdPart(birthInfo);

                if (validationResult3 != InputValidationResult.SUCCEEDED) {
                    errorCode = ResultCode.ERI43;
                } else {
                    errorCode = null;
                }
            }
        }
        // エラーメッセージの指定
        if (errorCode != null) {
            result = new ServiceErrorResult(errorCode);

            return result;
        }

        return ServiceErrorResult.createNullError();
    }

    public Boolean isLocked() {
        // Service agreement display flag, returned as is; isBelrifenAgreeRequired reads the same
        // source with null as false.
        return registrationInfo.getBelrifenServiceAgreementDisplayFlag();
    }

    public void setBirthDay(String day) {
        birthDate.setDay(day);
    }

    public void setBirthInfo(BelrifenFormData value) {
        birthDate.setBirthInfo(value);
    }

    // 登録完了画面の操作(バナーのタップ、任意加入サービスの設定)
    private boolean bannerTapped = false;
    /**
     * Completion screen actions that are only set and read by the caller; neither resetState nor
     * returnToStart clears them.
     */
    private boolean addOnServiceRequested = false;

    /** 入力内容で登録し、結果をリスナーに返す */
    public LogicTaskBase startRegistration(BelrifenRegistrationListener listener) {
        // Sends the card confirmation request of submitCardTask; the final registration is sent by
        // register.
        return submitCardTask(listener);
    }

    /** 入力・結果をすべて消去する */
    public void clear() {
        // Runs only resetState, so unlike returnToStart it keeps mode, the status flags and
        // resultData.
        reset();
    }

    /** 登録完了画面のバナー画像 */
    public String getBannerImageUrl() {
        return resultData.getImageUrl();
    }

    /** 登録完了画面のバナーのリンク先 */
    public String getBannerId() {
        return resultData.getTargetLink();
    }

    /** バナーを内部ブラウザで開く(ワンタイムトークンを付ける) */
    public boolean isNeedOneTimeToken() {
        // Same test as isAcceptedCode; calling equals on the literal makes a null field read as
        // false.
        return "1".equals(resultData.getInternalBrowser());
    }

    public MembershipPointInfo getRegistrationResult() {
        return getResultDataValue();
    }

    /** 任意加入サービスをまだ設定していない */
    public boolean shouldShowAddOnService() {
        // Mirrors isNotFinished, so it is true while the completion result has additional services
        // not applied.
        return isNotFinished();
    }

    /** ポイントカード連携を受け付けた */
    public boolean shouldShowMembershipPointImage() {
        return isResultChecked();
    }

    /** ポイント付与サービスの案内を表示する */
    public boolean shouldShowRPointArea() {
        return isResultAvailable();
    }

    public void setBannerTapped(boolean bannerTapped) {
        this.bannerTapped = bannerTapped;
    }

    public boolean isBannerTapped() {
        return bannerTapped;
    }

    public void setAddOnServiceRequested(boolean addOnServiceRequested) {
        this.addOnServiceRequested = addOnServiceRequested;
    }

    public boolean isAddOnServiceRequested() {
        return addOnServiceRequested;
    }

    // 登録画面の名前: 送信する項目(submitRegistrationTask の送信内容)ごとの入力値と、その入力の要否
    /** 親の生年月日(家族カード) */
    public String getParentBirthYear() {
        // Parent birth year is held in FormState.phoneNumber, month in securityCode and day in
        // expirationMonth, the slots submitRegistrationTask sends as the parent birth date.
        return formState.getPhoneNumber();
    }

    public void setParentBirthYear(String year) {
        formState.setPhoneNumber(year);
    }

    public String getParentBirthMonth() {
        return formState.getSecurityCode();
    }

    public void setParentBirthMonth(String month) {
        formState.setSecurityCode(month);
    }

    public String getParentBirthDay() {
        return formState.getExpirationMonth();
    }

    public void setParentBirthDay(String day) {
        formState.setExpirationMonth(day);
    }

    /** 本人の生年月日 */
    public String getBirthYear() {
        // Raw birth date parts, null until set, unlike getYear, getMonth and getDay, which return
        // an empty string.
        return birthDate.getYear();
    }

    public String getBirthMonth() {
        return birthDate.getMonth();
    }

    public String getBirthDay() {
        return birthDate.getDay();
    }

    /** カード登録パスワード */
    public String getBelrifenPassword() {
        // The card entry password is held in FormState.maidenName.
        return formState.getMaidenName();
    }

    public void setBelrifenPassword(String password) {
        formState.setMaidenName(password);
    }

    public boolean needsBelrifenPassword() {
        // Boolean.TRUE.equals reads a null flag as false; the Required and agreed methods below
        // use the same form.
        return Boolean.TRUE.equals(registrationInfo.getCardEntryPasswordFlag());
    }

    /** メールアドレス(PC・携帯)と、スマートフォンのアドレスとして使うか */
    public String getPcMailAddress() {
        // The PC address is held in FormState.accountNumber and the mobile one in postalCode, sent
        // as the PC and FP addresses.
        return formState.getAccountNumber();
    }

    public void setPcMailAddress(String address) {
        formState.setAccountNumber(address);
    }

    public String getMobileMailAddress() {
        return formState.getPostalCode();
    }

    public void setMobileMailAddress(String address) {
        formState.setPostalCode(address);
    }

    public boolean isUseForSmartPhone() {
        return Boolean.TRUE.equals(formState.getAgreedFlag());
    }

    public void setUseForSmartPhone(boolean use) {
        formState.setAgreedFlag(use);
    }

    /** PC のアドレスは必須、携帯のアドレスは入力した場合だけ確かめる */
    public ValidationResult validateMailAddresses(String pcAddress, String mobileAddress) {
        // The PC address is checked first and its error returned as is; the mobile address is
        // checked only after that passes and only when it is not empty. The result is reduced to
        // its result code.
        ServiceErrorResult result = validateEmail(pcAddress);
        if (result.isSuccess() && !StringUtils.isEmpty(mobileAddress)) {
            result = validateEmail(mobileAddress);
        }
        return new ValidationResult(result.getResultCode());
    }

    /** 配信するメールマガジン */
    public List<SamplePageInfo> getMailMagazines() {
        // Returns the form's list itself, which is null if setMailTargets was given null;
        // getMailTargetsList substitutes an empty list.
        return formState.getMailTargets();
    }

    /** 同意項目: サービス規約・利用通知メール・個人情報・Web 明細 */
    public boolean isBelrifenAgreeRequired() {
        // Each agreement pairs a display flag from registrationInfo with a user value in
        // formState: service in validFlag, usage mail in verifiedFlag, private info in lockedFlag,
        // web statement in enabledFlag.
        return Boolean.TRUE.equals(registrationInfo.getBelrifenServiceAgreementDisplayFlag());
    }

    public boolean isBelrifenAgreed() {
        return Boolean.TRUE.equals(formState.getValidFlag());
    }

    public void setBelrifenAgreed(boolean agreed) {
        formState.setValidFlag(agreed);
    }

    public boolean isMailAgreeRequired() {
        return Boolean.TRUE.equals(registrationInfo.getUsageNotificationEmailAgreementDisplayFlag());
    }

    public boolean isMailAgreed() {
        return Boolean.TRUE.equals(formState.getVerifiedFlag());
    }

    public void setMailAgreed(boolean agreed) {
        formState.setVerifiedFlag(agreed);
    }

    public boolean isPrivateAgreeRequired() {
        return Boolean.TRUE.equals(registrationInfo.getPrivateInfoAgreementDisplayFlag());
    }

    public boolean isPrivateAgreed() {
        return Boolean.TRUE.equals(formState.getLockedFlag());
    }

    public void setPrivateAgreed(boolean agreed) {
        formState.setLockedFlag(agreed);
    }

    public boolean isWebAgreeRequired() {
        return Boolean.TRUE.equals(registrationInfo.getWebStatementAgreementDisplayFlag());
    }

    public boolean isWebAgreed() {
        return Boolean.TRUE.equals(formState.getEnabledFlag());
    }

    public void setWebAgreed(boolean agreed) {
        formState.setEnabledFlag(agreed);
    }

    /** Web 明細の同意の説明文 */
    public String getWebAgreementText() {
        // Null when the teamsite part is missing, where getResultCode returns an empty string.
        return registrationInfo.getTeamsite() != null ? registrationInfo.getTeamsite().getWebStatementAgreementExplanation() : null;
    }

    /** カード番号の入力欄(区切りごと)と、セキュリティコード */
    public String getCardNumberPart(int index) {
        return getSavedIndexed(index);
    }

    public void setCardNumberPart(int index, String value) {
        saveIndexedValue(index, value);
    }

    public int getCardNumberPartLength(int index) {
        // Digit count of card part index as the input set defines it.
        return getSavedIntB(index);
    }

    public String getCvv2() {
        // CVV2 is held in the input set's verification code slot.
        return getSavedValueD();
    }

    public void setCvv2(String cvv2) {
        saveSetting(cvv2);
    }

    public int getCvv2Length() {
        return getSavedInt();
    }

    /** 有効期限(月/年の二項目入力、"MM/YY") */
    public String getExpirationMonth() {
        // Expiration month and year are stored in the input set's family and given name slots;
        // getExpirationDate returns their joined form.
        return getSavedValueB();
    }

    public String getExpirationYear() {
        return getSavedValueC();
    }

    public void setExpirationYear(String expirationYear) {
        saveStringB(expirationYear);
    }

    public String getExpirationDate() {
        return getSavedCode();
    }

    /** 月・年がそれぞれ入力セットの桁数の数字であること */
    public ValidationResult validateExpirationDate(String month, String year) {
        // Month is checked against the first length and, only if it passes, year against the
        // second; the first failure's code is returned, mapped as in toNumericError.
        BelrifenTwoPartInput input = getRegistrationData().getTwoPartInput();
        ServiceErrorResult result = toNumericError(BelrifenRegistrationUtils.validateDigitSequence(month, input.getFirstLength()));
        if (result.isSuccess()) {
            result = toNumericError(BelrifenRegistrationUtils.validateDigitSequence(year, input.getSecondLength()));
        }
        return new ValidationResult(result.getResultCode());
    }

    /** セキュリティコードが入力セットの桁数の数字であること */
    public ValidationResult validateCvv2(String cvv2) {
        // Passes the whole ServiceErrorResult from validateExpiry to ValidationResult, where the
        // other two wrappers pass only the result code.
        return new ValidationResult(validateExpiry(cvv2));
    }

    /** カード番号(区切りを詰めたもの) */
    public String getCardNumber() {
        // Joined value of the card number parts from the input set.
        return getCardInfo().getJoinedValue();
    }

    /** 入力中のカードのブランド名(VISA・AMEX) */
    public String getBrandName() {
        // Upper-cases the enum constant's name with Locale.ROOT, so the device locale cannot
        // change the letters; none becomes "NONE".
        return getCardBrand().name().toUpperCase(java.util.Locale.ROOT);
    }

    /** カード番号が登録対象かをサーバに確かめる */
    public LogicTaskBase requestCardNumberCheck(BelrifenLoadListener listener) {
        // Runs submitEmailTask, which sends only the card number parts.
        return submitEmailTask(listener);
    }

    /** 入力内容で会員登録する */
    public LogicTaskBase register(BelrifenStatusListener listener) {
        // Runs submitRegistrationTask, which sends the FormState contents.
        return submitRegistrationTask(listener);
    }

    /** メール配信の案内文を取得する */
    public void loadMailNotice(BelrifenRegistrationResultListener listener) {
        requestMailTemplate(listener);
    }

    public BelrifenRegistrationData getMailNotice() {
        return getNewsletterGuidance();
    }

    /** 生年の選択肢と、その既定値 */
    public List<BirthYearInfo> getBirthDates() {
        // Same birth-year list as getMailTargetList.
        return belrifenData.getBirthYearList();
    }

    public String getDefaultBirthYear() {
        return belrifenData.getDefaultBirthYear();
    }
}
