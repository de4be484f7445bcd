/*
 * Shows the revolving-payment statement list, lets the user select statement rows, sort them and
 * preview the remaining balance, then moves on to confirmation. onCreate shows a progress overlay
 * and asks the card logic for statements. onRevolvingStatementLoaded then fills the list through
 * setRevolvingList, whose first call runs populateList to create the adapter, apply saved or
 * pre-chosen selections and set up the simulator. Later taps, sort choices and select-all actions
 * either rebuild rows with buildItems or change selection in the adapter, and
 * refreshSelectionState or setAllSelected keep the confirm button and simulator in step. Selected
 * sales sequence numbers survive recreation through the saved-state bundle.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.list;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.AssistRevolvingDialogFragment;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.KeyEventUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.card.revolving.RevolvingStatementData;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationListener;
import jp.co.renvelia.card_app.android.logic.card.RevolvingStatementCallback;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.models.cardstatement.UsageDetail;
import jp.co.renvelia.card_app.android.models.revolving.RevolvingStatementItem;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.AuthNavigator;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.confirm.RevolvingConfirmSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.instruction.RevolvingInstructionsSpWebActivity;

/**
 * Acts as the click listener for buttons and rows, the callback for statement loading and payment
 * results, and the listener for authentication and the assist dialog, so every entry point lands
 * back on the shared fields below.
 */
public class RevolvingListSpActivity extends BaseActivity
    implements
    View.OnClickListener,
    AdapterView.OnItemClickListener,
    RevolvingStatementCallback,
    AuthenticationListener, AssistRevolvingDialogFragment.AssistRevolvingDialogListener {

  /**
   * Passed as the third argument of the following-month header in buildItems, where the
   * current-month header gets View.GONE instead.
   */
  private static final int ZERO_VALUE = 0;
  /**
   * Bundle key that onSaveInstanceState uses to write selected sales sequence numbers and onCreate
   * uses to read them back.
   */
  private static final String KEY_SELECTED_IDS = "selectedSalesSequenceNumbers";
  /** 画面の再生成前に選択していた明細(売上通番) */
  private final ArrayList<String> lastSelectedItemIds = new ArrayList<>();
  /**
   * The single tracker instance, reached through Revtracker() by all click and dialog handlers.
   */
  private final RevolvingListTracker tracker = new RevolvingListTracker();
  /**
   * Stays null until the first populateList call; setRevolvingList and onClick treat null as
   * meaning the list has not been built yet.
   */
  private RevolvingListAdapter adapter;
  /**
   * Simulator result view, assigned in populateList only when the simulator is enabled and then
   * written by updateSimulator.
   */
  private TextView afterValueView;
  /**
   * Starts disabled in onCreate and follows whether any row is selected.
   */
  private Button confirmButton;
  private LinearLayout amountLayout;
  private ListView listView;
  private TextView simulatorTitle;

  /**
   * Replaces the displayed rows with rows built from the given statement data, then re-attaches
   * the adapter to the list view. On the first call populateList runs first, so the adapter exists
   * and restored selections and the simulator are set up; after that only the rows change.
   */
  private void setRevolvingList(RevolvingStatementData revolvingStatement) {
    if (adapter == null) {
      // 初回の読み込みでは一覧と選択状態を組み立てる
      populateList();
    }
    // Rows come from the argument, not from the DATE_ASCEND data populateList used, so a sort
    // order passed in here replaces the first build's order.
    adapter.setItems(buildItems(revolvingStatement));
    listView.setAdapter(adapter);
  }

  /**
   * リボ一覧の操作を RAT の操作イベントとして送る。
   */
  private final class RevolvingListTracker {
    /**
     * Every event goes to the RAT service under the atoRevolving category and only the target
     * string differs; as an inner class it can call the activity's getRatService.
     */
    private void track(String target) {
      getRatService().trackEvent(target, Analytics.AnalyticsCategory.atoRevolving);
    }

    /**
     * Select-all events from the in-list section buttons; the Confirm pair below is sent from the
     * sort dialog's select and deselect buttons instead.
     */
    void trackSelectAllOn() { track("revolving_select_all_on"); }
    void trackSelectAllOff() { track("revolving_select_all_off"); }
    void trackSelectAllOnConfirm() { track("revolving_sort_select_all_on"); }
    void trackSelectAllOffConfirm() { track("revolving_sort_select_all_off"); }
    /**
     * Sent on every tap of the assist button, even when the dialog is already open.
     */
    void trackAssistButton() { track("revolving_assist"); }
    /**
     * Sent when the sort dialog opens; the five that follow name the chosen sort.
     */
    void trackSortOpen() { track("revolving_sort"); }
    void trackDateAscend() { track("revolving_sort_date_ascend"); }
    void trackDateDescend() { track("revolving_sort_date_descend"); }
    void trackAmountAscend() { track("revolving_sort_amount_ascend"); }
    void trackAmountDescend() { track("revolving_sort_amount_descend"); }
    void trackNameSort() { track("revolving_sort_name"); }
  }

  /**
   * Handlers go through this accessor, which returns the same instance each time.
   */
  private RevolvingListTracker Revtracker() {
    return tracker;
  }

  /**
   * 当月の支払合計があるときだけ残高シミュレーターを表示する。
   */
  private boolean isSimulatorEnabled() {
    // Reads the data afresh on each call, so null data or an empty current-month total disables
    // the simulator. A true result also means getAmountText returns that non-empty total, which
    // updateSimulator and populateList parse.
    RevolvingStatementData data = getCardLogic().getRevolvingData();
    return data != null && !StringUtils.isEmpty(data.getCurrentMonthTotalIncludingFeeAmount());
  }

  /**
   * リボ返済金額があるときだけアシスト(返済金額の変更)を表示する。
   */
  private boolean isAssistEnabled() {
    // Null data or an empty revolving amount keeps the assist button out of the list.
    RevolvingStatementData data = getCardLogic().getRevolvingData();
    return data != null && !StringUtils.isEmpty(data.getCardUtilizableSPRevoAmount());
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // super runs first so the base state is saved, then the selection is added under
    // KEY_SELECTED_IDS.
    super.onSaveInstanceState(outState);
    ArrayList<String> selected = new ArrayList<>();
    if (adapter != null) {
      // Walks every adapter row, skips month and pay-method headers, and records the sales
      // sequence number of each selected row. With no adapter yet, an empty list is stored and
      // nothing is restored later.
      for (int i = 0; i < adapter.getCount(); i++) {
        RevolvingStatementItem item = (RevolvingStatementItem) adapter.getItem(i);
        if (item.getSectionType() == RevolvingStatementItem.SectionType.REVOLVING_STATEMENT_ITEM && item.isSelected()) {
          selected.add(item.getSalesSequenceNumber());
        }
      }
    }
    outState.putStringArrayList(KEY_SELECTED_IDS, selected);
  }

  private void sendScreenAnalytics() {
    // Sent from onResume on every return to the screen, and again from populateList.
    sendAnalytics(Analytics.AnalyticsEvent.atoRevolving,
        Analytics.AnalyticsCategory.atoRevolving);
  }

  /**
   * A true flag maps to AMOUNT_ASCEND and false to AMOUNT_DESCEND; the re-sorted data goes to
   * setRevolvingList, which rebuilds the rows.
   */
  private void sortByAmount(boolean descend) {
    if (descend) {
      setRevolvingList(getCardLogic().getSortedRevolving(AppConstants.HhaSortType.AMOUNT_ASCEND));
    } else {
      setRevolvingList(getCardLogic().getSortedRevolving(AppConstants.HhaSortType.AMOUNT_DESCEND));
    }
  }

  /**
   * A true flag maps to DATE_ASCEND and false to DATE_DESCEND, then the rows are rebuilt the same
   * way.
   */
  private void sortByDate(boolean descend) {
    if (descend) {
      setRevolvingList(getCardLogic().getSortedRevolving(AppConstants.HhaSortType.DATE_ASCEND));
    } else {
      setRevolvingList(getCardLogic().getSortedRevolving(AppConstants.HhaSortType.DATE_DESCEND));
    }
  }

  private void sortByName() {
    setRevolvingList(getCardLogic().getSortedRevolving(AppConstants.HhaSortType.NAME));
  }

  /**
   * Runs after a selection change from a row tap or a section button. The confirm button follows
   * hasCheckedItem, so removing the last selection disables it again, and the simulator is
   * recomputed only when the current month has a total.
   */
  private void refreshSelectionState() {
    adapter.notifyDataSetChanged();
    confirmButton.setEnabled(adapter.hasCheckedItem());
    if (isSimulatorEnabled()) {
      updateSimulator();
    }
  }

  /**
   * Starts from the current-month total and subtracts the revolving amount of each selected row in
   * the current month's shopping and cash lists; following-month rows never change the figure, and
   * rows with an empty amount count as 0. Example: a total of 50000 with selected rows of 12000
   * and 45000 gives -7000, which is clamped to 0 and shown formatted.
   */
  private void updateSimulator() {
    RevolvingStatementData revolvingStatement = getCardLogic().getRevolvingData();
    // Callers only get here when isSimulatorEnabled is true, so the text is the non-empty
    // current-month total; Integer.parseInt throws NumberFormatException on non-digit text or
    // values beyond the int range, and the row amounts below have the same limit.
    int decValue = Integer.parseInt(getAmountText());
    // Selection is read from the items held by getRevolvingData, not from the adapter rows, so the
    // figure only reflects flags set on those same objects.
    List<RevolvingStatementItem> itemsCurrentShopping = revolvingStatement.getCurrentMonthStatementList();
    for (RevolvingStatementItem currentItem : itemsCurrentShopping) {
      if (currentItem.isSelected()) {
        decValue -= StringUtils.isEmpty(currentItem.getRevolvingAmount()) ? 0
            : Integer.parseInt(currentItem.getRevolvingAmount());
      }
    }
    List<RevolvingStatementItem> itemsCurrentCash = revolvingStatement.getCurrentMonthCaStatementList();
    for (RevolvingStatementItem currentItem : itemsCurrentCash) {
      if (currentItem.isSelected()) {
        decValue -= StringUtils.isEmpty(currentItem.getRevolvingAmount()) ? 0
            : Integer.parseInt(currentItem.getRevolvingAmount());
      }
    }
    // 残額はマイナスにしない
    if (decValue < 0) {
      decValue = 0;
    }
    afterValueView.setText(StringUtils.formatAmount(decValue));
  }

  /**
   * Used by the sort dialog's select-all and deselect-all buttons. The confirm button takes the
   * flag directly instead of asking hasCheckedItem.
   */
  private void setAllSelected(boolean flag) {
    adapter.setAllSelected(flag);
    adapter.notifyDataSetChanged();
    confirmButton.setEnabled(flag);
    if (isSimulatorEnabled()) {
      updateSimulator();
    }
  }

  /**
   * Maps a section button's tag to a billing month: a tag equal to CURRENT_MONTH gives
   * CURRENT_MONTH, and any other tag, of any type, gives FOLLOWING_MONTH. onClick only calls this
   * with a non-null tag.
   */
  private RevolvingStatementItem.BillingMonth toPeriod(Object tag) {
    RevolvingStatementItem.BillingMonth period = RevolvingStatementItem.BillingMonth.CURRENT_MONTH;
    if (!period.equals(tag)) {
      period = RevolvingStatementItem.BillingMonth.FOLLOWING_MONTH;
    }
    return period;
  }

  /**
   * Returns the current-month total including fees, or the billing amount when StringUtils.isEmpty
   * reports the total empty. getRevolvingData must be non-null here, since it is read without a
   * check.
   */
  private String getAmountText() {
    String amount = getCardLogic().getRevolvingData().getCurrentMonthTotalIncludingFeeAmount();
    if (StringUtils.isEmpty(amount)) {
      amount = getCardLogic().getRevolvingData().getBillingAmount();
    }
    return amount;
  }

  /**
   * Flattens the statement into one row list for the adapter. For each month with any rows it adds
   * a month header, then a shopping header and its rows, then a cash header and its rows, each
   * header only when its list is non-empty. Example: two current shopping rows, no current cash
   * and one following cash row give seven rows: month header, shopping header, two rows, month
   * header, cash header, cash row. Null data gives an empty list.
   */
  private List<RevolvingStatementItem> buildItems(RevolvingStatementData revolvingStatement) {
    List<RevolvingStatementItem> items = new ArrayList<>();
    if (revolvingStatement == null) {
      return items;
    }

    // When the statement has no month label, a fixed resource prefix is used instead; the
    // next-month header below does the same.
    String thisMonthHeaderText =
        (revolvingStatement.getCurrentMonth() != null) ? revolvingStatement.getCurrentMonth()
            : getString(
                R.string.revolving_credit_list_this_month_header_text_prefix);

    String nextMonthHeaderText =
        (revolvingStatement.getFollowingMonth() != null) ? revolvingStatement.getFollowingMonth()
            : getString(
                R.string.revolving_credit_list_next_month_header_text_prefix);

    List<RevolvingStatementItem> itemsCurrentShopping = revolvingStatement.getCurrentMonthStatementList();
    List<RevolvingStatementItem> itemsFollowingShopping = revolvingStatement.getFollowingMonthStatementList();
    List<RevolvingStatementItem> itemsCurrentCash = revolvingStatement.getCurrentMonthCaStatementList();
    List<RevolvingStatementItem> itemsFollowingCash = revolvingStatement.getFollowingMonthCaStatementList();

    // A month's section is skipped entirely only when both its shopping and cash lists are empty.
    if (!(CollectionUtils.isEmpty(itemsCurrentShopping) && CollectionUtils.isEmpty(itemsCurrentCash))) {
      RevolvingStatementItem.BillingMonth period = RevolvingStatementItem.BillingMonth.CURRENT_MONTH;
      String formatMonthHeader = String.format(
          getString(R.string.current_month_section_header_text),
          thisMonthHeaderText);

      // 対象者選択用selectMonthHeader
      String.format(getString(R.string.current_month_section_selector_text),
          thisMonthHeaderText);

      // 今月の残高--------------------------------------------------

      items.add(
          RevolvingStatementItem.createMonthHeader(formatMonthHeader,
              period, View.GONE));

      // 買上小計--------------------------------------------------
      if (!CollectionUtils.isEmpty(itemsCurrentShopping)) {
        items.add(
            RevolvingStatementItem.createPayMethodHeader(
                getString(R.string.pay_method_section_header_shopping_text),
                period));
        // Statement rows are added as the same objects the statement lists hold, so setting
        // selection on a row also changes the item in the statement data.
        items.addAll(itemsCurrentShopping);
      }

      // キャッシング小計--------------------------------------------------
      if (!CollectionUtils.isEmpty(itemsCurrentCash)) {
        items.add(
            RevolvingStatementItem.createPayMethodHeader(
                getString(R.string.pay_method_section_header_caching_text),
                period));

        items.addAll(itemsCurrentCash);
      }
    }

    // The following-month section has the same layout with FOLLOWING_MONTH as its period, so
    // section buttons and toPeriod can tell the two months apart.
    if (!(CollectionUtils.isEmpty(itemsFollowingShopping) && CollectionUtils.isEmpty(itemsFollowingCash))) {
      // 来月の残高--------------------------------------------------
      RevolvingStatementItem.BillingMonth period = RevolvingStatementItem.BillingMonth.FOLLOWING_MONTH;

      String formatMonthHeader = String.format(
          getString(R.string.following_month_section_header_text),
          nextMonthHeaderText);
      // The third argument here is ZERO_VALUE, where the current-month header got View.GONE.
      items.add(
          RevolvingStatementItem.createMonthHeader(formatMonthHeader,
              period, ZERO_VALUE));

      // 買上小計--------------------------------------------------
      if (!CollectionUtils.isEmpty(itemsFollowingShopping)) {
        items.add(
            RevolvingStatementItem.createPayMethodHeader(
                getString(R.string.pay_method_section_header_shopping_text),
                period));
        items.addAll(itemsFollowingShopping);
      }

      // キャッシング小計--------------------------------------------------
      if (!CollectionUtils.isEmpty(itemsFollowingCash)) {
        items.add(
            RevolvingStatementItem.createPayMethodHeader(
                getString(R.string.pay_method_section_header_caching_text),
                period));
        items.addAll(itemsFollowingCash);
      }
    }
    return items;
  }

  /**
   * Opens the login screen when authentication reports that a fresh login is needed.
   */
  @Override
  public void onLoginRequired() {
    openActivity(LoginSpActivity.class);
  }

  /**
   * Handles the result of a submission whose start showed the overlay in onSubmitStarted. A
   * login-required result goes to AuthNavigator, with this activity also passed as the listener.
   */
  @Override
  public void onPaymentResult(ServiceErrorResult result) {
    // プログレス
    hideProgressOverlay();
    // ----------- Onnetapi error handler -------------
    if (getAuthenticationLogic().isLoginRequired(result)) {
      AuthNavigator.handleLoginResult(this, getLogicProvider(), result,
          this);
    } else {
      RevolvingStatementData revolvingStatement = getCardLogic()
          .getRevolvingData();
      // Without loaded statement data the screen has nothing to show, so it closes.
      if (revolvingStatement == null) {
        // リボ明細が未取得の場合
        finish();
      } else if (result.isNotAuthFamily()) {
        // For a not-auth-family result, the error dialog's single OK button dismisses it and
        // leaves for the home tab with the SET_TO_BOTTOM transition.
        DialogUtils.DialogButton healthButton = new DialogUtils.DialogButton(
            R.string.common_ok) {

          @Override
          public void onButtonClick(DialogInterface dialogInterface,
              Object[] objects) {
            dialogInterface.dismiss();
            openActivityWithTransition(HomeTabSpActivity.class,
                TransitionType.SET_TO_BOTTOM);
          }
        };

        DialogUtils.showErrorWithButtons(RevolvingListSpActivity.this,
            result, healthButton, null);
      } else {
        // The adapter already exists at this point, so populateList keeps it and refreshes the
        // amount, selection flags, simulator and select buttons.
        populateList();
      }
    }
  }

  /**
   * A successful authentication continues to the second-password screen.
   */
  @Override
  public void onAuthSuccess() {
    openActivity(SecondPasswordSpActivity.class);
  }

  /**
   * Callback for the request made in onCreate. Login-required results go to AuthNavigator, and a
   * not-auth-family result only shows an error and leaves the list empty. Otherwise the list is
   * filled in the card logic's order for a null sort type, and a result that carries a code but is
   * not a success still fills the list before its error is shown. The overlay is hidden on every
   * path.
   */
  @Override
  public void onRevolvingStatementLoaded(ServiceErrorResult result) {
    // -------------- OnnetApi Error Handler --------------
    if (getAuthenticationLogic().isLoginRequired(result)) {
      AuthNavigator.handleLoginResult(this, getLogicProvider(), result, this);
    } else {
      if (!result.isNotAuthFamily()) {
        setRevolvingList(getCardLogic().getSortedRevolving(null));
        // populateList may already have applied restored selections during setRevolvingList, so
        // the button state is read from the adapter.
        confirmButton.setEnabled(adapter.hasCheckedItem());
        if (isSimulatorEnabled()) {
          updateSimulator();
        }

        if (result.getResultCode() != null && !result.isSuccess()) {
          DialogUtils.showErrorData(this, result);
        }
      } else {
        DialogUtils.showErrorData(this, result);
      }
    }
    // ----------------------------------------------------

    hideProgressOverlay();
  }

  /**
   * A failed authentication returns to the home tab with a fade.
   */
  @Override
  public void onAuthFailure() {
    openActivityWithTransition(HomeTabSpActivity.class,
        TransitionType.FADE);
  }

  /**
   * Dispatches on the clicked view's id; the confirm button's id comes from a different R class
   * than the other ids.
   */
  @Override
  public void onClick(View view) {
    int itemId = view.getId();

    switch (itemId) {

      // すべて選択ボタン
      case R.id.item_all_select_button:
        // The clicked view is the select-all button itself, and its tag names the section's
        // billing month. A null tag skips the toggle, but the selection state is still refreshed.
        TextView allSelecButton = (TextView) view
            .findViewById(R.id.item_all_select_button);
        if (allSelecButton.getTag() != null) {
          // A true return from toggleSection is tracked as select-all on, and false as off.
          if (adapter.toggleSection(toPeriod(allSelecButton.getTag()))) {
            Revtracker().trackSelectAllOn();
          } else {
            Revtracker().trackSelectAllOff();
          }
        }
        refreshSelectionState();
        break;
      case jp.co.valvilio.sdtd.pointcard.sdk.R.id.confirm_button:
        pushActivity(RevolvingConfirmSpActivity.class);
        break;
      // リボのしくみ
      case R.id.revolving_credit_link:
        pushActivity(RevolvingInstructionsSpWebActivity.class);
        break;
      case R.id.assist_button:
        Revtracker().trackAssistButton();
        // Looks the dialog up by its class's simple name, so a second tap while it is showing does
        // not stack another copy.
        if (getSupportFragmentManager()
            .findFragmentByTag(AssistRevolvingDialogFragment.class.getSimpleName())
            == null) {
          new AssistRevolvingDialogFragment()
              .show(getSupportFragmentManager(),
                  AssistRevolvingDialogFragment.class.getSimpleName());
        }
        break;
      // Header sort button, wired in onCreate through getRightImageButton.
      case R.id.rightImageButton:
        Revtracker().trackSortOpen();
        showSortDialog();
        break;

      default:
        break;
    }
    // Runs after every click once the list exists, including ids not matched above.
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Builds the static screen and starts loading; the list itself is not built until the statement
   * callback arrives.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.revolving_select_list_sp);
    // Selections saved before recreation are kept until populateList applies and clears them.
    if (savedInstanceState != null && savedInstanceState.getStringArrayList(KEY_SELECTED_IDS) != null) {
      lastSelectedItemIds.addAll(savedInstanceState.getStringArrayList(KEY_SELECTED_IDS));
    }

    setAppScreen(AppScreen.REVO);
    setTitle(R.string.empty);
    setTitle(R.string.revolving_credit_list_title);
    setRightButtonImage(R.drawable.btn_header_sort);
    getRightImageButton().setOnClickListener(this);

    amountLayout = (LinearLayout) findViewById(
        R.id.revolving_list_revosimulator_arealayout);

    // The simulator area stays hidden until populateList finds a current-month total.
    KeyEventUtils.setVisibility(amountLayout, View.GONE);

    simulatorTitle = (TextView) findViewById(
        R.id.revosimulator_title);
    // Placeholder simulator title using the generic month prefix; populateList replaces it with
    // the statement's month label when one exists.
    String simuTitleText = getString(
        R.string.revolving_credit_list_this_month_header_text_prefix);
    String formatSimuTitle = String
        .format(
            getString(R.string.revolving_credit_revosimulator_format),
            simuTitleText);
    simulatorTitle.setText(formatSimuTitle);
    confirmButton = (Button) findViewById(jp.co.valvilio.sdtd.pointcard.sdk.R.id.confirm_button);

    if (confirmButton != null) {
      confirmButton.setOnClickListener(this);
      confirmButton.setEnabled(false);
    }

    Button openWebViewButton = (Button) findViewById(
        R.id.revolving_credit_link);
    if (openWebViewButton != null) {
      // Underlines the link text by adding the flag to the paint flags already set.
      openWebViewButton
          .setPaintFlags(
              openWebViewButton.getPaintFlags()
                  | Paint.UNDERLINE_TEXT_FLAG);
      openWebViewButton.setOnClickListener(this);
    }

    // The overlay stays up until onRevolvingStatementLoaded hides it, with this activity as the
    // callback.
    showProgressOverlay();
    getCardLogic().requestInstallmentStatements(this);
  }

  /**
   * Tapping a statement row passes the row and its flipped state to setGroupSelected. Taps on
   * month or pay-method headers change nothing, but they still refresh the button and simulator.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view,
      int position, long id) {
    RevolvingStatementItem currentItem;
    currentItem = (RevolvingStatementItem) parent.getItemAtPosition(position);

    if (currentItem.getSectionType() == RevolvingStatementItem.SectionType.REVOLVING_STATEMENT_ITEM) {
      boolean currentSelected = !currentItem.isSelected();
      adapter
          .setGroupSelected(currentItem,
              currentSelected);
    }
    refreshSelectionState();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  /**
   * Screen analytics are sent on every resume, not just on first display.
   */
  @Override
  protected void onResume() {
    super.onResume();
    sendScreenAnalytics();
  }

  /**
   * Shows a dialog with a cancel button plus seven actions. The first two select or deselect every
   * row through setAllSelected, and the rest re-sort by date, amount or name; each action tracks
   * its own event first. Only the cancel handler dismisses the dialog itself.
   */
  public void showSortDialog() {

    DialogUtils
        .showAlertDialog(
            RevolvingListSpActivity.this,
            R.string.revolving_credit_sort_dialog_title,
            0, true,
            new DialogUtils.DialogButton(R.string.common_cancel) {
              @Override
              public void onButtonClick(
                  DialogInterface dialog,
                  Object[] params) {
                dialog.dismiss();
              }
            }, new DialogUtils.DialogButton(
                R.string.revolving_credit_sort_dialog_button1_text) {
              @Override
              public void onButtonClick(
                  DialogInterface dialog,
                  Object[] params) {
                Revtracker()
                    .trackSelectAllOnConfirm();
                setAllSelected(true);
              }
            }, new DialogUtils.DialogButton(
                R.string.revolving_credit_sort_dialog_button2_text) {
              @Override
              public void onButtonClick(
                  DialogInterface dialog,
                  Object[] params) {
                Revtracker()
                    .trackSelectAllOffConfirm();
                setAllSelected(false);
              }
            }, new DialogUtils.DialogButton(
                R.string.revolving_credit_sort_dialog_button3_text) {
              @Override
              public void onButtonClick(
                  DialogInterface dialog,
                  Object[] params) {
                // The date and amount buttons come in pairs that pass true and then false to their
                // sort helper.
                Revtracker().trackDateAscend();
                sortByDate(true);
              }
            }, new DialogUtils.DialogButton(
                R.string.revolving_credit_sort_dialog_button4_text) {
              @Override
              public void onButtonClick(
                  DialogInterface dialog,
                  Object[] params) {
                Revtracker().trackDateDescend();
                sortByDate(false);
              }
            }, new DialogUtils.DialogButton(
                R.string.revolving_credit_sort_dialog_button5_text) {
              @Override
              public void onButtonClick(
                  DialogInterface dialog,
                  Object[] params) {
                Revtracker().trackAmountAscend();
                sortByAmount(true);
              }
            }, new DialogUtils.DialogButton(
                R.string.revolving_credit_sort_dialog_button6_text) {
              @Override
              public void onButtonClick(
                  DialogInterface dialog,
                  Object[] params) {
                Revtracker().trackAmountDescend();
                sortByAmount(false);
              }
            }, new DialogUtils.DialogButton(
                R.string.revolving_credit_sort_dialog_button7_text) {
              @Override
              public void onButtonClick(
                  DialogInterface dialog,
                  Object[] params) {
                Revtracker().trackNameSort();
                sortByName();
              }
            }

        );
  }

  /**
   * Shows the progress overlay for a submission; onPaymentResult hides it when the result arrives.
   */
  @Override
  public void onSubmitStarted() {
    showProgressOverlay();
  }

  /**
   * Sets up the list once statement data exists: fills the amount, builds rows in date-ascending
   * order, applies selections, creates the adapter if it is absent, and prepares the simulator and
   * section buttons. Runs from setRevolvingList on first load and from onPaymentResult afterwards.
   * getRevolvingData must be non-null, since it is read without a check.
   */
  public void populateList() {
    sendScreenAnalytics();
    // Amount
    KeyEventUtils.setText((TextView) findViewById(R.id.revo_amount_value),
        getCardLogic().getRevolvingData().getFormattedCardUtilizableSPRevoAmount());

    listView =
        (ListView) findViewById(
            R.id.revolving_list);
    // Always date-ascending here, regardless of any sort chosen in the dialog.
    RevolvingStatementData revolvingStatement = getCardLogic().getSortedRevolving(AppConstants.HhaSortType.DATE_ASCEND);

    List<RevolvingStatementItem> items = buildItems(revolvingStatement);
    listView.setOnItemClickListener(this);

    UsageDetail currentStatement = getCardLogic().getSelectedStatement();
    boolean isConfirmButtonEnabled = false;

    // The statement chosen elsewhere in the app starts selected when its sales sequence number
    // matches, and any statement row that is already selected also enables confirm.
    if (currentStatement != null) {
      for (RevolvingStatementItem currentItem : items) {
        if (currentItem
            .getSectionType() != RevolvingStatementItem.SectionType.REVOLVING_STATEMENT_ITEM) {
          continue;
        }
        // The row's sales sequence number must be non-null, since equals is called on it.
        if (currentItem.getSalesSequenceNumber().equals(currentStatement.getSalesSequenceNumber())) {
          currentItem
              .setSelected(true);
        }
        if (currentItem.isSelected()) {
          isConfirmButtonEnabled = true;
        }
      }
    }

    // Saved ids from a recreated screen are applied the same way; the size check skips the loop
    // when nothing was saved.
    List<String> lastSelectedItemIdList = lastSelectedItemIds;
    if (lastSelectedItemIdList != null && lastSelectedItemIdList
        .size() >= 1) {
      for (RevolvingStatementItem currentItem : items) {
        if (currentItem
            .getSectionType() != RevolvingStatementItem.SectionType.REVOLVING_STATEMENT_ITEM) {
          continue;
        }
        if (lastSelectedItemIdList.contains(currentItem.getSalesSequenceNumber())) {
          currentItem
              .setSelected(true);
        }
        if (currentItem.isSelected()) {
          isConfirmButtonEnabled = true;
        }
      }
    }

    // Cleared so that later populateList calls, such as after a payment result, do not reapply the
    // old selection.
    lastSelectedItemIds.clear();
    confirmButton.setEnabled(isConfirmButtonEnabled);

    // The adapter is created once. On later calls these rows only carry selection flags onto the
    // shared item objects, and the adapter's rows stay as they were.
    if (adapter == null) {
      adapter = new RevolvingListAdapter(this, items, true,
          KeyEventUtils.getAdapterOptions(this));
      listView.setAdapter(adapter);
    }

    // The simulator starts with before and after both equal to the total, then updateSimulator
    // subtracts any preselected rows.
    if (isSimulatorEnabled()) {
      amountLayout.setVisibility(View.VISIBLE);
      // Parsed as a long for display, while updateSimulator parses the same text as an int.
      String revoAmount = StringUtils.formatAmount(Long.parseLong(getAmountText()));
      KeyEventUtils.setText((TextView) findViewById(R.id.before_value),
          revoAmount);
      afterValueView = (TextView) findViewById(R.id.after_value);
      afterValueView.setText(revoAmount);
      // Replaces the placeholder title from onCreate, with the same month-label fallback as
      // buildItems.
      String simuTitleText =
          (revolvingStatement.getCurrentMonth() != null) ? revolvingStatement.getCurrentMonth()
              : getString(
                  R.string.revolving_credit_list_this_month_header_text_prefix);
      String formatSimuTitle = String.format(
          getString(R.string.revolving_credit_revosimulator_format),
          simuTitleText);
      simulatorTitle.setText(formatSimuTitle);

      updateSimulator();

      // The assist button is added only when both the simulator and the revolving amount are
      // available.
      if (isAssistEnabled()) {
        String assistTitle = getString(R.string.assist_revolving_button);

        adapter.setAssistButton(this, assistTitle);
      }
    }

    // The section select-all buttons are set on every call with their select and cancel labels,
    // and their clicks come back to onClick.
    adapter
        .setSelectButtons(this,
            getString(R.string.revolving_item_select_all_text),
            getString(R.string.revolving_item_select_all_cancel_text));
  }
}
