/*
 * Turns a revolving-payment model into the confirmation figures the screen shows, then spreads
 * those figures across individual LiveData fields. updateConfirm runs applyHeaders,
 * applyCurrentMonthItems and applyFollowingMonthItems in turn on one payment model. Those steps
 * keep only checked cells and sum their payments, and updateConfirm then stores the resulting
 * RevolvingConfirmModel in confirmData and posts it to confirmInfo. refreshDetails must come after
 * updateConfirm, because it reads confirmData and passes it to bindAmounts, bindTotals and
 * bindRevolvingState, which format amounts and post titles and flags.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.banner.ExpandState;
import app.banner.RevolvingCellModel;
import app.banner.RevolvingConfirmModel;
import app.banner.RevolvingModel;
import app.banner.RevolvingPaymentModel;
import app.util.ResourceHelper;
import app.util.TextFormatter;

import errors.ResultCodeSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the revolving-payment confirmation screen state. updateConfirm builds a RevolvingConfirmModel from the
 * user's checked items, and refreshDetails spreads that model across the separate LiveData fields the screen
 * observes.
 */
public final class RevolvingConfirmViewModel extends BaseViewModel {

    public static final Companion Companion = new Companion(null);
    private final ResultCodeSet resultCodeSet;
    private final MutableLiveData revolvingFlag;
    private boolean revolving;
    private final MutableLiveData fixedFlagLiveData;
    private boolean fixedFlag;
    /**
     * Receives the whole RevolvingConfirmModel each time updateConfirm gets a non-null model; the
     * per-field LiveData below are filled only by refreshDetails.
     */
    private MutableLiveData confirmInfo;
    /**
     * Latest confirm model built by updateConfirm, null until the first non-null model arrives;
     * getConfirmValue, isConfirmUnset and refreshDetails read it instead of confirmInfo, so they
     * see the value at once rather than after a posted update.
     */
    private RevolvingConfirmModel confirmData;
    private MutableLiveData payoffFlag;
    private final MutableLiveData revolvingPresent;
    private final MutableLiveData currentMonthAmount;
    private final MutableLiveData followingMonthAmount;
    private final MutableLiveData currentMonthTitle;
    private final MutableLiveData currentMonthTotal;
    private final MutableLiveData followingMonthTitle;
    private final MutableLiveData followingMonthTotal;
    private final MutableLiveData revolvingNote;
    private final MutableLiveData revolvingAmount;
    private final List commonDialogResultCodes;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public RevolvingConfirmViewModel(ResultCodeSet resultCodeSet, List commonDialogResultCode, RakutenCardApplication application) {
        // Java requires the super call first, so the null checks below run only after
        // BaseViewModel has already received these arguments.
        super(application, null, commonDialogResultCode, null);
        Intrinsics.checkNotNullParameter(resultCodeSet, "resultCodeSet");
        Intrinsics.checkNotNullParameter(commonDialogResultCode, "commonDialogResultCode");
        Intrinsics.checkNotNullParameter(application, "application");
        this.resultCodeSet = resultCodeSet;
        this.commonDialogResultCodes = commonDialogResultCode;
        this.confirmInfo = new MutableLiveData();
        // Both open/closed flags start from ExpandState.CLOSE. Each boolean field mirrors its
        // LiveData so the value can be read without observing.
        this.revolvingFlag = new MutableLiveData(Boolean.valueOf(ExpandState.CLOSE.isOpen()));
        this.revolving = ExpandState.CLOSE.isOpen();
        // payoffFlag and revolvingPresent start true and only change when refreshDetails binds data.
        this.payoffFlag = new MutableLiveData(Boolean.valueOf(true));
        this.fixedFlagLiveData = new MutableLiveData(Boolean.valueOf(ExpandState.CLOSE.isOpen()));
        this.fixedFlag = ExpandState.CLOSE.isOpen();
        this.currentMonthAmount = new MutableLiveData();
        this.followingMonthAmount = new MutableLiveData();
        this.currentMonthTitle = new MutableLiveData();
        this.currentMonthTotal = new MutableLiveData();
        this.revolvingPresent = new MutableLiveData(Boolean.valueOf(true));
        this.followingMonthTitle = new MutableLiveData();
        this.followingMonthTotal = new MutableLiveData();
        this.revolvingNote = new MutableLiveData();
        this.revolvingAmount = new MutableLiveData();
    }

    public final MutableLiveData getRevolvingFlag() {
        return this.revolvingFlag;
    }

    public final MutableLiveData getFixedFlagLiveData() {
        return this.fixedFlagLiveData;
    }

    /**
     * Returns the after-change total as stored, without formatting. It is null before
     * updateConfirm has stored data, and "0" when the source model's before-change total was
     * empty.
     */
    public final String getConfirmValue() {
        RevolvingConfirmModel model = this.confirmData;
        return model != null ? model.getAfterChangePaymentTotal() : null;
    }

    public final MutableLiveData getConfirmInfo() {
        return this.confirmInfo;
    }

    public final MutableLiveData getFollowingMonthAmount() {
        return this.followingMonthAmount;
    }

    public final MutableLiveData getCurrentMonthAmount() {
        return this.currentMonthAmount;
    }

    public final MutableLiveData getCurrentMonthTitle() {
        return this.currentMonthTitle;
    }

    public final MutableLiveData getFollowingMonthTitle() {
        return this.followingMonthTitle;
    }

    public final MutableLiveData getRevolvingNote() {
        return this.revolvingNote;
    }

    public final MutableLiveData getCurrentMonthTotal() {
        return this.currentMonthTotal;
    }

    public final MutableLiveData getFollowingMonthTotal() {
        return this.followingMonthTotal;
    }

    public final MutableLiveData getRevolvingAmount() {
        return this.revolvingAmount;
    }

    public final boolean isRevolving() {
        return this.revolving;
    }

    public final boolean isFixedFlag() {
        return this.fixedFlag;
    }

    /**
     * True when no confirm data exists yet, and also when the current month's checked payments sum
     * above zero; false only when data exists and the current-month total is zero or less.
     */
    public final boolean isConfirmUnset() {
        RevolvingConfirmModel model = this.confirmData;
        return model == null || model.isHasDataCurrentMonth();
    }

    public final MutableLiveData getPayoffFlag() {
        return this.payoffFlag;
    }

    public final MutableLiveData getRevolvingPresent() {
        return this.revolvingPresent;
    }

    /**
     * updateRevolving sets the field and also updates revolvingFlag. setRevolving below sets only the field, so observers
     * of revolvingFlag keep the old value.
     */
    public final void updateRevolving(boolean openState) {
        this.revolving = openState;
        this.revolvingFlag.postValue(Boolean.valueOf(openState));
    }

    public final void setRevolving(boolean openState) {
        this.revolving = openState;
    }

    /**
     * A null model changes nothing, so confirmData and confirmInfo keep whatever an earlier call
     * set. Each non-null call builds a new payment model, so totals never carry over between
     * calls. Example: checked current-month shopping "1000" and caching "500" plus checked
     * following-month shopping "300" give a current total of 1500, a following total of 300 and a
     * select total of 1800, and both hasData flags become true.
     */
    public final void updateConfirm(RevolvingModel model) {
        RevolvingPaymentModel paymentModel = new RevolvingPaymentModel(0, 0, 0, null, 15, null);
        if (model != null) {
            paymentModel = applyHeaders(model, paymentModel);
            paymentModel = applyCurrentMonthItems(model, paymentModel);
            paymentModel = applyFollowingMonthItems(model, paymentModel);
            CharSequence charSequence = model.getBeforeChangePaymentTotal();
            // The before-change total decides both totals: when it is null or empty, the
            // after-change total is forced to "0" as well, even if the model carries a non-empty
            // after-change value.
            if (charSequence == null || charSequence.length() == 0) {
                paymentModel.getRevolvingConfirm().setBeforeChangePaymentTotal("0");
                paymentModel.getRevolvingConfirm().setAfterChangePaymentTotal("0");
            } else {
                paymentModel.getRevolvingConfirm().setBeforeChangePaymentTotal(model.getBeforeChangePaymentTotal());
                paymentModel.getRevolvingConfirm().setAfterChangePaymentTotal(model.getAfterChangePaymentTotal());
            }
            // The integer totals become plain digit strings here; yen formatting happens later in
            // the bind methods.
            paymentModel.getRevolvingConfirm().setSelectPaymentTotal(String.valueOf(paymentModel.getSelectPaymentTotal()));
            paymentModel.getRevolvingConfirm().setCurrentMonthPaymentTotal(String.valueOf(paymentModel.getCurrentMonthTotalPayment()));
            paymentModel.getRevolvingConfirm().setFollowingMonthPaymentTotal(String.valueOf(paymentModel.getFollowingMonthTotalPayment()));
            // The hasData flags come only from the summed totals, so checked items whose payments
            // add up to zero still count as no data.
            paymentModel.getRevolvingConfirm().setHasDataCurrentMonth(paymentModel.getCurrentMonthTotalPayment() > 0);
            paymentModel.getRevolvingConfirm().setHasDataFollowingMonth(paymentModel.getFollowingMonthTotalPayment() > 0);
            // confirmData is assigned directly before the post, so a refreshDetails call made
            // right after updateConfirm already sees the new model, while confirmInfo observers
            // are notified later on the main thread.
            this.confirmData = paymentModel.getRevolvingConfirm();
            this.confirmInfo.postValue(paymentModel.getRevolvingConfirm());
        }
    }

    /**
     * This follows the same split as updateRevolving and setRevolving: updateFixedFlag also updates fixedFlagLiveData, while setFixedFlag changes
     * only fixedFlag.
     */
    public final void updateFixedFlag(boolean flag) {
        this.fixedFlag = flag;
        this.fixedFlagLiveData.postValue(Boolean.valueOf(flag));
    }

    public final void setFixedFlag(boolean flag) {
        this.fixedFlag = flag;
    }

    /**
     * Does nothing until updateConfirm has stored confirm data.
     */
    public final void refreshDetails() {
        // All three binders read the same snapshot, in the order amounts, totals, revolving state;
        // each posts separately, so observers may receive the updates one at a time.
        RevolvingConfirmModel data = this.confirmData;
        if (data != null) {
            bindAmounts(data);
            bindTotals(data);
            bindRevolvingState(data);
        }
    }

    /**
     * Copies the temporary fixed flag as it is and formats up to three titles from string
     * resources; a null month leaves the matching title unset on the confirm model.
     */
    private final RevolvingPaymentModel applyHeaders(RevolvingModel model, RevolvingPaymentModel paymentModel) {
        String fixedFlag = model.getTemporaryFixedFlag();
        paymentModel.getRevolvingConfirm().setTemporaryFixedFlag(fixedFlag);

        String currentMonth = model.getCurrentMonth();
        if (currentMonth != null) {
            paymentModel.getRevolvingConfirm().setSimulatorCurrentMonthTitle(
                ResourceHelper.INSTANCE.formatString(getContext(), R.string.revolving_confirm_info_current_month, currentMonth)
            );
        }

        // The current month is read again here, so the simulator title and the current-month
        // header title always come from the same month string.
        String currentTitleMonth = model.getCurrentMonth();
        if (currentTitleMonth != null) {
            paymentModel.getRevolvingConfirm().setCurrentMonthHeaderTitle(
                ResourceHelper.INSTANCE.formatString(getContext(), R.string.revolving_confirm_current_month_header_title, currentTitleMonth)
            );
        }

        String followingMonth = model.getFollowingMonth();
        if (followingMonth != null) {
            paymentModel.getRevolvingConfirm().setFollowingMonthHeaderTitle(
                ResourceHelper.INSTANCE.formatString(getContext(), R.string.revolving_confirm_following_month_header_title, followingMonth)
            );
        }
        return paymentModel;
    }

    /**
     * Sums only checked cells. Each checked payment is added to both the current-month total and
     * the select total, so after applyFollowingMonthItems the select total covers every checked
     * cell in both months.
     */
    private final RevolvingPaymentModel applyCurrentMonthItems(RevolvingModel model, RevolvingPaymentModel paymentModel) {
        // The count on the source model gates the loop: when it is zero or less, the list is
        // skipped entirely even if it holds checked cells.
        if (model.getCountCurrentMonthShopping() > 0) {
            ArrayList filteredShopping = new ArrayList();
            List shoppingList = model.getCurrentMonthShoppingList();
            // A null list with a positive count leaves the totals untouched and sets no filtered
            // list.
            if (shoppingList != null) {
                Iterator iterator = shoppingList.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    RevolvingCellModel cell = (RevolvingCellModel) item;
                    if (cell.isSelectChecked()) {
                        filteredShopping.add(cell);
                        int currentTotal = paymentModel.getCurrentMonthTotalPayment();
                        String payment = cell.getPayment();
                        // A checked item with a null payment throws here. A non-numeric payment
                        // makes Integer.valueOf throw NumberFormatException. Either way, updateConfirm fails
                        // for the whole model.
                        Intrinsics.checkNotNull(payment);
                        Number value = Integer.valueOf(payment);
                        Intrinsics.checkNotNullExpressionValue(value, "valueOf(list.payment!!)");
                        // The sums use int arithmetic, so a running total past Integer.MAX_VALUE
                        // wraps to a negative value without any error.
                        paymentModel.setCurrentMonthTotalPayment(currentTotal + value.intValue());

                        int selectTotal = paymentModel.getSelectPaymentTotal();
                        String paymentValue = cell.getPayment();
                        Intrinsics.checkNotNull(paymentValue);
                        Number paymentNum = Integer.valueOf(paymentValue);
                        Intrinsics.checkNotNullExpressionValue(paymentNum, "valueOf(list.payment!!)");
                        paymentModel.setSelectPaymentTotal(selectTotal + paymentNum.intValue());
                    }
                }
            }
            // The count and filtered list are written only when something was checked; with no
            // checked cells, the confirm model's own values for these stay as they were.
            if (filteredShopping.size() > 0) {
                paymentModel.getRevolvingConfirm().setCountCurrentMonthShopping(filteredShopping.size());
                paymentModel.getRevolvingConfirm().setCurrentMonthShoppingList(filteredShopping);
            }
        }

        // Cash items follow the same rules as shopping above and add into the same current-month
        // total, so the two lists share one figure.
        if (model.getCountCurrentMonthCaching() > 0) {
            ArrayList filteredCaching = new ArrayList();
            List cachingList = model.getCurrentMonthCachingList();
            if (cachingList != null) {
                Iterator iterator2 = cachingList.iterator();
                while (iterator2.hasNext()) {
                    Object item = iterator2.next();
                    RevolvingCellModel cell = (RevolvingCellModel) item;
                    if (cell.isSelectChecked()) {
                        filteredCaching.add(cell);
                        int currentTotal = paymentModel.getCurrentMonthTotalPayment();
                        String payment = cell.getPayment();
                        Intrinsics.checkNotNull(payment);
                        Number value = Integer.valueOf(payment);
                        Intrinsics.checkNotNullExpressionValue(value, "valueOf(list.payment!!)");
                        paymentModel.setCurrentMonthTotalPayment(currentTotal + value.intValue());

                        int selectTotal = paymentModel.getSelectPaymentTotal();
                        String paymentValue = cell.getPayment();
                        Intrinsics.checkNotNull(paymentValue);
                        Number paymentNum = Integer.valueOf(paymentValue);
                        Intrinsics.checkNotNullExpressionValue(paymentNum, "valueOf(list.payment!!)");
                        paymentModel.setSelectPaymentTotal(selectTotal + paymentNum.intValue());
                    }
                }
            }
            if (filteredCaching.size() > 0) {
                paymentModel.getRevolvingConfirm().setCountCurrentMonthCaching(filteredCaching.size());
                paymentModel.getRevolvingConfirm().setCurrentMonthCachingList(filteredCaching);
            }
        }
        return paymentModel;
    }

    /**
     * Mirrors applyCurrentMonthItems for the following month, with the same count gate, null
     * handling and parse failures. Because both methods add into one select total, the final
     * select total is the same whichever of them runs first.
     */
    private final RevolvingPaymentModel applyFollowingMonthItems(RevolvingModel model, RevolvingPaymentModel paymentModel) {
        if (model.getCountFollowingMonthShopping() > 0) {
            ArrayList filteredShopping = new ArrayList();
            List shoppingList = model.getFollowingMonthShoppingList();
            if (shoppingList != null) {
                Iterator iterator = shoppingList.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    RevolvingCellModel cell = (RevolvingCellModel) item;
                    if (cell.isSelectChecked()) {
                        filteredShopping.add(cell);

                        // Uses the following-month total as the running base, so following-month
                        // cells never change the current-month total.
                        int selectTotal = paymentModel.getFollowingMonthTotalPayment();
                        String paymentValue = cell.getPayment();
                        Intrinsics.checkNotNull(paymentValue);
                        Number paymentNum = Integer.valueOf(paymentValue);
                        Intrinsics.checkNotNullExpressionValue(paymentNum, "valueOf(list.payment!!)");
                        paymentModel.setFollowingMonthTotalPayment(selectTotal + paymentNum.intValue());

                        int payTotal = paymentModel.getSelectPaymentTotal();
                        String payment = cell.getPayment();
                        Intrinsics.checkNotNull(payment);
                        Number value = Integer.valueOf(payment);
                        Intrinsics.checkNotNullExpressionValue(value, "valueOf(list.payment!!)");
                        paymentModel.setSelectPaymentTotal(payTotal + value.intValue());
                    }
                }
            }
            if (filteredShopping.size() > 0) {
                paymentModel.getRevolvingConfirm().setCountFollowingMonthShopping(filteredShopping.size());
                paymentModel.getRevolvingConfirm().setFollowingMonthShoppingList(filteredShopping);
            }
        }

        if (model.getCountFollowingMonthCaching() > 0) {
            ArrayList cachingList = new ArrayList();
            List cachingSource = model.getFollowingMonthCachingList();
            if (cachingSource != null) {
                Iterator iterator2 = cachingSource.iterator();
                while (iterator2.hasNext()) {
                    Object item = iterator2.next();
                    RevolvingCellModel cell = (RevolvingCellModel) item;
                    if (cell.isSelectChecked()) {
                        cachingList.add(cell);

                        int currentTotal = paymentModel.getFollowingMonthTotalPayment();
                        String paymentValue = cell.getPayment();
                        Intrinsics.checkNotNull(paymentValue);
                        Number paymentNum = Integer.valueOf(paymentValue);
                        Intrinsics.checkNotNullExpressionValue(paymentNum, "valueOf(list.payment!!)");
                        paymentModel.setFollowingMonthTotalPayment(currentTotal + paymentNum.intValue());

                        int selectTotal = paymentModel.getSelectPaymentTotal();
                        String payment = cell.getPayment();
                        Intrinsics.checkNotNull(payment);
                        Number value = Integer.valueOf(payment);
                        Intrinsics.checkNotNullExpressionValue(value, "valueOf(list.payment!!)");
                        paymentModel.setSelectPaymentTotal(selectTotal + value.intValue());
                    }
                }
            }
            if (cachingList.size() > 0) {
                paymentModel.getRevolvingConfirm().setCountFollowingMonthCaching(cachingList.size());
                paymentModel.getRevolvingConfirm().setFollowingMonthCachingList(cachingList);
            }
        }
        return paymentModel;
    }

    /**
     * Posts the simulator title and two payment totals; each total string, possibly null, goes
     * through formatYenOrZero before posting.
     */
    private final void bindAmounts(RevolvingConfirmModel model) {
        String title = model.getSimulatorCurrentMonthTitle();
        this.currentMonthTitle.postValue(title);

        String currentAmount = model.getBeforeChangePaymentTotal();
        // currentMonthAmount carries the before-change total and followingMonthAmount the
        // after-change total, not the per-month sums built in updateConfirm.
        this.currentMonthAmount.postValue(TextFormatter.INSTANCE.formatYenOrZero(currentAmount));

        String followingAmount = model.getAfterChangePaymentTotal();
        this.followingMonthAmount.postValue(TextFormatter.INSTANCE.formatYenOrZero(followingAmount));
    }

    /**
     * currentMonthTotal receives the overall select total, followingMonthTitle the current-month
     * header title, and followingMonthTotal the current-month payment total.
     */
    private final void bindTotals(RevolvingConfirmModel model) {
        String totalFollowing = model.getSelectPaymentTotal();
        this.currentMonthTotal.postValue(TextFormatter.INSTANCE.formatYenOrZero(totalFollowing));

        String title = model.getCurrentMonthHeaderTitle();
        this.followingMonthTitle.postValue(title);

        String followingTotal = model.getCurrentMonthPaymentTotal();
        this.followingMonthTotal.postValue(TextFormatter.INSTANCE.formatYenOrZero(followingTotal));

        // payoffFlag becomes false when the current-month total is zero; before the first
        // refreshDetails it keeps its initial true.
        this.payoffFlag.postValue(Boolean.valueOf(model.isHasDataCurrentMonth()));
    }

    /**
     * When the following month has no positive total, only revolvingPresent is posted as false;
     * revolvingNote and revolvingAmount keep any values from an earlier refresh.
     */
    private final void bindRevolvingState(RevolvingConfirmModel model) {
        if (model.isHasDataFollowingMonth()) {
            this.revolvingPresent.postValue(Boolean.valueOf(true));

            String title = model.getFollowingMonthHeaderTitle();
            this.revolvingNote.postValue(title);

            String revolvingTotal = model.getFollowingMonthPaymentTotal();
            this.revolvingAmount.postValue(TextFormatter.INSTANCE.formatYenOrZero(revolvingTotal));
        } else {
            this.revolvingPresent.postValue(Boolean.valueOf(false));
        }
    }
}
