/*
 * Holds the state of one cash advance application: the revolving loan detail fetched from the
 * server and the user's input (transfer date, amount, payment method code and passcode).
 * buildCashAdvanceTask clears everything and enqueues a CashAdvanceLoadTask, which calls setDetail
 * to store the detail and seed the input from it. Screens then read formatted values and change
 * the input through the setters. buildRepaymentTask, or requestCashAdvance which wraps it, sends
 * the current input plus detail values through CashAdvanceUpdateTask, which may clear all fields
 * or only the passcode depending on the error.
 */
package jp.co.renvelia.card_app.android.logic.cashadvance;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import datetime.DateTime;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.logic.BaseLogic;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import data.loan.BankAccount;
import data.loan.PaymentMethodItem;
import data.loan.RevolvingLoanDetail;
import app.card.CardHashRequest;
import app.card.CardTransferRequest;

public class CashAdvanceLogic extends BaseLogic {

    /**
     * Every default is null, so after resetFields the input getters return null and every getter
     * that reads the detail returns null until setDetail or a setter runs.
     */
    private static final String DEFAULT_DATE = null;
    private static final String DEFAULT_AMOUNT = null;
    private static final String DEFAULT_TYPE = null;
    private static final String DEFAULT_PAYMENT_DATE = null;
    private static final RevolvingLoanDetail DEFAULT_DETAIL = null;

    /**
     * This is the payment method code that isDefaultType compares against.
     */
    private static final String ZERO_TYPE_CODE = "0";


    private String date;
    private String amount;
    private String type;
    /**
     * Despite its name, this field holds the passcode: setPasscode writes it and
     * buildRepaymentTask sends it with setPassCode.
     */
    private String paymentDate;
    private RevolvingLoanDetail detail;

    public CashAdvanceLogic(RakutenCardApplication application) {
        super(application);
        resetFields();
    }

    private String getType() {
        return type;
    }

    private String getLoanAmountTo() {
        return hasDetail() ? getDetail().getLoanAmountTo() : null;
    }

    private RevolvingLoanDetail getDetail() {
        return detail;
    }

    private String getLoanPrincipal() {
        return hasDetail() ? getDetail().getCashAdvanceUtilizableAmount() : null;
    }

    private String getLoanAmountFrom() {
        return hasDetail() ? getDetail().getLoanAmountFrom() : null;
    }


    private String getLoanAmountStep() {
        return hasDetail() ? getDetail().getLoanAmountStep() : null;
    }

    private String getOfferStartDate() {
        return hasDetail() ? getDetail().getPreferredInterestRateDateFrom() : null;
    }

    private String getOfferEndDate() {
        return hasDetail() ? getDetail().getPreferredInterestRateDateTo() : null;
    }

    private BankAccount getAccountInfo() {
        return hasDetail() ? getDetail().getDestinationAccount() : null;
    }

    /**
     * Formats the detail's cash advance utilizable amount, which buildRepaymentTask also sends as
     * the principal.
     */
    public String getFormattedLoanAmount() {
        return StringUtils.formatAmount(getLoanPrincipal());
    }

    public String getFormattedAmount() {
        return StringUtils.formatAmount(getAmount());
    }

    private String getAccountName() {
        if (getAccountInfo() == null) {
            return null;
        }
        return getAccountInfo().getAccountHolderNameKana();
    }

    private String getBankName() {
        if (getAccountInfo() == null) {
            return null;
        }
        return getAccountInfo().getAccountNumber();
    }

    private String getBranchName() {
        if (getAccountInfo() == null) {
            return null;
        }
        return getAccountInfo().getAccountType();
    }

    private String getAccountNumber() {
        if (getAccountInfo() == null) {
            return null;
        }
        return getAccountInfo().getBankName();
    }

    public String getFormattedDate() {
        return formatDate(getDate());
    }

    /**
     * Fills the range string with the detail's preferred interest rate start and end dates as
     * given, unformatted; both arguments are null when no detail is loaded.
     */
    public String getOfferDateRange() {
        return String.format(Locale.JAPANESE,
                getApplication().getString(R.string.ca_revo_offer_date_range),
                getOfferStartDate(),
                getOfferEndDate());
    }

    private String formatDate(String dateText) {
        DateTime dateTime = DateUtil.parseDateOnly(dateText);
        return new SimpleDateFormat(
                getApplication().getString(R.string.ca_date_format), Locale.JAPANESE)
                .format(dateTime.getDate());
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<PaymentMethodItem> getLoanOptions() {
        return hasDetail() ? getDetail().getPaymentMethodList() : null;
    }

    /**
     * Returns the name of the payment method whose number equals the current type; it returns an
     * empty string when there are no options, the type is null, or nothing matches.
     */
    public String getSelectedOptionName() {
        List<PaymentMethodItem> options = getLoanOptions();
        if (CollectionUtils.isEmpty(options)) {
            return "";
        }

        for (PaymentMethodItem item : options) {
            if (item.getNumber().equals(getType())) {
                return item.getName();
            }
        }
        return "";
    }

    /**
     * Returns the detail's revolving annual percentage rate; getOfferRevoRate exposes the same
     * value.
     */
    public String getStatusText() {
        return hasDetail() ? getDetail().getRevoAnnualPercentageRate() : null;
    }

    public Boolean getEligible() {
        return hasDetail() ? getDetail().getRevoCampaignFlag() : null;
    }

    public String getDate() {
        return date;
    }

    public String getDueText() {
        return hasDetail() ? getDetail().getInitialTransferDate() : null;
    }

    /**
     * Returns the detail's transfer-date-from value, while getInterestRate below returns
     * transfer-date-to; both are null without a detail.
     */
    public String getFee() {
        return hasDetail() ? getDetail().getTransferDateFrom() : null;
    }

    public String getInterestRate() {
        return hasDetail() ? getDetail().getTransferDateTo() : null;
    }

    /**
     * The format receives, in order, the destination account's bank name, account type, account
     * number and holder name in kana, as read through the four private getters above.
     */
    public String getAccountDetailsText() {
        return String.format(Locale.JAPAN,
                getApplication().getString(R.string.ca_account_details),
                getAccountNumber(),
                getBranchName(),
                getBankName(),
                getAccountName()
        );
    }

    public String getAmount() {
        return amount;
    }

    public boolean hasDetail() {
        return getDetail() != null;
    }

    public boolean isDefaultType() {
        return ZERO_TYPE_CODE.equals(getType());
    }

    /**
     * Clears the previous input and detail first, so the values that setDetail seeds after the
     * load are the only ones present; the request carries the selected card's hash and the auth
     * params.
     */
    public LogicTask buildCashAdvanceTask(CashAdvanceLoadCallback callback) {
        getLogicProvider().getCashAdvanceLogic().resetFields();

        CardHashRequest request = new CardHashRequest();
        applyAuthParams(request);
        request.setCardHash(getLogicProvider().getCardLogic().getSelectedCardId());

        ApiRequest<CardHashRequest> apiRequest = new ApiRequest<>();
        apiRequest.setHeader(buildRequestParams());
        apiRequest.setParameter(request);

        AsyncTaskState taskState = new AsyncTaskState(callback);
        taskState.setRequest(apiRequest);

        return getAppProvider().getTaskManager().enqueue(new CashAdvanceLoadTask(getViewCallbacks(), taskState));
    }

    public LogicTask buildRepaymentTask(CashAdvanceUpdateCallback callback) {
        CardTransferRequest request = new CardTransferRequest();
        applyAuthParams(request);
        request.setCardHash(getLogicProvider().getCardLogic().getSelectedCardId());

        // Each input field is sent as it is currently held; fields the user never changed carry
        // the values seeded from the detail, and the last two values come straight from the
        // detail.
        request.setTransferDate(getDate());
        request.setLoanAmount(getAmount());
        request.setPaymentMethod(getType());
        request.setPassCode(getPaymentDate());
        request.setInitialTransferDate(getDueText());
        request.setCashAdvanceUtilizableAmount(getLoanPrincipal());

        ApiRequest<CardTransferRequest> apiRequest = new ApiRequest<>();
        apiRequest.setHeader(buildRequestParams());
        apiRequest.setParameter(request);

        AsyncTaskState taskState = new AsyncTaskState(callback);
        taskState.setRequest(apiRequest);

        return getAppProvider().getTaskManager().enqueue(new CashAdvanceUpdateTask(getViewCallbacks(), taskState));
    }

    // 画面から呼ばれる名前: 上の処理への入口
    /** 明細を取得し、結果を onCashAdvanceLoaded で返す */
    public LogicTask register(CashAdvanceLoadCallback callback) {
        return buildCashAdvanceTask(callback);
    }

    /** 入力した内容で申し込み、結果を onCashAdvanceResult で返す */
    public LogicTask requestCashAdvance(final CashAdvanceCallback callback) {
        // Adapts the update callback to CashAdvanceCallback: the service error is reduced to a
        // ValidationResult built from its result code, and progress, completion and error events
        // pass through unchanged.
        return buildRepaymentTask(new CashAdvanceUpdateCallback() {
            @Override
            public void onCashAdvanceUpdated(ServiceErrorResult errorResult) {
                callback.onCashAdvanceResult(new ValidationResult(errorResult.getResultCode()));
            }

            @Override
            public void onProgress(AsyncTaskState state, float progress) {
                callback.onProgress(state, progress);
            }

            @Override
            public void onTaskComplete(LogicTaskBase taskInstance) {
                callback.onTaskComplete(taskInstance);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    public void clear() {
        resetFields();
    }

    /** 暗証番号(申込で送る) */
    public void setPasscode(String passcode) {
        setPaymentDate(passcode);
    }

    /** 暗証番号だけを消し、ほかの入力は残す */
    public void resetPendingInput() {
        resetPaymentDate();
    }

    public String getAccountDetails() {
        return getAccountDetailsText();
    }

    public String getAmountValue() {
        return getAmount();
    }

    public String getTransferDateValue() {
        return getDate();
    }

    /** 最短の振込日(明細の初回振込日) */
    public String getCurrentDateValue() {
        return getDueText();
    }

    public String getOfferRevoDuration() {
        return getOfferDateRange();
    }

    public String getOfferRevoRate() {
        return getStatusText();
    }

    public String getSelectedAmount() {
        return getFormattedAmount();
    }

    public String getSelectedDate() {
        return getFormattedDate();
    }

    public String getSelectedPaymentMethod() {
        return getSelectedOptionName();
    }

    /** リボ払いキャンペーンの対象 */
    public boolean isRevoOfferTarget() {
        // Boolean.TRUE.equals treats a null campaign flag, as when no detail is loaded, as false.
        return Boolean.TRUE.equals(getEligible());
    }

    /** リボ払い(既定以外の支払方法)を選んでいる */
    public boolean isRevoOfferApplied() {
        // A null type does not equal "0", so this also returns true before any detail has been
        // loaded.
        return !isDefaultType();
    }

    /**
     * Resets both the input and the loaded detail; the constructor, clear and buildCashAdvanceTask
     * call it, and so does CashAdvanceUpdateTask on auth-family errors other than AZZ02.
     */
    public void resetFields() {
        date = DEFAULT_DATE;
        amount = DEFAULT_AMOUNT;
        type = DEFAULT_TYPE;
        paymentDate = DEFAULT_PAYMENT_DATE;
        detail = DEFAULT_DETAIL;
    }

    /**
     * CashAdvanceUpdateTask calls this for non-auth errors other than E0114, which leaves the rest
     * of the input and the detail in place.
     */
    public void resetPaymentDate() {
        setPaymentDate(DEFAULT_PAYMENT_DATE);
    }


    /**
     * CashAdvanceLoadTask calls this after the fetch; a null detail clears the detail but leaves
     * date, amount and type untouched, while a non-null one overwrites them with its initial
     * values.
     */
    void setDetail(RevolvingLoanDetail detail) {
        this.detail = detail;

        if (detail != null) {
            date = detail.getInitialTransferDate();
            amount = detail.getInitialLoanAmount();
            type = detail.getPaymentMethod();
        }
    }

    /**
     * Builds the selectable amounts from the detail's from, to and step; for example, from 10000,
     * to 35000 and step 10000 gives 10000, 20000 and 30000, because the loop stops once i exceeds
     * to.
     */
    public List<Integer> getLoanAmountOptions() {
        List<Integer> options = new ArrayList<>();

        try {
            int loanAmountFrom = Integer.parseInt(getLoanAmountFrom());
            int loanAmountTo = Integer.parseInt(getLoanAmountTo());
            int loanAmountStep = Integer.parseInt(getLoanAmountStep());

            for (int i = loanAmountFrom; i <= loanAmountTo; i += loanAmountStep) {
                options.add(i);
            }
        } catch (NumberFormatException e) {
            // Integer.parseInt throws NumberFormatException on a null or unparsable bound before
            // the loop runs, so the result is an empty list, for example when no detail is loaded.
            LogFacade.debug("NumberFormatException occurred. LoanAmountFrom : " + getLoanAmountFrom() +
                    ", LoanAmountTo : " + getLoanAmountTo() + ", LoanAmountStep : " + getLoanAmountStep());
        }

        return options;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }
}
