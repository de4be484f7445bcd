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

import assist.AssistDialog;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.constants.SortConstants;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.KeyEventUtils;
import jp.co.renvelia.card_app.android.common.utils.MessageFormatter;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.data.card.revolving.RevolvingStatement;
import jp.co.renvelia.card_app.android.logic.authentication.AuthCallback;
import jp.co.renvelia.card_app.android.logic.card.RevolvingCardListener;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.models.cardstatement.CardStatement;
import jp.co.renvelia.card_app.android.models.revolving.RevolvingItem;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.ApiErrorHandler;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.confirm.RevolvingConfirmSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.instruction.RevolvingInstructionsSpWebActivity;

public class RevolvingListSpActivity extends BaseActivity
    implements
    View.OnClickListener,
    AdapterView.OnItemClickListener,
    RevolvingCardListener,
    AuthCallback, AssistDialog.AssistDialogListener {

  private static final int ZERO_VALUE = 0;
  private RevolvingListAdapter adapter;
  private TextView afterValueView;
  private Button confirmButton;
  private LinearLayout amountLayout;
  private ListView listView;
  private TextView simulatorTitle;

  /**
   * Sets the adapter again so the list view redraws from the rebuilt rows.
   */
  private void setRevolvingList(RevolvingStatement revolvingStatement) {
    adapter.setItems(buildItems(revolvingStatement));
    listView.setAdapter(adapter);
  }

  private void sendScreenAnalytics() {
    sendAnalytics(Analytics.AnalyticsEvent.atoRevolving,
        Analytics.AnalyticsCategory.atoRevolving);
  }

  private void sortByAmount(boolean descend) {
    if (descend) {
      setRevolvingList(getCardRepository().getSortedStatement(SortConstants.SortOrder.AMOUNT_ASCEND));
    } else {
      setRevolvingList(getCardRepository().getSortedStatement(SortConstants.SortOrder.AMOUNT_DESCEND));
    }
  }

  private void sortByDate(boolean descend) {
    if (descend) {
      setRevolvingList(getCardRepository().getSortedStatement(SortConstants.SortOrder.DATE_ASCEND));
    } else {
      setRevolvingList(getCardRepository().getSortedStatement(SortConstants.SortOrder.DATE_DESCEND));
    }
  }

  private void sortByName() {
    setRevolvingList(getCardRepository().getSortedStatement(SortConstants.SortOrder.NAME));
  }

  /**
   * Keeps the confirm button enabled only while at least one item is selected, and refreshes the
   * simulator when it is shown.
   */
  private void refreshSelectionState() {
    adapter.notifyDataSetChanged();
    confirmButton.setEnabled(adapter.hasSelectedItem());
    if (getCardRepository().isSimulatorEnabled()) {
      updateSimulator();
    }
  }

  /**
   * Recomputes the remaining balance after the selected repayments. Only current-month shopping
   * and cash items count; following-month selections never change it. Example: balance "50000"
   * with selected items "30000" and "25000" gives -5000, which is shown as 0.
   */
  private void updateSimulator() {
    RevolvingStatement revolvingStatement = getCardRepository().getRevolvingStatement();
    // The balance text must hold only digits, or parseInt throws.
    int decValue = Integer.parseInt(getAmountText());
    List<RevolvingItem> itemsCurrentShopping = revolvingStatement.getCurrentShoppingItems();
    for (RevolvingItem currentItem : itemsCurrentShopping) {
      if (currentItem.isSelected()) {
        // An item with an empty amount counts as 0 and does not stop the loop.
        decValue -= StringUtils.isEmpty(currentItem.getAmount()) ? 0
            : Integer.parseInt(currentItem.getAmount());
      }
    }
    List<RevolvingItem> itemsCurrentCash = revolvingStatement.getCurrentCashItems();
    for (RevolvingItem currentItem : itemsCurrentCash) {
      if (currentItem.isSelected()) {
        decValue -= StringUtils.isEmpty(currentItem.getAmount()) ? 0
            : Integer.parseInt(currentItem.getAmount());
      }
    }
    // 残額はマイナスにしない
    if (decValue < 0) {
      decValue = 0;
    }
    afterValueView.setText(StringUtils.formatAmount(decValue));
  }

  /**
   * The confirm button follows the flag directly rather than asking the adapter whether anything
   * is selected.
   */
  private void setAllSelected(boolean flag) {
    adapter.selectAll(flag);
    adapter.notifyDataSetChanged();
    confirmButton.setEnabled(flag);
    if (getCardRepository().isSimulatorEnabled()) {
      updateSimulator();
    }
  }

  /**
   * Any tag other than CURRENT_MONTH, null included, maps to FOLLOWING_MONTH.
   */
  private RevolvingItem.Period toPeriod(Object tag) {
    RevolvingItem.Period period = RevolvingItem.Period.CURRENT_MONTH;
    if (!period.equals(tag)) {
      period = RevolvingItem.Period.FOLLOWING_MONTH;
    }
    return period;
  }

  /**
   * Uses the statement's balance, falling back to its default balance when that is empty. Callers
   * parse the result as a number.
   */
  private String getAmountText() {
    String amount = getCardRepository().getRevolvingStatement().getBalance();
    if (StringUtils.isEmpty(amount)) {
      amount = getCardRepository().getRevolvingStatement().getDefaultBalance();
    }
    return amount;
  }

  /**
   * Flattens the statement into adapter rows in a fixed order: month header, then a shopping
   * section header with its items, then a cash section header with its items. This repeats for the
   * current month and then the following month. A month block appears only when at least one of
   * its two lists is non-empty. A null statement gives an empty list.
   */
  private List<RevolvingItem> buildItems(RevolvingStatement revolvingStatement) {
    List<RevolvingItem> items = new ArrayList<>();
    if (revolvingStatement == null) {
      return items;
    }

    // Only a null label falls back to the resource prefix; an empty label is used as it is.
    String thisMonthHeaderText =
        (revolvingStatement.getCurrentMonthLabel() != null) ? revolvingStatement.getCurrentMonthLabel()
            : getString(
                R.string.revolving_credit_list_this_month_header_text_prefix);

    String nextMonthHeaderText =
        (revolvingStatement.getFollowingMonthLabel() != null) ? revolvingStatement.getFollowingMonthLabel()
            : getString(
                R.string.revolving_credit_list_next_month_header_text_prefix);

    List<RevolvingItem> itemsCurrentShopping = revolvingStatement.getCurrentShoppingItems();
    List<RevolvingItem> itemsFollowingShopping = revolvingStatement.getFollowingShoppingItems();
    List<RevolvingItem> itemsCurrentCash = revolvingStatement.getCurrentCashItems();
    List<RevolvingItem> itemsFollowingCash = revolvingStatement.getFollowingCashItems();

    if (!(CollectionUtils.isEmpty(itemsCurrentShopping) && CollectionUtils.isEmpty(itemsCurrentCash))) {
      RevolvingItem.Period period = RevolvingItem.Period.CURRENT_MONTH;
      String formatMonthHeader = String.format(
          MessageFormatter
              .getText(this, R.string.current_month_section_header_text),
          thisMonthHeaderText);

      // 対象者選択用selectMonthHeader
      String.format(MessageFormatter
          .getText(this, R.string.current_month_section_selector_text),
          thisMonthHeaderText);

      // 今月の残高--------------------------------------------------

      items.add(
          RevolvingItem.createMonthHeader(formatMonthHeader,
              period, View.GONE));

      // 買上小計--------------------------------------------------
      if (!CollectionUtils.isEmpty(itemsCurrentShopping)) {
        items.add(
            RevolvingItem.createSectionHeader(
                getString(R.string.pay_method_section_header_shopping_text),
                period));
        items.addAll(itemsCurrentShopping);
      }

      // キャッシング小計--------------------------------------------------
      if (!CollectionUtils.isEmpty(itemsCurrentCash)) {
        items.add(
            RevolvingItem.createSectionHeader(
                getString(R.string.pay_method_section_header_caching_text),
                period));

        items.addAll(itemsCurrentCash);
      }
    }

    if (!(CollectionUtils.isEmpty(itemsFollowingShopping) && CollectionUtils.isEmpty(itemsFollowingCash))) {
      // 来月の残高--------------------------------------------------
      RevolvingItem.Period period = RevolvingItem.Period.FOLLOWING_MONTH;

      String formatMonthHeader = String.format(
          MessageFormatter
              .getText(this, R.string.following_month_section_header_text),
          nextMonthHeaderText);
      items.add(
          RevolvingItem.createMonthHeader(formatMonthHeader,
              period, ZERO_VALUE));

      // 買上小計--------------------------------------------------
      if (!CollectionUtils.isEmpty(itemsFollowingShopping)) {
        items.add(
            RevolvingItem.createSectionHeader(
                getString(R.string.pay_method_section_header_shopping_text),
                period));
        items.addAll(itemsFollowingShopping);
      }

      // キャッシング小計--------------------------------------------------
      if (!CollectionUtils.isEmpty(itemsFollowingCash)) {
        items.add(
            RevolvingItem.createSectionHeader(
                getString(R.string.pay_method_section_header_caching_text),
                period));
        items.addAll(itemsFollowingCash);
      }
    }
    return items;
  }

  @Override
  public void openLogin() {
    openActivity(LoginSpActivity.class);
  }

  /**
   * Errors the shared API handler accepts go there first. Otherwise a missing statement ends the
   * screen. An error or blocking result shows a dialog whose OK button returns to the home tab.
   * Any other result renders the list.
   */
  @Override
  public void onApiError(ValidationResult result) {
    // プログレス
    dismissProgress();
    // ----------- Onnetapi error handler -------------
    if (getErrorPolicy().isHandledByApiHandler(result)) {
      ApiErrorHandler.handle(this, getCurrentScreen(), result,
          this);
    } else {
      RevolvingStatement revolvingStatement = getCardRepository()
          .getRevolvingStatement();
      if (revolvingStatement == null) {
        // リボ明細が未取得の場合
        onDestroy();
      } else if (result.isError() || result.isBlocking()) {
        DialogUtils.DialogButton healthButton = new DialogUtils.DialogButton(
            R.string.common_ok) {

          @Override
          public void onSelected(DialogInterface dialogInterface,
              Object[] objects) {
            dialogInterface.dismiss();
            openActivityWithTransition(HomeTabSpActivity.class,
                TransitionType.SET_TO_BOTTOM);
          }
        };

        DialogUtils.showErrorDialogWithAction(RevolvingListSpActivity.this,
            result, null, healthButton);
      } else {
        populateList();
      }
    }
  }

  @Override
  public void openSecondPassword() {
    openActivity(SecondPasswordSpActivity.class);
  }

  /**
   * A non-error result still renders the list in the repository's default order (null sort). Its
   * message, if any, is shown afterwards as a dialog.
   */
  @Override
  public void onRevolvingLoadError(ValidationResult result) {
    // -------------- OnnetApi Error Handler --------------
    if (getErrorPolicy().isHandledByApiHandler(result)) {
      ApiErrorHandler.handle(this, getCurrentScreen(), result, this);
    } else {
      if (!result.isError()) {
        setRevolvingList(getCardRepository().getSortedStatement(null));
        confirmButton.setEnabled(adapter.hasSelectedItem());
        if (getCardRepository().isSimulatorEnabled()) {
          updateSimulator();
        }

        if (result.hasMessage()) {
          DialogUtils.showErrorDialog(this, result);
        }
      } else {
        DialogUtils.showErrorDialog(this, result);
      }
    }
    // ----------------------------------------------------

    dismissProgress();
  }

  @Override
  public void openHome() {
    openActivityWithTransition(HomeTabSpActivity.class,
        TransitionType.FADE);
  }

  @Override
  public void onClick(View view) {
    int itemId = view.getId();

    switch (itemId) {

      // すべて選択ボタン
      case R.id.item_all_select_button:
        // The button's tag carries the period whose items it toggles. toggleSelectAll returns the
        // new state, which picks the tracking event.
        TextView allSelecButton = (TextView) view
            .findViewById(R.id.item_all_select_button);
        if (allSelecButton.getTag() != null) {
          if (adapter.toggleSelectAll(toPeriod(allSelecButton.getTag()))) {
            Revtracker().trackSelectAllOn();
          } else {
            Revtracker().trackSelectAllOff();
          }
        }
        // Runs even when the tag is null, keeping the button state and simulator in step with the
        // adapter.
        refreshSelectionState();
        break;
      case jp.co.valvilio.sdtd.pointcard.sdk.R.id.confirm_button:
        openActivityForResult(RevolvingConfirmSpActivity.class);
        break;
      // リボのしくみ
      case R.id.revolving_credit_link:
        openActivityForResult(RevolvingInstructionsSpWebActivity.class);
        break;
      case R.id.assist_button:
        Revtracker().trackAssistButton();
        // Looking the dialog up by tag first keeps repeated taps from stacking several assist
        // dialogs.
        if (getSupportFragmentManager()
            .findFragmentByTag(AssistDialog.class.getSimpleName())
            == null) {
          new AssistDialog()
              .show(getSupportFragmentManager(),
                  AssistDialog.class.getSimpleName());
        }
        break;
      case R.id.rightImageButton:
        Revtracker().trackSortOpen();
        showSortDialog();
        break;

      default:
        break;
    }
    // Runs after every click, including ids not matched above.
    adapter.notifyDataSetChanged();
  }

  /**
   * Confirm stays disabled until populateList finds a selection. The simulator title starts with
   * the resource prefix and is replaced by the month label once the statement loads.
   * fetchRevolving reports back through the RevolvingCardListener callbacks.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.revolving_select_list_sp);

    setTabType(AppScreen.REVO);
    setHeaderText(R.string.empty);
    setTitle(R.string.revolving_credit_list_title);
    setRightButtonIcon(R.drawable.btn_header_sort);
    getHeaderRightButton().setOnClickListener(this);

    amountLayout = (LinearLayout) findViewById(
        R.id.revolving_list_revosimulator_arealayout);

    KeyEventUtils.setVisibility(amountLayout, View.GONE);

    simulatorTitle = (TextView) findViewById(
        R.id.revosimulator_title);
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
      // Adds underlining to the link button's existing paint flags so it reads as a link.
      openWebViewButton
          .setPaintFlags(
              openWebViewButton.getPaintFlags()
                  | Paint.UNDERLINE_TEXT_FLAG);
      openWebViewButton.setOnClickListener(this);
    }

    getScreenTracker().start();
    refreshData();
    getCardRepository().fetchRevolving(this);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view,
      int position, long id) {
    RevolvingItem currentItem;
    currentItem = (RevolvingItem) parent.getItemAtPosition(position);

    // Only statement items toggle; taps on month or section headers change nothing, but the
    // selection state is still refreshed.
    if (currentItem.getItemType() == RevolvingItem.ItemType.REVOLVING_STATEMENT_ITEM) {
      boolean currentSelected = !currentItem.isSelected();
      adapter
          .setSelected(currentItem,
              currentSelected);
    }
    refreshSelectionState();
  }

  @Override
  protected void onPause() {
    super.onPause();
    getScreenTracker().stop();
  }

  @Override
  protected void onResume() {
    super.onResume();
    sendScreenAnalytics();
  }

  /**
   * Buttons one and two select or clear every item. Buttons three to seven re-sort the list by
   * date (true, then false), by amount (true, then false), and by name.
   */
  public void showSortDialog() {

    DialogUtils
        .showChoiceDialog(
            RevolvingListSpActivity.this,
            R.string.revolving_credit_sort_dialog_title,
            0, true, null,
            new DialogUtils.DialogButton(R.string.common_cancel) {
              @Override
              public void onSelected(
                  DialogInterface dialog,
                  Object[] params) {
                dialog.dismiss();
              }
            }, new DialogUtils.DialogButton(
                R.string.revolving_credit_sort_dialog_button1_text) {
              @Override
              public void onSelected(
                  DialogInterface dialog,
                  Object[] params) {
                Revtracker()
                    .trackSelectAllOnConfirm();
                setAllSelected(true);
              }
            }, new DialogUtils.DialogButton(
                R.string.revolving_credit_sort_dialog_button2_text) {
              @Override
              public void onSelected(
                  DialogInterface dialog,
                  Object[] params) {
                Revtracker()
                    .trackSelectAllOffConfirm();
                setAllSelected(false);
              }
            }, new DialogUtils.DialogButton(
                R.string.revolving_credit_sort_dialog_button3_text) {
              @Override
              public void onSelected(
                  DialogInterface dialog,
                  Object[] params) {
                Revtracker().trackDateAscend();
                sortByDate(true);
              }
            }, new DialogUtils.DialogButton(
                R.string.revolving_credit_sort_dialog_button4_text) {
              @Override
              public void onSelected(
                  DialogInterface dialog,
                  Object[] params) {
                Revtracker().trackDateDescend();
                sortByDate(false);
              }
            }, new DialogUtils.DialogButton(
                R.string.revolving_credit_sort_dialog_button5_text) {
              @Override
              public void onSelected(
                  DialogInterface dialog,
                  Object[] params) {
                Revtracker().trackAmountAscend();
                sortByAmount(true);
              }
            }, new DialogUtils.DialogButton(
                R.string.revolving_credit_sort_dialog_button6_text) {
              @Override
              public void onSelected(
                  DialogInterface dialog,
                  Object[] params) {
                Revtracker().trackAmountDescend();
                sortByAmount(false);
              }
            }, new DialogUtils.DialogButton(
                R.string.revolving_credit_sort_dialog_button7_text) {
              @Override
              public void onSelected(
                  DialogInterface dialog,
                  Object[] params) {
                Revtracker().trackNameSort();
                sortByName();
              }
            }

        );
  }

  @Override
  public void onCardDataChanged() {
    refreshData();
  }

  /**
   * Builds the list sorted by DATE_ASCEND and restores the selection. Items matching the current
   * statement's selected id are selected first, then any ids kept in the selection store. The
   * confirm button is enabled if any statement item ends up selected.
   */
  public void populateList() {
    sendScreenAnalytics();
    // Amount
    KeyEventUtils.setText((TextView) findViewById(R.id.revo_amount_value),
        getCardRepository().getRevolvingStatement().getDisplayAmount());

    listView =
        (ListView) findViewById(
            R.id.revolving_list);
    RevolvingStatement revolvingStatement = getCardRepository().getSortedStatement(SortConstants.SortOrder.DATE_ASCEND);

    List<RevolvingItem> items = buildItems(revolvingStatement);
    listView.setOnItemClickListener(this);

    CardStatement currentStatement = getCardRepository().getCurrentStatement();
    boolean isConfirmButtonEnabled = false;

    if (currentStatement != null) {
      for (RevolvingItem currentItem : items) {
        if (currentItem
            .getItemType() != RevolvingItem.ItemType.REVOLVING_STATEMENT_ITEM) {
          continue;
        }
        if (currentItem.getId().equals(currentStatement.getSelectedItemId())) {
          currentItem
              .setSelected(true);
        }
        if (currentItem.isSelected()) {
          isConfirmButtonEnabled = true;
        }
      }
    }

    List<String> lastSelectedItemIdList = getSelectionStore()
        .getLastSelectedItemIds();
    if (lastSelectedItemIdList != null && lastSelectedItemIdList
        .size() >= 1) {
      for (RevolvingItem currentItem : items) {
        if (currentItem
            .getItemType() != RevolvingItem.ItemType.REVOLVING_STATEMENT_ITEM) {
          continue;
        }
        if (lastSelectedItemIdList.contains(currentItem.getId())) {
          currentItem
              .setSelected(true);
        }
        if (currentItem.isSelected()) {
          isConfirmButtonEnabled = true;
        }
      }
    }

    // The store is cleared once read, so earlier ids are restored only on the first population
    // after they were saved.
    getSelectionStore().clear();
    confirmButton.setEnabled(isConfirmButtonEnabled);

    // The adapter is created only on the first call. Other methods that use it rely on this having
    // run.
    if (adapter == null) {
      adapter = new RevolvingListAdapter(this, items, true,
          KeyEventUtils.getAdapterOptions(this));
      listView.setAdapter(adapter);
    }

    // The simulator area stays hidden from onCreate unless the repository enables it. Both before
    // and after values start at the full balance before updateSimulator subtracts the selections.
    if (getCardRepository().isSimulatorEnabled()) {
      amountLayout.setVisibility(View.VISIBLE);
      String revoAmount = StringUtils.formatAmount(Long.parseLong(getAmountText()));
      KeyEventUtils.setText((TextView) findViewById(R.id.before_value),
          revoAmount);
      afterValueView = (TextView) findViewById(R.id.after_value);
      afterValueView.setText(revoAmount);
      String simuTitleText =
          (revolvingStatement.getCurrentMonthLabel() != null) ? revolvingStatement.getCurrentMonthLabel()
              : getString(
                  R.string.revolving_credit_list_this_month_header_text_prefix);
      String formatSimuTitle = String.format(
          getString(R.string.revolving_credit_revosimulator_format),
          simuTitleText);
      simulatorTitle.setText(formatSimuTitle);

      updateSimulator();

      // The assist button is added only when both the simulator and assist are enabled.
      if (getCardRepository().isAssistEnabled()) {
        String assistTitle = getString(R.string.assist_revolving_button);

        adapter.setAssistButton(this, assistTitle);
      }
    }

    adapter
        .setSelectAllButton(this,
            getString(R.string.revolving_item_select_all_text),
            getString(R.string.revolving_item_select_all_cancel_text));
  }
}
