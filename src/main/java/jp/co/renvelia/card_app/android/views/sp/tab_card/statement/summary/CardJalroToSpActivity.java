/*
 * Builds and shows one month's card statement summary as a RecyclerView list, and routes taps on
 * its rows to other screens, login flows and analytics. buildItems reads the selected month's
 * StatementData and the card logic once and turns them into a list of SummaryItem subclasses;
 * CardAdapter maps each subclass to a cell type and layout. Rows that open other screens are
 * created lazily by getters and cached in fields, so onSummaryItemClick can recognise a tapped row
 * by reference identity. Taps that need login or a second password save the row in pendingItem;
 * onActivityResult replays that tap after a successful login result.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_card.statement.summary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import statement2.FixedStatus;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.models.card.CardInfo;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.DetailPresenter;
import jp.co.renvelia.card_app.android.views.common.LoginRequiredAction;
import jp.co.renvelia.card_app.android.views.common.ProgressHelper;
import jp.co.renvelia.card_app.android.views.common.RevolvingPatternPresenter;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;
import jp.co.renvelia.card_app.android.views.sp.cashadvance.apply.CashAdvanceApplySpActivity;
import jp.co.renvelia.card_app.android.views.sp.point.PointDetailSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.mitevan.MiteVanEntrySettingSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.mitevan.MiteVanExitSettingSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.list.RevolvingListSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.list.CardStatementWebActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.enavilink.CardLimitActivity;

import app.statement.PointData;
import app.statement.OtherPayment;
import app.statement.StatementData;

@SuppressWarnings("checkstyle:MagicNumber")
public class CardJalroToSpActivity extends BaseActivity implements LoginRequiredAction.LoginRequiredListener, SummaryItemClickListener, RevolvingPatternPresenter.ErrorDialogListener, DetailPresenter.DetailView {
    /**
     * Request code for the login screen and, through onAuthSuccess, the second-password screen
     * too, so either result with RESULT_OK replays pendingItem in onActivityResult.
     */
    private static final int REQUEST_LOGIN = 1;
    /**
     * Passed to DetailPresenter for the cash advance row; a RESULT_OK under this code launches
     * that presenter again with the same code.
     */
    private static final int REQUEST_SECOND_PASSWORD = 2;
    /**
     * Used for both mite-van setting screens; results under this code go to the base class handler
     * only.
     */
    private static final int REQUEST_AUTO_REVOLVING = 3;
    /**
     * Passed to RevolvingPatternPresenter for the mite-van row; on RESULT_OK the presenter is
     * launched again, and any other result clears pendingItem.
     */
    private static final int REQUEST_BLUE_CARD = 4;

    /**
     * Created in onCreate after setUpList and shown in onResume only while the user is logged in.
     */
    private ProgressHelper progressHelper;

    /**
     * Cached row list; null until the first buildItems call, after which the statement rows are
     * not rebuilt.
     */
    private List<SummaryItem> items = null;

    /**
     * Looked up on first use by getListView, because it is first needed in setUpList, after
     * setContentView.
     */
    private RecyclerView listView = null;

    /**
     * Tappable rows are created once and kept here so that onSummaryItemClick can match a tapped
     * item with == against the object returned by its getter.
     */
    private SummaryItem belriFenItem = null;
    private SummaryItem introductionItem = null;
    private SummaryItem revolvingItem = null;
    private SummaryItem availableValueItem = null;
    private SummaryItem pointInfoItem = null;
    private SummaryItem installmentItem = null;
    private SummaryItem cashAdvanceItem = null;
    private SummaryItem miteVanItem = null;
    private SummaryItem pointPaymentItem = null;

    /**
     * Set only for the point payment row and handed to LoginRequiredAction as the page to open.
     */
    private String pendingAuthKey = null;
    /**
     * The row whose tap is waiting on login or a presenter. onSummaryItemClick clears it at entry
     * and sets it again only for the e-navi statement, mite-van, cash advance and point payment
     * rows; onCancelled clears it too.
     */
    private Object pendingItem = null;

    // position the banner scrolls to: the first row after the fixed summary rows
    private int fixedItemCount = 0;

    /**
     * Year-month text from the current statement data, filled by setUpList and put into the screen
     * name that onResume tracks.
     */
    private String statementMonth = "";

    /**
     * Icon row built with the four-argument constructor; emphasized is true, so the cell shows its
     * accessory icon. Built on the first call and reused after that.
     */
    private SummaryItem getMiteVanItem() {
        if (miteVanItem == null) {
            miteVanItem = new SummaryItem(
                    R.drawable.icon_autorevo,
                    getString(R.string.card_statement_summary_direction_auto_revolving_label), null, true);
        }
        return miteVanItem;
    }

    /**
     * Text-only link row with no value; the text constructor sets iconResId to 0, so the NORMAL
     * cell hides its icon.
     */
    private SummaryItem getAvailableValueItem() {
        if (availableValueItem == null) {
            availableValueItem = new SummaryItem(
                    getString(R.string.card_statement_summary_available_value_label), null, true, "", "");
        }
        return availableValueItem;
    }

    private SummaryItem getCashAdvanceItem() {
        if (cashAdvanceItem == null) {
            cashAdvanceItem = new SummaryItem(
                    R.drawable.icon_cashing,
                    getString(R.string.card_statement_summary_direction_cash_advance_label), null, true);
        }
        return cashAdvanceItem;
    }

    private SummaryItem getBelriFenStatementItem() {
        if (belriFenItem == null) {
            belriFenItem = new SummaryItem(
                    getString(R.string.card_statement_summary_direction_e_navi_statement_label), null, true, "", "");
        }
        return belriFenItem;
    }

    private SummaryItem getInstallmentItem() {
        if (installmentItem == null) {
            installmentItem = new SummaryItem(
                    R.drawable.icon_installments,
                    getString(R.string.card_statement_summary_direction_installment_label), null, true);
        }
        return installmentItem;
    }

    private SummaryItem getIntroductionItem() {
        if (introductionItem == null) {
            introductionItem = new SummaryItem(
                    getString(R.string.card_statement_summary_direction_introduction_summary_label), null, true, "", "");
        }
        return introductionItem;
    }

    private SummaryItem getPointInfoItem() {
        if (pointInfoItem == null) {
            pointInfoItem = new SummaryItem(
                    getString(R.string.card_statement_summary_point_info_label), null, true, "", "");
        }
        return pointInfoItem;
    }

    private SummaryItem getPointPaymentItem() {
        if (pointPaymentItem == null) {
            pointPaymentItem = new SummaryItem(
                    getString(R.string.card_statement_summary_point_payment_label), null, true, "", "");
        }
        return pointPaymentItem;
    }

    private SummaryItem getRevolvingItem() {
        if (revolvingItem == null) {
            revolvingItem = new SummaryItem(
                    R.drawable.icon_revo,
                    getString(R.string.card_statement_summary_direction_revolving_label), null, true);
        }
        return revolvingItem;
    }

    /**
     * findViewById is not called until after setContentView has run, so the first call must come
     * after onCreate has set the layout.
     */
    private RecyclerView getListView() {
        if (listView == null) {
            listView = findViewById(R.id.statement_summary_listview);
        }
        return listView;
    }

    /**
     * Rows are appended in display order, so the order of the blocks below is the on-screen order.
     * getSelectedMonthSummary must return non-null here, because its getters are called without a
     * check. Example: a card with a revolving amount, a non-empty charge and an UN_FIXED total
     * starts with banner, charge row, total row.
     */
    @SuppressWarnings("checkstyle:MethodLength")
    private List<SummaryItem> buildItems() {
        // Statement rows are built only while items is still null; a later call skips this block
        // and reuses the cached list.
        if (items == null) {
            StatementData statement = getCardLogic().getSelectedMonthSummary();

            items = new ArrayList<>();

            // banner
            if (getCardLogic().hasRevolvingAmount()) {
                // Only with a revolving amount does position 0 get the clickable banner; without
                // one a blank header takes the same slot.
                items.add(new BannerItem("", null, false));
            } else {
                items.add(new HeaderItem("", null, false));
            }

            // 加算利用料金
            if (!StringUtils.isEmpty(statement.getCharge())) {
                String label = getString(R.string.card_statement_summary_charge_label);
                String value = StringUtils.formatAmount(statement.getCharge());

                items.add(new SummaryItem(label, value, false, "", ""));
            }

            // The description is worked out here but is shown only in the
            // StatementTotalAmountItem, which is added only for UN_FIXED statements with a total
            // amount.
            CardInfo.PaymentMethodDivision paymentInfo = getCardLogic().getSelectedCard().getPaymentMethodDivision();
            String description;

            // No payment method division gives the default description. A fix day is written into
            // the text only for account transfer on an UN_FIXED statement whose fix day is
            // non-empty and not the string "10"; every other case gets an empty description.
            if (paymentInfo == null) {
                description = getString(R.string.card_statement_total_amount_description_default);
            } else if (paymentInfo.isAccountTransfer()
                    && (statement.getCategory() == FixedStatus.UN_FIXED)
                    && !StringUtils.isEmpty(statement.getFixDay())
                    && !statement.getFixDay().equals("10")) {
                description = String.format(
                        getString(R.string.card_statement_total_amount_description_account_transfer),
                        statement.getFixDay()
                );
            } else {
                description = "";
            }

            // 今回利用額合計
            if (statement.getCategory() == FixedStatus.UN_FIXED
                    && !StringUtils.isEmpty(statement.getStatementTotalAmount())) {
                // Shown only for UN_FIXED statements; the description computed above goes in the
                // same cell.
                String label = getString(R.string.card_statement_payment_total_amount_label);
                String value = StringUtils.formatAmount(statement.getStatementTotalAmount());

                items.add(new StatementTotalAmountItem(label, value, false, description));
            }

            // 今回利用額
            if (!StringUtils.isEmpty(statement.getCurrentUsage())) {
                String label = getString(R.string.card_statement_summary_current_usage_label);
                String value = StringUtils.formatAmount(statement.getCurrentUsage());

                items.add(new ChildItem(label, value, false));
            }

            // 【参考】統合利用枠発生利用料合計
            if (!StringUtils.isEmpty(statement.getRevolvingUsage())) {
                String label = getString(R.string.card_statement_summary_revolving_usage_label);
                String value = StringUtils.formatAmount(statement.getRevolvingUsage());

                items.add(new ChildItem(label, value, false));
            }

            // 買い物一覧
            if (statement.getOtherPaymentList() != null) {
                // Payments with an empty name or an empty amount are skipped one by one, so a
                // partial entry does not stop the loop.
                for (OtherPayment shopping : statement.getOtherPaymentList()) {
                    if (StringUtils.isEmpty(shopping.getPaymentName())) {
                        continue;
                    }

                    if (StringUtils.isEmpty(shopping.getPaymentAmount())) {
                        continue;
                    }

                    String label = shopping.getPaymentName();
                    String value = StringUtils.formatAmount(shopping.getPaymentAmount());

                    items.add(new ChildItem(label, value, false));
                }
            }

            // 【参考】未清算分御利用合計
            if (!StringUtils.isEmpty(statement.getUnsettledAmount())) {

                // With an adjustment and a non-zero refund the unsettled row also shows the
                // adjustment as its sub label and sub value (SUB_CHILD cell). Otherwise it is a
                // plain child row; a refund of exactly "0" counts as no refund.
                if (!StringUtils.isEmpty(statement.getAdjustment())
                        && !StringUtils.isEmpty(statement.getRefundAmount())
                        && !statement.getRefundAmount().equals("0")) {
                    String label = getString(R.string.card_statement_summary_un_settled_amount_label);
                    String value = StringUtils.formatAmount(statement.getUnsettledAmount());

                    String subLabel = getString(R.string.card_statement_summary_adjustment_label);
                    String subValue = StringUtils.formatAmount(statement.getAdjustment());

                    items.add(new UnsettledAmountItem(label, value, false, subLabel, subValue));
                } else {
                    String label = getString(R.string.card_statement_summary_un_settled_amount_label);
                    String value = StringUtils.formatAmount(statement.getUnsettledAmount());

                    items.add(new ChildItem(label, value, false));
                }
            }

            // 返品金額
            if (!StringUtils.isEmpty(statement.getRefundAmount())
                    && !statement.getRefundAmount().equals("0")) {
                // Refund amount row, shown only when the refund is non-empty and not the string
                // "0", the same test the unsettled block uses.
                String label = getString(R.string.card_statement_summary_refund_amount_label);
                String value = StringUtils.formatAmount(statement.getRefundAmount());

                items.add(new SummaryItem(label, value, false, "", ""));
            }

            // 家族利用料合計
            String familyUsageAmount = (!getCardLogic().isSelectedCardPrimary() && getCardLogic().getSelectedCard().hasFamilyCard()) ?
                    statement.getStatementTotalAmount() : statement.getFamilyUsageTotalAmount();
            // For a card that is not primary but has a family card, this row shows the statement
            // total amount instead of the family usage total. Example: a non-primary card with
            // hasFamilyCard true uses getStatementTotalAmount, even when the family total is
            // empty.
            if (!StringUtils.isEmpty(familyUsageAmount)) {
                String label = getString(R.string.card_statement_summary_family_usage_total_amoun_label);
                String value = StringUtils.formatAmount(familyUsageAmount);

                items.add(new FamilyTotalAmountPlaceholder(label, value));
            }

            // ポイント払合計
            if (isPointPayAvailable()) {
                // Reached only for TEMP_FIXED, FIXED or PREVIOUS statements with the point payment
                // flag set. An empty amount falls back to StringUtils.DEFAULT_VALUE, so the row
                // still appears, and the amount goes into a string resource with a placeholder.
                String pointPayAmount = statement.getPointPaymentAmount();
                if (StringUtils.isEmpty(pointPayAmount)) {
                    pointPayAmount = StringUtils.DEFAULT_VALUE;
                }
                String value = getString(
                        R.string.card_statement_summary_point_pay_value,
                        StringUtils.formatAmount(pointPayAmount));
                items.add(new SummaryItem(
                        getString(R.string.card_statement_summary_point_pay_label),
                        value,
                        false,
                        "",
                        ""));
            }

            // ポイント払ボタン
            if (getCardLogic().getSelectedCard().isPointPaymentAvailableFlag()) {
                // The point payment link row depends only on the card flag, not on the statement
                // category, so it can appear on statements where the total row above is left out.
                items.add(getPointPaymentItem());
            }

            // 【参考】前回集計からの繰越金額
            if (!StringUtils.isEmpty(statement.getRevolvingCarryOverTotalAmount())) {
                String label = getString(R.string.card_statement_summary_revolving_carry_over_total_amount_label);
                String value = StringUtils.formatAmount(statement.getRevolvingCarryOverTotalAmount());

                // The blank header sets the carry-over group apart; its two child rows are added
                // only inside this block, so they never appear without the carry-over total.
                items.add(new HeaderItem("", null, false));
                items.add(new SummaryItem(label, value, false, "", ""));

                // 繰り越し分ショッピング
                if (!StringUtils.isEmpty(statement.getShoppingRevolvingCarryOverAmount())) {
                    String shoppingLabel = getString(R.string.card_statement_summary_shopping_revolving_carry_over_amount_label);
                    String shoppingValue = StringUtils.formatAmount(statement.getShoppingRevolvingCarryOverAmount());

                    items.add(new ChildItem(shoppingLabel, shoppingValue, false));
                }

                // 繰り越し分キャッシング
                if (!StringUtils.isEmpty(statement.getCashAdvanceRevolvingCarryOverAmount())) {
                    String cashAdvanceLabel = getString(R.string.card_statement_summary_cash_advance_revolving_carry_over_amount_label);
                    String cashAdbanceValue = StringUtils.formatAmount(statement.getCashAdvanceRevolvingCarryOverAmount());

                    items.add(new ChildItem(cashAdvanceLabel, cashAdbanceValue, false));
                }
            }

            // Counts every row up to the end of the carry-over group. The banner scrolls to this
            // index, which holds the cancel list header when there is one and otherwise the point
            // section header. Example: blank header, current usage and one shopping row give 3, so
            // the scroll targets position 3.
            fixedItemCount = items.size();

            // キャンセル一覧
            if (!StringUtils.isEmpty(statement.getCancelStatementTotalAmount())) {
                String label = getString(R.string.card_statement_summary_cancel_statement_total_amount_label);
                String value = StringUtils.formatAmount(statement.getCancelStatementTotalAmount());

                items.add(new HeaderItem("", null, false));
                items.add(new SummaryItem(label, value, false, "", ""));

                // リスト
                if (statement.getCancelStatementDataList() != null) {
                    for (app.statement.CancelStatementItem cancelStatement : statement.getCancelStatementDataList()) {
                        // Null entries are skipped here because the cancel cell reads shop name,
                        // price and dates straight from this object.
                        if (cancelStatement == null) {
                            continue;
                        }

                        // Label and value are null because the cell reads everything from the
                        // CancelStatementItem itself.
                        items.add(new CancelStatementItem(null, null, false, cancelStatement));
                    }
                }
            }

            // ポイント
            items.add(new HeaderItem(getString(R.string.card_statement_summary_point_title), null, false));
            // The point section header is always added, but its point rows only when saving point
            // data exists; the point info link after it is added in either case.
            PointData pointSummaryData = statement.getSavingPointData();
            if (pointSummaryData != null) {
                // ポイント合計
                if (!StringUtils.isEmpty(pointSummaryData.getTotalPoint())) {
                    String label = getString(R.string.card_statement_summary_total_point_label);
                    String value = pointSummaryData.getTotalPoint();

                    items.add(new SummaryItem(label, value, false, "", ""));
                }

                // カードポイント
                if (!StringUtils.isEmpty(pointSummaryData.getCardPoint())) {
                    String label = getString(R.string.card_statement_summary_card_point_label);
                    String value = pointSummaryData.getCardPoint();

                    items.add(new ChildItem(label, value, false));
                }

                // 家族ポイント
                if (!StringUtils.isEmpty(pointSummaryData.getFamilyPoint())) {
                    String label = getString(R.string.card_statement_summary_family_point_label);
                    String value = pointSummaryData.getFamilyPoint();

                    items.add(new ChildItem(label, value, false));
                }

                // ボーナスポイント
                if (!StringUtils.isEmpty(pointSummaryData.getBonusPoint())) {
                    String label = getString(R.string.card_statement_summary_bonus_point_label);
                    String value = pointSummaryData.getBonusPoint();

                    items.add(new ChildItem(label, value, false));
                }

                // 家族ポイント合計
                if (!StringUtils.isEmpty(pointSummaryData.getFamilyTotalPoint())) {
                    String label = getString(R.string.card_statement_summary_family_total_point_label);
                    String value = pointSummaryData.getFamilyTotalPoint();

                    items.add(new FamilyTotalAmountPlaceholder(label, value));
                }

                // Blue Card
                if (pointSummaryData.isAmcCardFlag()) {
                    // Shown when the AMC card flag is set; MESSAGE cells accept clicks, but
                    // onSummaryItemClick has no branch for MessageItem.
                    items.add(new MessageItem(getString(R.string.card_statement_summary_blue_card_label), "", false));
                }
            }

            // ポイント情報引き直し
            items.add(getPointInfoItem());

            items.add(new HeaderItem("", null, false));

            // E-naviカード利用明細
            items.add(getBelriFenStatementItem());

            // 家族カード
            if (statement.getCategory() != FixedStatus.FAMILY) {
                // 利用限度額
                items.add(getAvailableValueItem());
            }

            // ご紹介一覧
            items.add(getIntroductionItem());

            // パネル
            if ((statement.getCategory() == FixedStatus.UN_FIXED
                    || statement.getCategory() == FixedStatus.TEMP_FIXED)
                    && getCardLogic().hasRevolvingAmount()) {
                // The direction panel needs an UN_FIXED or TEMP_FIXED statement and a revolving
                // amount; the header is built with emphasized true, though the HEADER cell only
                // sets its label.
                items.add(new HeaderItem(getString(R.string.card_statement_summary_direction_payment_header_label), null, true));

                // リボ払い
                items.add(getRevolvingItem());

                // お支払い変更
                items.add(getInstallmentItem());

                // 自動設定
                items.add(getMiteVanItem());

                // キャッシング
                items.add(getCashAdvanceItem());
            }
        }

        // Closes the list with a blank header row before the cached list is returned.
        items.add(new HeaderItem("", null, false));

        return items;
    }

    /**
     * True only when the selected month summary and its category both exist, the card's point
     * payment flag is set and the category is TEMP_FIXED, FIXED or PREVIOUS. Example: an UN_FIXED
     * statement gives false even with the flag on.
     */
    private boolean isPointPayAvailable() {
        StatementData info = getCardLogic().getSelectedMonthSummary();
        if (info == null) {
            return false;
        }

        FixedStatus paymentType = info.getCategory();
        if (paymentType == null) {
            return false;
        }

        return getCardLogic().getSelectedCard().isPointPaymentAvailableFlag()
                && (paymentType == FixedStatus.TEMP_FIXED
                || paymentType == FixedStatus.FIXED
                || paymentType == FixedStatus.PREVIOUS);
    }

    /**
     * The close text replaces the left button and the back button is hidden. The adapter gets this
     * activity as its click listener, so row taps come back to onSummaryItemClick.
     */
    private void setUpList() {
        setLeftButtonText(R.string.common_close);
        setBackButtonVisibility(View.GONE);

        getListView().setLayoutManager(new LinearLayoutManager(this));
        getListView().setAdapter(new CardAdapter(this, buildItems(), this));

        // Read from getCurrentStatementData, a different source from getSelectedMonthSummary that
        // builds the rows.
        statementMonth = getCardLogic().getCurrentStatementData().getStatementYearMonth();
    }

    /**
     * Row model shared by every cell type: label, value, an optional drawable, an emphasized flag
     * and two sub strings used only by the unsettled amount cell. Inner and non-static, so the
     * lazy getters can call getString on the activity.
     */
    private class SummaryItem {
        private final String label;
        private final boolean emphasized;
        private final String value;
        @DrawableRes
        private final int iconResId;
        private final String subValue1;
        private final String subValue2;

        /**
         * Text row: iconResId is 0, so a NORMAL cell hides its icon.
         */
        @SuppressWarnings("checkstyle:HiddenField")
        SummaryItem(final String label,
                    final String value,
                    final boolean emphasized,
                    final String subValue1,
                    final String subValue2) {
            iconResId = 0;
            this.label = label;
            this.value = value;
            this.emphasized = emphasized;
            this.subValue1 = subValue1;
            this.subValue2 = subValue2;
        }

        /**
         * Icon row: both sub values are empty strings, never null.
         */
        @SuppressWarnings("checkstyle:HiddenField")
        SummaryItem(@DrawableRes final int iconResId,
                    final String label,
                    final String value,
                    final boolean emphasized) {
            this.iconResId = iconResId;
            this.label = label;
            this.value = value;
            this.emphasized = emphasized;
            this.subValue1 = "";
            this.subValue2 = "";
        }

        @DrawableRes
        int getIconResId() {
            return iconResId;
        }

        String getLabel() {
            return label;
        }

        public String getSubValue1() {
            return subValue1;
        }

        public String getSubValue2() {
            return subValue2;
        }

        String getValue() {
            return value;
        }

        boolean isEmphasized() {
            return emphasized;
        }
    }

    /**
     * Marker subclass; the adapter checks the subclass with instanceof to pick the cell type, and
     * onSummaryItemClick checks it to start the scroll.
     */
    private class BannerItem extends SummaryItem {

        @SuppressWarnings("checkstyle:HiddenField")
        BannerItem(final String label,
                   final String value,
                   final boolean emphasized) {
            super(label, value, emphasized, "", "");
        }
    }

    /**
     * Marker subclass shown as a section header; only the label is bound, so an empty label gives
     * a blank spacer row.
     */
    private class HeaderItem extends SummaryItem {

        @SuppressWarnings("checkstyle:HiddenField")
        HeaderItem(final String label,
                   final String value,
                   final boolean emphasized) {
            super(label, value, emphasized, "", "");
        }
    }

    /**
     * Indented detail row under a total; its cell takes no clicks.
     */
    private class ChildItem extends SummaryItem {

        @SuppressWarnings("checkstyle:HiddenField")

        ChildItem(final String label,
                  final String value,
                  final boolean emphasized) {
            super(label, value, emphasized, "", "");
        }
    }

    /**
     * Carries the adjustment label and amount in subValue1 and subValue2, which the SUB_CHILD cell
     * shows as its sub label and sub value.
     */
    private class UnsettledAmountItem extends SummaryItem {

        @SuppressWarnings("checkstyle:HiddenField")
        UnsettledAmountItem(final String label,
                            final String value,
                            final boolean emphasized,
                            final String subValue1,
                            final String subValue2) {
            super(label, value, emphasized, subValue1, subValue2);
        }
    }

    /**
     * Bound like a NORMAL row but in the message layout with no icon.
     */
    private class MessageItem extends SummaryItem {
        @SuppressWarnings("checkstyle:HiddenField")
        MessageItem(final String label,
                  final String value,
                  final boolean emphasized) {
            super(label, value, emphasized, "", "");
        }
    }

    /**
     * Rows of this type must always carry a non-null cancelled statement.
     */
    private class CancelStatementItem extends SummaryItem {
        private final app.statement.CancelStatementItem cancelStatement;

        @SuppressWarnings("checkstyle:HiddenField")

        CancelStatementItem(final String label,
                            final String value,
                            final boolean emphasized,
                            final app.statement.CancelStatementItem cancelStatement) {
            super(label, value, emphasized, "", "");
            this.cancelStatement = cancelStatement;
        }

        app.statement.CancelStatementItem getCancelStatement() {
            return cancelStatement;
        }
    }

    /**
     * Always built with emphasized false; mapped to the STATEMENT_SUB_TOTAL_AMOUNT cell for both
     * the family usage total and the family point total.
     */
    private class FamilyTotalAmountPlaceholder extends SummaryItem {

        @SuppressWarnings("checkstyle:HiddenField")
        FamilyTotalAmountPlaceholder(final String label,
                                     final String value) {
            super(label, value, false, "", "");
        }
    }

    /**
     * Adds the payment description text shown under the total in its own layout.
     */
    private class StatementTotalAmountItem extends SummaryItem {
        private final String description;

        @SuppressWarnings("checkstyle:HiddenField")
        StatementTotalAmountItem(final String label,
                                 final String value,
                                 final boolean emphasized,
                                 final String description) {
            super(label, value, emphasized, "", "");
            this.description = description;
        }

        String getDescription() {
            return description;
        }
    }

    /**
     * Static, so it holds no reference to the activity other than the listener and the inflater
     * from the context; it reads the same list object buildItems returned, not a copy.
     */
    private static class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Each cell type is passed to RecyclerView as its ordinal, so getItemViewType and
         * onCreateViewHolder rely on the enum order to match.
         */
        private enum CellType {
            BANNER,
            HEADER,
            NORMAL,
            CHILD,
            SUB_CHILD,
            CANCEL_STATEMENT,
            MESSAGE,
            STATEMENT_SUB_TOTAL_AMOUNT,
            STATEMENT_TOTAL_AMOUNT
        }

        private LayoutInflater inflater;
        private List<SummaryItem> items;
        private SummaryItemClickListener listener;

        /**
         * A null list becomes an empty list, so getItemCount and getItem never dereference null.
         */
        CardAdapter(final Context ctx,
                    final List<SummaryItem> items,
                    final SummaryItemClickListener listener) {
            inflater = LayoutInflater.from(ctx);
            this.items = items;

            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.listener = listener;
        }

        /**
         * A position at or past the end gives null instead of an exception; onBindViewHolder then
         * leaves the cell as it is.
         */
        private SummaryItem getItem(final int position) {
            if (items.size() <= position) {
                return null;
            }
            return items.get(position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Every subclass extends SummaryItem directly, so at most one instanceof test matches; a
         * plain SummaryItem, including every lazily created link row, falls through to NORMAL.
         */
        @Override
        public int getItemViewType(final int pos) {
            final SummaryItem item = getItem(pos);

            if (item instanceof CancelStatementItem) {
                return CellType.CANCEL_STATEMENT.ordinal();
            } else if (item instanceof ChildItem) {
                return CellType.CHILD.ordinal();
            } else if (item instanceof UnsettledAmountItem){
                return CellType.SUB_CHILD.ordinal();
            } else if (item instanceof HeaderItem) {
                return CellType.HEADER.ordinal();
            } else if (item instanceof BannerItem) {
                return CellType.BANNER.ordinal();
            } else if (item instanceof MessageItem) {
                return CellType.MESSAGE.ordinal();
            } else if (item instanceof FamilyTotalAmountPlaceholder) {
                return CellType.STATEMENT_SUB_TOTAL_AMOUNT.ordinal();
            } else if (item instanceof StatementTotalAmountItem) {
                return CellType.STATEMENT_TOTAL_AMOUNT.ordinal();
            }
            return CellType.NORMAL.ordinal();
        }

        /**
         * The cell type comes from the holder, not from the item, so a holder is bound only with
         * the fields its type found in onCreateViewHolder.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                     final int pos) {
            final int type = holder.getItemViewType();
            final CellViewHolder cell = (CellViewHolder) holder;
            final SummaryItem item = getItem(pos);

            String date;

            if (item == null) {
                return;
            }

            // The BANNER type has no branch, so banner cells show their inflated layout unchanged.
            if (type == CellType.HEADER.ordinal()) {
                cell.label.setText(item.getLabel());
            } else  if (type == CellType.NORMAL.ordinal()) {
                // Holders are recycled, so both branches set the icon and its visibility; leaving
                // out the else would keep an earlier row's icon on a text row.
                if (item.getIconResId() != 0) {
                    cell.icon.setVisibility(View.VISIBLE);
                    Drawable drawable = ContextCompat.getDrawable(cell.icon.getContext(), item.getIconResId());
                    cell.icon.setImageDrawable(drawable);
                } else {
                    cell.icon.setVisibility(View.GONE);
                    cell.icon.setImageDrawable(null);
                }
                cell.label.setText(item.getLabel());
                // Emphasized rows get the normal face and an accessory icon; the rest are bold
                // without the icon.
                cell.label.setTypeface(null, item.isEmphasized() ? Typeface.NORMAL : Typeface.BOLD);
                cell.value.setText(item.getValue());
                cell.accessoryIcon.setVisibility(item.isEmphasized() ? View.VISIBLE : View.GONE);
            } else if (type == CellType.CHILD.ordinal()) {
                cell.label.setText(item.getLabel());
                cell.value.setText(item.getValue());
            } else if (type == CellType.SUB_CHILD.ordinal()) {
                cell.label.setText(item.getLabel());
                cell.value.setText(item.getValue());
                cell.subLabel.setText(item.getSubValue1());
                cell.subValue.setText(item.getSubValue2());
            } else if (type == CellType.CANCEL_STATEMENT.ordinal()) {
                // The cast holds because only CancelStatementItem maps to this type; the shop name
                // is trimmed before display.
                app.statement.CancelStatementItem cancelStatement = ((CancelStatementItem) item).getCancelStatement();
                cell.label.setText(cancelStatement.getShopName().trim());
                cell.value.setText(StringUtils.formatAmount(cancelStatement.getUsePrice()));

                // find() takes the first run of eight digits anywhere in the text and shows it as
                // the first four, the next two and the last two, separated by slashes. Text with
                // no such run is shown as received.
                final String dateRegex = "(\\d{4})(\\d{2})(\\d{2})";
                date = cancelStatement.getCancelDate();
                final Pattern pattern = Pattern.compile(dateRegex);
                final Matcher matcher = pattern.matcher(date);

                if (matcher.find()) {
                    date =  String.format("%s/%s/%s", matcher.group(1), matcher.group(2), matcher.group(3));
                }
                cell.cancelDate.setText(date);
                cell.liquidateMonth
                        .setText(StringUtils.formatMonth(cancelStatement.getLiquidateMonth()));
                cell.paymentMethod.setText(cancelStatement.getPaymentMethodName());
            } else if (type == CellType.MESSAGE.ordinal()) {
                cell.label.setText(item.getLabel());
                cell.label.setTypeface(null, item.isEmphasized() ? Typeface.NORMAL : Typeface.BOLD);
                cell.value.setText(item.getValue());
                cell.accessoryIcon.setVisibility(item.isEmphasized() ? View.VISIBLE : View.GONE);
            } else if (type == CellType.STATEMENT_SUB_TOTAL_AMOUNT.ordinal()) {
                FamilyTotalAmountPlaceholder subTotalItem = (FamilyTotalAmountPlaceholder)item;

                cell.label.setText(subTotalItem.getLabel());
                cell.value.setText(subTotalItem.getValue());
            } else if (type == CellType.STATEMENT_TOTAL_AMOUNT.ordinal()) {
                StatementTotalAmountItem totalItem = (StatementTotalAmountItem)item;

                cell.label.setText(totalItem.getLabel());
                cell.value.setText(totalItem.getValue());
                cell.description.setText(totalItem.getDescription());
            }
        }

        /**
         * Unknown view types give null, which RecyclerView does not accept, so every CellType
         * needs a branch here.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                          final int viewType) {
            View v;

            if (viewType == CellType.BANNER.ordinal()) {
                v = inflater.inflate(R.layout.common_cell_cancel_banner, parent, false);
                return new CellViewHolder(v, CellType.BANNER);
            } else if (viewType == CellType.HEADER.ordinal()) {
                v = inflater.inflate(R.layout.common_cell_header, parent, false);
                return new CellViewHolder(v, CellType.HEADER);
            } else if (viewType == CellType.NORMAL.ordinal()) {
                v = inflater.inflate(R.layout.common_parent_cell, parent, false);
                return new CellViewHolder(v, CellType.NORMAL);
            } else if (viewType == CellType.CHILD.ordinal()) {
                v = inflater.inflate(R.layout.common_child_cell, parent, false);
                return new CellViewHolder(v, CellType.CHILD);
            } else if (viewType == CellType.SUB_CHILD.ordinal()) {
                // Reuses the child layout; the SUB_CHILD holder differs only by looking up and
                // showing its sub-cell views.
                v = inflater.inflate(R.layout.common_child_cell, parent, false);
                return new CellViewHolder(v, CellType.SUB_CHILD);
            } else if (viewType == CellType.CANCEL_STATEMENT.ordinal()) {
                v = inflater.inflate(R.layout.cancel_statement_list_cell, parent, false);
                return new CellViewHolder(v, CellType.CANCEL_STATEMENT);
            } else if (viewType == CellType.MESSAGE.ordinal()) {
                v = inflater.inflate(R.layout.common_message_cell, parent, false);
                return new CellViewHolder(v, CellType.MESSAGE);
            } else if (viewType == CellType.STATEMENT_SUB_TOTAL_AMOUNT.ordinal()) {
                v = inflater.inflate(R.layout.statement_sub_total_amount_cell, parent, false);
                return new CellViewHolder(v, CellType.STATEMENT_SUB_TOTAL_AMOUNT);
            } else if (viewType == CellType.STATEMENT_TOTAL_AMOUNT.ordinal()) {
                v = inflater.inflate(R.layout.statement_total_amount_cell, parent, false);
                return new CellViewHolder(v, CellType.STATEMENT_TOTAL_AMOUNT);
            } else {
                return null;
            }
        }

        /**
         * Inner, not static, so onClick reads the adapter's items and listener; fields stay null
         * when a cell type does not use them.
         */
        private class CellViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private ImageView icon = null;
            private TextView label = null;
            private TextView value = null;
            private TextView subLabel = null;
            private TextView subValue = null;
            private TextView cancelDate = null;
            private TextView liquidateMonth = null;
            private TextView paymentMethod = null;
            private ImageView accessoryIcon = null;
            private TextView description = null;
            private LinearLayout subCellLayout  = null;

            @SuppressWarnings("checkstyle:HiddenField")
            CellViewHolder(final View itemView,
                           final CellType type) {
                super(itemView);
                final View v = itemView;
                // Only BANNER, NORMAL and MESSAGE cells register this holder as their click
                // listener; header, child, total and cancel cells ignore taps.
                switch (type) {
                    case BANNER:
                        v.findViewById(R.id.common_cell_cancel_header_layout);
                        v.setOnClickListener(this);
                        break;
                    // The icon starts hidden; onBindViewHolder shows it only for rows with a
                    // non-zero drawable.
                    case NORMAL:
                        icon = v.findViewById(R.id.common_parent_cell_image);
                        icon.setVisibility(View.GONE);
                        label = v.findViewById(R.id.common_parent_cell_label);
                        label.setVisibility(View.VISIBLE);
                        value = v.findViewById(R.id.common_parent_cell_value);
                        value.setVisibility(View.VISIBLE);
                        accessoryIcon = v.findViewById(R.id.common_parent_cell_accessory_icon);
                        v.setOnClickListener(this);
                        break;
                    case HEADER:
                        label = v.findViewById(R.id.common_cell_header_label);
                        label.setVisibility(View.VISIBLE);
                        break;
                    case CHILD:
                        label = v.findViewById(R.id.common_child_cell_label);
                        label.setVisibility(View.VISIBLE);
                        value = v.findViewById(R.id.common_child_cell_value);
                        value.setVisibility(View.VISIBLE);
                        break;
                    case SUB_CHILD:
                        subCellLayout =  v.findViewById(R.id.common_child_sub_cell_liner_layout);
                        subCellLayout.setVisibility(View.VISIBLE);
                        label = v.findViewById(R.id.common_child_cell_label);
                        label.setVisibility(View.VISIBLE);
                        subValue = v.findViewById(R.id.common_sub_child_sub_cell_value);
                        subValue.setVisibility(View.VISIBLE);
                        value = v.findViewById(R.id.common_child_cell_value);
                        value.setVisibility(View.VISIBLE);
                        subLabel = v.findViewById(R.id.common_child_sub_cell_label);
                        subLabel.setVisibility(View.VISIBLE);
                        break;
                    case CANCEL_STATEMENT:
                        label = v.findViewById(R.id.cancel_statement_list_item_shop_name);
                        label.setVisibility(View.VISIBLE);
                        value = v.findViewById(R.id.cancel_statement_list_item_payment_use_price);
                        value.setVisibility(View.VISIBLE);
                        cancelDate = v.findViewById(R.id.cancel_statement_list_item_cancel_date_value);
                        cancelDate.setVisibility(View.VISIBLE);
                        liquidateMonth = v.findViewById(R.id.cancel_statement_list_item_liquidate_month_vale);
                        liquidateMonth.setVisibility(View.VISIBLE);
                        paymentMethod = v.findViewById(R.id.cancel_statement_list_item_payment_method_name);
                        paymentMethod.setVisibility(View.VISIBLE);
                        break;
                    case MESSAGE:
                        label = v.findViewById(R.id.common_message_cell_label);
                        label.setVisibility(View.VISIBLE);
                        value = v.findViewById(R.id.common_message_cell_value);
                        value.setVisibility(View.VISIBLE);
                        accessoryIcon = v.findViewById(R.id.common_message_cell_accessory_icon);
                        v.setOnClickListener(this);
                        break;
                    case STATEMENT_SUB_TOTAL_AMOUNT:
                        label = v.findViewById(R.id.statement_total_amount_label);
                        label.setVisibility(View.VISIBLE);
                        value = v.findViewById(R.id.statement_total_amount_value);
                        value.setVisibility(View.VISIBLE);
                        break;
                    case STATEMENT_TOTAL_AMOUNT:
                        label = v.findViewById(R.id.statement_total_amount_label);
                        label.setVisibility(View.VISIBLE);
                        value = v.findViewById(R.id.statement_total_amount_value);
                        value.setVisibility(View.VISIBLE);
                        description = v.findViewById(R.id.statement_total_amount_description);
                        description.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            /**
             * Uses the layout position at tap time, so the item sent is the one drawn in that
             * slot.
             */
            @Override
            public void onClick(final View v) {
                listener.onSummaryItemClick(items.get(getLayoutPosition()), getLayoutPosition());
            }
        }
    }

    /**
     * Opens login under REQUEST_LOGIN, so a RESULT_OK later replays pendingItem in
     * onActivityResult.
     */
    @Override
    public void onLoginRequired() {
        launchForResult(LoginSpActivity.class, REQUEST_LOGIN);
    }

    /**
     * The second-password screen also reports under REQUEST_LOGIN, so its success replays the
     * pending tap too.
     */
    @Override
    public void onAuthSuccess() {
        launchForResult(SecondPasswordSpActivity.class, REQUEST_LOGIN);
    }

    @Override
    public void onAuthFailure() {
        // ログイン画面を閉じた場合は何もしない
    }

    /**
     * The member-site page (with its login parameters filled in) opens in the in-app web view, or
     * in the browser when it is an external page.
     */
    @Override
    public void onFailure(final String url, final boolean isClientError) {
        // A client error sends the URL to the external browser; any other failure opens it in
        // CardStatementWebActivity.
        if (isClientError) {
            openExternalBrowser(url);
        } else {
            openWebView(CardStatementWebActivity.class, url);
        }
    }

    /**
     * Rows are matched by identity against the cached getters, so a row built separately with the
     * same text matches nothing. Only the banner is tested by type; any other tap, including a
     * null pendingItem replayed from onActivityResult, falls through with no effect.
     */
    @Override
    public void onSummaryItemClick(final Object item,
                                   final int positon) {
        // Cleared first so a tap that needs no login leaves no stale row for a later login result
        // to replay.
        pendingItem = null;
        // Saved before the login check, so a successful REQUEST_LOGIN result runs this same branch
        // again.
        if (item == getBelriFenStatementItem()) {
            pendingItem = item;
            LoginRequiredAction.execute(this, getLogicProvider(), WebUrls.getBelriFenStatementUrl(), false, this);
        } else if (item == getIntroductionItem()) {
            launchActivity(IntroductionSummarySpWebActivity.class);
        } else if (item == getRevolvingItem()) {
            getRatService().trackEvent(Analytics.AnalyticsEvent.jalroToAtoRevolving.getValue(), Analytics.AnalyticsCategory.statement);
            getFirebaseService().logJalroToAtoRevolving();
            launchActivity(RevolvingListSpActivity.class);
        } else if (item == getMiteVanItem()) {
            getRatService().trackEvent(Analytics.AnalyticsEvent.jalroToMiteVan.getValue(), Analytics.AnalyticsCategory.statement);
            getFirebaseService().logJalroToMiteVan();
            pendingItem = item;
            // Both analytics calls run before the presenter; REQUEST_BLUE_CARD results come back
            // to onActivityResult.
            RevolvingPatternPresenter.launch(this, getLogicProvider(), this, REQUEST_BLUE_CARD);
        } else if (item == getCashAdvanceItem()) {
            getRatService().trackEvent(Analytics.AnalyticsEvent.jalroToBelnoNor.getValue(), Analytics.AnalyticsCategory.statement);
            getFirebaseService().logJalroToBelnoNor();
            pendingItem = item;
            // A successful REQUEST_SECOND_PASSWORD result loads the cash advance details again.
            DetailPresenter.launch(this, getLogicProvider(), this, REQUEST_SECOND_PASSWORD);
        } else if (item == getInstallmentItem()) {
            // The Firebase event name is the row's label text, and the entry source is set before
            // the installment screen opens.
            getFirebaseService().trackEvent(getInstallmentItem().label, Analytics.AnalyticsCategory.statement);
            getFirebaseService().setEntrySource(Analytics.EntrySource.STATEMENT_SUMMARY);
            getRatService().trackEvent(Analytics.AnalyticsEvent.jalroToInstallment.getValue(), Analytics.AnalyticsCategory.statement);
            getFirebaseService().logJalroToInstallment();
            launchActivity(ChangeInstallmentFromSummaryWebViewActivity.class);
        } else if (item == getPointInfoItem()) {
            getRatService().trackEvent("jalro_to_point_info", Analytics.AnalyticsCategory.statement);
            // The cache store is cleared before the point detail screen opens, and the pending
            // payload is cleared after the launch call.
            getCardApplication().getCacheStore().clear();
            launchActivity(PointDetailSpActivity.class);
            getAuthenticationLogic().setPendingPayload(null);
        } else if (item == getAvailableValueItem()) {
            getRatService().trackEvent(Analytics.AnalyticsEvent.jalroToCreditLimit.getValue(), Analytics.AnalyticsCategory.statement);
            getFirebaseService().logJalroToCreditLimit();
            launchActivity(CardLimitActivity.class);
        } else if (item == getPointPaymentItem()) {
            pendingItem = item;
            pendingAuthKey = WebUrls.getPointPaymentUrl();
            LoginRequiredAction.execute(
                this,
                getLogicProvider(),
                pendingAuthKey,
                false,
                this
            );
        } else if (item instanceof BannerItem) {
            // Scrolls to fixedItemCount, the first row after the summary block, without opening a
            // screen.
            getRatService().trackEvent("jalro_to_banner", Analytics.AnalyticsCategory.statement);
            // The cast holds because setUpList installs a LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) getListView().getLayoutManager();
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(this) {
                @Override
                protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
            // SNAP_TO_START from the override above puts the target row at the top of the list,
            // not just inside the viewport.
            smoothScroller.setTargetPosition(fixedItemCount);
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }

    /**
     * The cash advance details have loaded; the apply screen opens.
     */
    @Override
    public void showRetryDialog() {
        onCashAdvanceRequested();
    }

    /**
     * Opens the apply screen with no request code, so nothing comes back to onActivityResult from
     * it.
     */
    public void onCashAdvanceRequested() {
        launchActivity(CashAdvanceApplySpActivity.class);
    }

    /**
     * Both mite-van setting screens report under REQUEST_AUTO_REVOLVING, which onActivityResult
     * passes to the base class.
     */
    @Override
    public void openMiteVanEntry() {
        launchForResult(MiteVanEntrySettingSpActivity.class, REQUEST_AUTO_REVOLVING);
    }

    @Override
    public void openMiteVanExit() {
        launchForResult(MiteVanExitSettingSpActivity.class, REQUEST_AUTO_REVOLVING);
    }

    /**
     * Nothing is done here because openMiteVanEntry and openMiteVanExit already start the next
     * screen.
     */
    @Override
    public void onConfirmed(final int requestCode) {
        // 自動リボの状態確認の後の画面遷移は openMiteVanEntry / openMiteVanExit が行う
    }

    /**
     * The pending click is dropped, so a later login result does not replay it.
     */
    @Override
    public void onCancelled(final int requestCode) {
        // The request code is not checked; every cancel clears the pending row.
        pendingItem = null;
    }

    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode,
                                    final Intent data) {

        switch (requestCode) {
            // On RESULT_OK the saved row is replayed through onSummaryItemClick with position 0;
            // the position is not read there.
            case REQUEST_LOGIN:
                if (resultCode == RESULT_OK) {
                    onSummaryItemClick(pendingItem, 0);
                }
                break;
            case REQUEST_SECOND_PASSWORD:
                if (resultCode == RESULT_OK) {
                    // After a second password succeeds, the cash advance details are loaded again.
                    DetailPresenter.launch(this, getLogicProvider(), this, REQUEST_SECOND_PASSWORD);
                }
                break;
            // Only this code is forwarded to the base class; results under the other codes are
            // handled here alone.
            case REQUEST_AUTO_REVOLVING:
                super.onActivityResult(requestCode, resultCode, data);
                break;
            // On success the revolving pattern check runs again; on any other result onCancelled
            // drops the pending row.
            case REQUEST_BLUE_CARD:
                if (resultCode == RESULT_OK) {
                    RevolvingPatternPresenter.launch(this, getLogicProvider(), this, REQUEST_BLUE_CARD);
                } else {
                    onCancelled(REQUEST_BLUE_CARD);
                }
                break;
            default:
                break;
        }
    }

    /**
     * setContentView has to run before setUpList, because getListView looks up the RecyclerView in
     * that layout.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.card_statement_summary_title);
        setContentView(R.layout.card_statement_summary_sp);

        // Builds the row list on the main thread during onCreate from data the card logic already
        // holds.
        setUpList();

        progressHelper = new ProgressHelper(this);
    }

    /**
     * A running card logic task is cancelled only when the card has a revolving amount.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (getCardLogic().hasRevolvingAmount()) {
            getCardLogic().cancelRunningTask();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // statementMonth is put into the formatted screen event name, so it is the value setUpList
        // stored.
        trackScreen(String.format(Analytics.AnalyticsEvent.statementYYYYMMSummary.getValue(), statementMonth), Analytics.AnalyticsCategory.statement);

        // The progress helper is shown only for a logged-in user; no code here hides it.
        if (getAuthenticationLogic().isLoggedIn()) {
            progressHelper.show();
        }
    }
}
