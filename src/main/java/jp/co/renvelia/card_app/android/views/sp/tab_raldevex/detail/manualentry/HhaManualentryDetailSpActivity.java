/*
 * Shows and edits one manually entered household record, held as the current record of the
 * household cloud sync object. onCreate binds the views, keeps a clone of the record as a
 * baseline, and calls refreshUi to copy the record into the views. Row taps either change the
 * record directly or open input screens, whose results come back through onActivityResult and end
 * in another refreshUi. isFormValid compares the record with the baseline to enable saving and to
 * decide whether backing out needs confirmation. Saving runs in the background and onSyncResult
 * either closes the screen or shows the error, while isRefreshing stops listener callbacks from
 * re-entering refreshUi.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.manualentry;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.Calendar;

import datetime.DateTime;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.component.BoundedDatePickerDialog;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.common.utils.KeyEventUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.common.utils.ViewUtil;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CloudFavoriteListListener;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CloudSyncListener;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;
import jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.LoginFlowHandler;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.AbstractHouseholdDetailActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.amount.HhaInputAmountSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.category.HhaInputCategorySpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.tag.HhaInputTagSpActivity;

/**
 * 家計アプリ手入力詳細画面
 */
public class HhaManualentryDetailSpActivity extends AbstractHouseholdDetailActivity implements View.OnClickListener,
        TextView.OnEditorActionListener, DatePickerDialog.OnDateSetListener, CloudFavoriteListListener,
        CloudSyncListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Also passed as the request code of the login flow started in onFavoriteListResult, so a
     * login that returns OK requests the category list again, and any other result opens the home
     * tab.
     */
    private static final int REQUEST_CODE_CATEGORY_SELECT = 1;

    /**
     * Checked state and enabled state are set from the sync object in refreshUi; user toggles
     * reach onCheckedChanged.
     */
    private SwitchCompat saveToFavoriteSwitch = null;

    /**
     * Checked state mirrors the current record's isSetKind in refreshUi; user toggles set the sync
     * object's default flag.
     */
    private SwitchCompat repeatSettingSwitch = null;

    /**
     * 画面更新処理変数
     */
    private boolean isRefreshing = false;

    /**
     * 保存実行中を管理
     */
    private boolean isSaving = false;

    /**
     * タイトルの設定
     */
    private void setupToolbar() {
        setLeftButtonVisibility(View.VISIBLE);
        setRightButtonVisibility(View.VISIBLE);
        setTitle(R.string.household_detail_title);
        setLeftButtonText(R.string.common_back);
        setRightButtonText(R.string.common_save);
    }

    /**
     * 現在編集中のタグデータが新規データかを判定します。
     * 
     * <p>保存ボタンの初期状態を制御するために使用されます。
     * - IDがnullまたは0以下 → true
     * - それ以外 → false
     * </p>
     * 
     * @return 新規データの場合true
     */
    private boolean isNewEntry() {
        // Assumes a current record is present. For example, an item id of 0 or -3 counts as new,
        // while 12 does not.
        RaldeVexEntry entry = getHouseholdCloudSync().getCurrentRecord();

        // The null check comes first so the Integer is never unboxed when null.
        return entry.getItemId() == null || entry.getItemId() <= 0;
    }

    /**
     * Callers treat a true result as "has unsaved changes": finishCanceled asks before leaving,
     * and the save button is enabled.
     */
    @Override
    public boolean isFormValid() {
        // A record without an item id counts as changed, so leaving asks for confirmation and the
        // save button stays enabled.
        if (this.getHouseholdCloudSync().getCurrentRecord().getItemId() == null) {
            return true;
        }

        // checkUnchanged compares the current record with the baseline clone. A successful result
        // means nothing differs, so the negation is true only after an edit.
        return !this.getHouseholdCloudSync().checkUnchanged(this.getRaldeVex()).isSuccess();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.hha_details_sp);

        // タイトルの設定
        this.setupToolbar();

        // Must run before refreshUi, which writes into the views found here.
        this.bindViews();

        RaldeVexEntry entry = this.getHouseholdCloudSync().getCurrentRecord();
        if (entry != null) {
            // Kept as a clone so later edits to the presenter's entry do not alter the baseline
            // that isFormValid compares against. It must be taken before refreshUi binds the
            // views.
            this.setRaldeVex(entry.clone());
        }

        // The delete button is wired only when the record has a non-empty receipt number;
        // otherwise it is removed from the layout.
        if (entry != null && !StringUtils.isEmpty(entry.getReceiptNo())) {

            findViewById(R.id.deleteButton).setOnClickListener(this);
        } else {
            findViewById(R.id.deleteButton).setVisibility(View.GONE);
        }

        this.refreshUi();
    }

    @Override
    protected void finishCanceled() {
        // With no change, the base class handles the cancel directly and no dialog is shown.
        boolean hasChange = this.isFormValid();
        if (hasChange) {
            // "No" only dismisses and keeps the screen open. "Yes" drops the edits, returns
            // RESULT_CANCELED and closes.
            DialogUtils.showDialog(this, 0, R.string.household_detail_back_dialog_body, false,
                    new DialogUtils.DialogButton(R.string.common_no) {
                        @Override
                        public void onButtonClick(DialogInterface dialog, Object[] params) {
                            dialog.dismiss();
                        }
                    }, new DialogUtils.DialogButton(R.string.common_yes) {
                        @Override
                        public void onButtonClick(DialogInterface dialog, Object[] params) {
                            sendAnalyticsEvent(Analytics.AnalyticsEvent.hhaListDetailEditReset, Analytics.AnalyticsCategory.household);
                            dialog.dismiss();
                            setResult(RESULT_CANCELED, new Intent());
                            finishWithTransition();
                        }
                    });

        } else {
            super.finishCanceled();
        }
    }

    /**
     * 重複チェック後の結果処理
     * @param result 入力された情報
     * @param error クラウドエラー種別
     */
    @Override
    public void onFavoriteListResult(final ServiceErrorResult result, final HhaApiMethod error) {
        // Keyboard and progress overlay are cleared first, so they are gone on both the login path
        // and the category path.
        ViewUtil.KeyboardUtil.hideKeyboard(this);
        this.hideProgressOverlay();
        if (this.getAuthenticationLogic().isAuthError(result)) {
            // The login flow uses request code 1, which onActivityResult handles as
            // REQUEST_CODE_CATEGORY_SELECT.
            LoginFlowHandler.startLoginFlow(this, this.getApplication2(), 1, result);
            return;
        }
        // Request code 200 is handled in onActivityResult, which copies the chosen category into
        // the record.
        this.pushActivityForResult(HhaInputCategorySpActivity.class, 200);
    }

    /**
     * 手入力/定期登録を保存する.
     */
    @Override
    protected void onRightButtonClick() {
        // Ignores repeated taps while a save is in flight. The flag is cleared only in the failure
        // branch of onSyncResult, because the success branch closes the screen.
        if (this.isSaving) {
            return;
        }
        this.isSaving = true;
        this.getHouseholdCloudSync().saveCurrentRecordInBackground(this);
    }

    /**
     * 保存後の処理.
     * @param result 保存結果
     */
    @Override
    public void onSyncResult(ServiceErrorResult result) {
        // A true result is handled as success: the caller gets RESULT_OK, the feature logic
        // refreshes, and the screen closes.
        if (result.isAuthFamilyError()) {
            this.setResult(RESULT_OK, new Intent());
            // Records the lowercased name of InputMethod.MANUAL as the last screen before the
            // list is refreshed and the screen closes.
            this.setSharedValue(AppConstants.InputMethod.MANUAL.toString().toLowerCase());
            this.getFeatureLogic().refresh();
            this.finishWithTransition();
        } else {
            // Re-arms the save button so the user can fix the input and retry after the error is
            // shown.
            this.isSaving = false;
            this.showValidationError(result, this.getHouseholdCloudSync().getCurrentRecord().getName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when the result asks this screen to finish as part of popping back, so no
        // record update or refresh follows.
        if (this.shouldFinishForPopTo(data)) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Re-entered after a login that returned OK, and fetches the category list again
                // for this activity.
                case REQUEST_CODE_CATEGORY_SELECT:
                    this.inputField.clearFocus();
                    this.getHouseholdCloudData().requestCategoryList(this);
                    break;
                // Matches the request code used in onFavoriteListResult when opening category input.
                case 200:
                    AccountItem categoryItem = this.getHouseholdCloudData().getSelectedCategory();
                    this.getHouseholdCloudSync().getCurrentRecord().setType(categoryItem);
                    // A set update time wins. Otherwise the category's server id is negated, e.g. a
                    // server id of 500 with no update time stores -500, as validateAndSave does.
                    this.getHouseholdCloudSync().getCurrentRecord().setSequence(categoryItem.getUpdatedAt() == null ? - categoryItem.getServerId() : categoryItem.getUpdatedAt().intValue());
                    break;
                default:
                    break;
            }
            // Runs after every OK result, including codes not matched above, so the views show any
            // change made by the other screen.
            this.refreshUi();
        } else if (requestCode == REQUEST_CODE_CATEGORY_SELECT) {
            // Only a failed or cancelled result for code 1 leaves for the home tab. A cancelled
            // category selection (200) leaves the screen unchanged.
            this.startActivityWithTransition(HomeTabSpActivity.class, BaseActivity.TransitionType.FADE);
        }
    }


    @Override
    public void onBackPressed() {
        // Sends the back key through the same unsaved-change check as the toolbar's back button.
        this.finishCanceled();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.repeat_setting_switch:
                // Each toggle updates the sync object and then refreshes. Any refresh already
                // running returns at once through the isRefreshing guard.
                this.getHouseholdCloudSync().setDefaultFlag(this.repeatSettingSwitch.isChecked());
                this.refreshUi();
                break;
            case R.id.save_to_favorite_add_list_switch:
                // The second argument is false when refreshUi's own setChecked fires this callback
                // and true for a user toggle, so the sync object can tell the two apart.
                this.getHouseholdCloudSync().setChangesFlags(this.saveToFavoriteSwitch.isChecked(), !this.isRefreshing);
                this.refreshUi();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(final View view) {
        // Fetched once, so the payment cases below change the live current record and not the
        // baseline clone.
        final RaldeVexEntry data = this.getHouseholdCloudSync().getCurrentRecord();

        switch (view.getId()) {
            case R.id.deleteButton:
                DialogUtils.showConfirmDialog(this, 0,
                        R.string.household_detail_confirm_delete_message, true, true, DialogUtils.DEFAULT_STYLE,
                        new DialogUtils.DialogButton(R.string.common_delete) {
                            @Override
                            public void onButtonClick(DialogInterface dialog, Object[] params) {
                                sendAnalyticsEvent(Analytics.AnalyticsEvent.hhaListDetailDelete, Analytics.AnalyticsCategory.household);
                                // The record change goes through the sync object, and the screen
                                // closes without waiting for a callback.
                                getHouseholdCloudSync().saveCurrentRecord();
                                dialog.dismiss();
                                finishWithTransition();
                            }
                        });
                break;
            case R.id.category_name_area:
                // Clears the name field's focus, then requests the category list with this
                // activity as the listener. onFavoriteListResult is that listener's callback.
                this.inputField.clearFocus();
                this.getHouseholdCloudData().requestCategoryList(this);
                break;
            case R.id.payment_cash_area:
                AppConstants.PaymentMethod paymentTypeCash = AppConstants.PaymentMethod.CASH;
                // The selection is shown first and then stored on the record. refreshUi rebinds it
                // from the record and updates the save button.
                selectPaymentType(paymentTypeCash.getIntValue());
                data.setPaymentType(paymentTypeCash.getIntValue());
                this.refreshUi();
                break;
            case R.id.payment_card_area:
                AppConstants.PaymentMethod paymentTypeCard = AppConstants.PaymentMethod.CARD;
                selectPaymentType(paymentTypeCard.getIntValue());
                data.setPaymentType(paymentTypeCard.getIntValue());
                this.refreshUi();
                break;
            case R.id.payment_other_area:
                AppConstants.PaymentMethod paymentTypeOtherArea = AppConstants.PaymentMethod.OTHERS;
                selectPaymentType(paymentTypeOtherArea.getIntValue());
                data.setPaymentType(paymentTypeOtherArea.getIntValue());
                this.refreshUi();
                break;
            case R.id.usage_date_area:

                // The date text is parsed as a date only. If it cannot be parsed, no picker opens
                // and the tap does nothing.
                DateTime cellData = DateUtil.parseDateOnly(data.getDateText());
                if (cellData != null) {
                    Calendar calendar = cellData.getCalendar();
                    // Kept in a field because onDateSet reads the selected date from this dialog,
                    // not from its own arguments.
                    householdComponent = new BoundedDatePickerDialog(this, this, calendar);
                    householdComponent.show();
                }

                break;
            case R.id.usage_amount_area:
                // Marks the detail screen as the caller, then passes the same record to the sync
                // object before the amount input screen opens.
                this.getFeatureLogic().setScreen(RaldeVexListLogic.RaldeVexScreen.HHA_DETAIL_HAND);
                this.getHouseholdCloudSync().setCurrentRecord(data);
                this.pushActivity(HhaInputAmountSpActivity.class);
                break;
            case R.id.tag_area_cell:
                pushActivity(HhaInputTagSpActivity.class);
                break;
        }
    }

    /**
     * ビューの紐付け
     */
    public void bindViews() {
        // The card-specific section does not apply to manual entries, so it is hidden.
        findViewById(R.id.card_specific_area).setVisibility(View.GONE);
        this.dateRow = findViewById(R.id.usage_date_area);
        this.dateRow.setOnClickListener(this);
        this.categoryRow = findViewById(R.id.category_name_area);
        this.categoryRow.setOnClickListener(this);
        this.amountRow = findViewById(R.id.usage_amount_area);
        this.amountRow.setOnClickListener(this);
        this.cashOption = findViewById(R.id.payment_cash_area);
        this.cashOption.setOnClickListener(this);
        this.cardOption = findViewById(R.id.payment_card_area);
        this.cardOption.setOnClickListener(this);
        this.otherOption = findViewById(R.id.payment_other_area);
        this.otherOption.setOnClickListener(this);
        findViewById(R.id.tag_area_cell).setOnClickListener(this);
        this.tagContainer = findViewById(R.id.tags_container);

        this.dateLabel = findViewById(R.id.usage_date_textview);

        this.inputField = findViewById(R.id.usage_name_textview);
        // Each text change is written to the record immediately, so isFormValid and the save
        // button follow every keystroke.
        this.inputField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                final RaldeVexEntry data = getHouseholdCloudSync().getCurrentRecord();
                if (data != null) {
                    // Each CR or LF becomes one space, so "a\r\nb" is stored as "a  b" with two
                    // spaces.
                    data.setName(s.toString().replaceAll(PATTERN_NEWLINE, " "));
                    updateSaveButtonState();
                }
            }
        });
        // Enter and IME done are handled in onEditorAction.
        this.inputField.setOnEditorActionListener(this);

        this.categoryLabel = findViewById(R.id.category_textview);
        this.amountLabel = findViewById(R.id.usage_amount_textview);
        this.emptyText = findViewById(R.id.tag_cell_textview);


        this.iconImage = findViewById(R.id.category_icon);

        // Listeners are attached here, before refreshUi first calls setChecked, so even the first
        // bind reaches onCheckedChanged, where the isRefreshing guard applies.
        this.saveToFavoriteSwitch = findViewById(R.id.save_to_favorite_add_list_switch);
        this.saveToFavoriteSwitch.setOnCheckedChangeListener(this);

        this.repeatSettingSwitch = findViewById(R.id.repeat_setting_switch);
        this.repeatSettingSwitch.setOnCheckedChangeListener(this);

    }

    /**
     * 改行を表す正規表現
     */
    private final String PATTERN_NEWLINE = "[\n\r]";

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only Enter or the IME "done" action on the name field triggers a check. Other editor
        // actions are ignored.
        if (KeyEventUtils.isEnterKey(event) || KeyEventUtils.isImeActionDone(actionId)) {
            if (this.inputField.getId() == view.getId()) {
                String value = view.getText().toString();
                this.checkInput(value);
                this.refreshUi();
            }
        }
        // Returns false so the default editor action handling still runs after the check.
        return false;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The year, month and day arguments are not used. The date comes from the stored picker
        // dialog instead.
        RaldeVexEntry data = this.getHouseholdCloudSync().getCurrentRecord();

        // Nothing is written when the picker reports no change, so confirming the same date leaves
        // the record untouched.
        if (this.householdComponent != null && householdComponent.isDateChanged()) {
            this.dateLabel.setText(this.householdComponent.getFormattedDate());
            // The record stores the compact form of the date, while the label shows the picker's
            // formatted text.
            data.setDateText(DateUtil.formatDateCompactValue(this.householdComponent.getSelectedDate()));
            this.refreshUi();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, including returns from the amount, tag and category screens.
        this.sendAnalyticsEvent(Analytics.AnalyticsEvent.hhaListDetail, Analytics.AnalyticsCategory.household);
    }

    /**
     * Viewの値の再描画
     */
    private void refreshUi() {
        // Setters below fire text and switch listeners that call refreshUi again. Those nested
        // calls return here instead of recursing.
        if (this.isRefreshing) {
            return;
        }
        // Cleared in the finally block, so an exception while binding cannot leave later refreshes
        // blocked.
        this.isRefreshing = true;
        try {
            // bindEntry already sets the save button from isFormValid. The call that follows
            // replaces that state and enables it for new records.
            this.bindEntry();

            // 保存ボタンの状態を更新（変更がない場合はグレーアウト）
            this.updateSaveButtonState();

            // Checked state comes from isEmptyMessageVisible and enabled state from isListVisible,
            // both read from the sync object.
            this.saveToFavoriteSwitch.setChecked(this.getHouseholdCloudSync().isEmptyMessageVisible());
            this.saveToFavoriteSwitch.setEnabled(this.getHouseholdCloudSync().isListVisible());

            // Moves the repeat switch to the record's setting. If the value changes,
            // onCheckedChanged fires and its nested refresh returns at once.
            this.repeatSettingSwitch.setChecked(this.getHouseholdCloudSync().getCurrentRecord().isSetKind());
        } finally {
            this.isRefreshing = false;
        }

    }

    /**
     * 保存ボタンの活性状態を更新します。
     * 
     * <p>以下の場合に保存ボタンを有効化します：
     * <ul>
     * <li>新規データの場合：即座に有効化</li>
     * <li>既存データ編集時：入力値変更を検知して有効化</li>
     * </ul>
     * 変更がない場合はグレーアウトして無効状態にします。
     * </p>
     */
    private void updateSaveButtonState() {
        // New records, meaning an item id that is null or not above zero, get an enabled button
        // even without edits.
        if (this.isNewEntry()) {
            // 新規データの場合は常に保存ボタンを活性化
            this.setRightButtonsEnabled(true);
        } else {
            // 既存データの場合は変更を検知
            this.setRightButtonsEnabled(this.isFormValid());
        }
    }

    private void bindEntry() {
        RaldeVexEntry data = this.getHouseholdCloudSync().getCurrentRecord();
        // With no current record, the views keep their current contents.
        if (data == null) {
            return;
        }

        this.dateLabel.setText(data.getFormattedDate());

        // Setting the text fires afterTextChanged, which writes the name back to the record with
        // line breaks replaced.
        this.inputField.setText(data.getName());

        // A record without a type shows the default category text and icon.
        if (data.getType() == null) {
            this.categoryLabel.setText(R.string.hha_input_category_default);
            this.iconImage.setImageDrawable(ResourceUtils.getDrawableByName(this, "hh_icon_category_default_off"));
        } else {
            this.categoryLabel.setText(data.getType().getCategoryKey());
            this.iconImage.setImageDrawable(ResourceUtils.getDrawableByName(this, data.getType().getDefaultIconName()));
        }

        // The amount row shows the record's type name.
        this.amountLabel.setText(data.getTypeName());

        selectPaymentType(data.getPaymentType());


        // Selections are cleared before the record's items are shown, so tags do not pile up
        // across refreshes.
        this.getHouseholdCloudSync().clearSelections();
        this.showSelectedItems(this.tagContainer, data);
        // Keeps the shared selected category in step with the record, so the category input screen
        // opens on the current choice.
        this.getHouseholdCloudData().setSelectedCategory(data.getType());

        this.setRightButtonsEnabled(this.isFormValid());
    }



}
