/*
 * Lets the user edit the name of the current household record and checks it, then acts according
 * to the screen reported by the feature logic. The input starts with the record's current name.
 * finishOk validates the typed text through the record and shows an error dialog on failure. On
 * success it returns to the root or calendar screen, saves the record in the background, or defers
 * to BaseActivity. For the background save this activity is the listener, so onSyncResult hides
 * the loading state and either offers retry or tab top, or moves on to category input.
 * onActivityResult makes the same retry or tab-top choice for results carrying REQUEST_CODE.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.name;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.ViewUtil;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic;
import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic.RaldeVexScreen;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CloudSyncListener;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaRootSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.category.HhaInputCategorySpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.search.calendar.HhaCalendarSpActivity;

public class HhaInputNameSpActivity extends BaseActivity implements CloudSyncListener
{
    // 本クラスの画面ID
    private static final String SCREEN_NAME = "household:input:name";

    /**
     * エラーダイアログのリクエストコード
     */
    private static final int REQUEST_CODE = 1;

    // 名称入力エリア
    private EditText nameInput = null;


    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hha_input_name_sp);

        configureBottomButtons();

        initNameInput();

        // キーボード表示
        ViewUtil.KeyboardUtil.showKeyboard(this, nameInput);
    }


    /**
     * @see BaseActivity#onResume()
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        // analytics
        sendAnalytics(Analytics.AnalyticsEvent.hhaInputName, Analytics.AnalyticsCategory.household);
    }

    /**
     * タイトルと「次へ」ボタンを設定します。
     */
    private void configureBottomButtons()
    {
        // タイトル設定
        setTitle(R.string.household_header_title_hha_input_name_sp);

        // 「次へ」ボタンを設定
        setRightButtonText(R.string.common_next);
        // The button starts disabled, and only the month list, calendar and parent receipt cases
        // below enable it, so every other screen keeps a disabled next button.
        setRightButtonsEnabled(false);

        switch (getFeatureLogic().getScreen())
        {
            case HHA_MONTH_LIST:
            case HHA_CALENDAR:
                // 「完了」ボタン表示
                setRightButtonText(R.string.common_done);
                setRightButtonsEnabled(true);
                break;
            case HHA_DETAIL_PARENT_RECEIPT:     // ⑩親レシート詳細
                // Parent receipt keeps the "next" label set above and only enables the button.
                setRightButtonsEnabled(true);
                break;
            default:
                break;
        }
    }


    /**
     * 名称入力エリアを初期化します。
     */
    private void initNameInput()
    {
        nameInput = (EditText) findViewById(R.id.household_account_name_input_textview);
        String accountName;

        // Both branches read the same name from the current record, so the screen does not change
        // the starting text.
        if (getFeatureLogic().getScreen() == RaldeVexListLogic.RaldeVexScreen.HHA_DETAIL_PARENT_RECEIPT)
        {
            accountName = getHouseholdCloudSync().getCurrentRecord().getName();
        }
        else
        {
            accountName = getHouseholdCloudSync().getCurrentRecord().getName();
        }

        nameInput.setText(accountName);

        // 設定値を取得
        RaldeVexScreen screenName = getFeatureLogic().getScreen();

        switch (screenName)
        {
            // On the month list and calendar the keyboard's done action runs the same finishOk as
            // the done button.
            case HHA_MONTH_LIST:    // 一覧
            case HHA_CALENDAR:      // カレンダー
                // キーボードの「完了」で名称を保存
                nameInput.setOnEditorActionListener(new TextView.OnEditorActionListener()
                {
                    @Override
                    public boolean onEditorAction(final TextView textView, final int actionId,
                                                  final KeyEvent event)
                    {
                        if (actionId == EditorInfo.IME_ACTION_DONE)
                        {
                            finishOk();
                        }

                        // Returning true for every actionId consumes all editor actions, not just
                        // done.
                        return true;
                    }
                });
                break;
            // This case has no break and falls into default, which only breaks; the name set here
            // is the same one already set above.
            case HHA_DETAIL_PARENT_RECEIPT:     // ⑩親レシート詳細
                // 親レシートの名称を設定
                accountName = getHouseholdCloudSync().getCurrentRecord().getName();
                nameInput.setText(accountName);
            default:
                break;
        }
    }


    @Override
    public void onSyncResult(ServiceErrorResult validationResult)
    {
        // Loading非表示
        hideProgressOverlay();
        setLoadingState(false);

        // Only the auth-family result opens the dialog; every other result takes the else branch
        // and moves on to category input.
        if (validationResult.isNotAuthFamily())
        {
            // OK retries the update; cancel goes to the tab top.
            DialogUtils.showErrorWithButtons(this, validationResult,
                    new DialogUtils.DialogButton(R.string.common_ok) {
                        @Override
                        public void onButtonClick(DialogInterface dialog, Object[] args) {
                            // The retry passes this activity as listener again, so a repeated
                            // error comes back here and shows the dialog again.
                            showProgressOverlay();
                            getHouseholdCloudSync().saveCurrentRecordInBackground(HhaInputNameSpActivity.this);
                        }
                    },
                    new DialogUtils.DialogButton(R.string.common_cancel) {
                        @Override
                        public void onButtonClick(DialogInterface dialog, Object[] args) {
                            startRootActivity(HomeTabSpActivity.class, BaseActivity.TransitionType.FADE);
                        }
                    });
        }
        else
        {
            // 成功
            pushActivity(HhaInputCategorySpActivity.class);
        }
    }


    /**
     * 「次へ」ボタン押下時の処理
     *
     * @see BaseActivity#finishOk()
     */
    @Override
    protected void finishOk()
    {
        ServiceErrorResult validationResult;

        // 画面に応じて名称を設定
        if (getFeatureLogic().getScreen() == RaldeVexListLogic.RaldeVexScreen.HHA_DETAIL_PARENT_RECEIPT)
        {
            // Both branches call validateName on the current record with the raw input; the result
            // decides between the error dialog and the navigation below.
            validationResult = getHouseholdCloudSync().getCurrentRecord().validateName(nameInput.getText().toString());
        }
        else
        {
            validationResult = getHouseholdCloudSync().getCurrentRecord().validateName(nameInput.getText().toString());
        }

        if (!validationResult.isSuccess())
        {
            // 表示メッセージ
            String errCd = validationResult.getResultCode();
            String message;

            // ESH10 gets a fixed message. The other codes build messages from the input name,
            // shown through StringUtils.toDisplayText.
            if (ResultCode.ESH10.toString().equals(errCd))
            {
                message = getString(R.string.dialog_result_message_esh10);
            }
            else
            {
                String rawInputName = StringUtils.toDisplayText(nameInput.getText().toString());
                String fmEhi06 = getString(R.string.dialog_result_message_ehi06);
                String fmEhi11 = String.format(getResources().getString(R.string.dialog_result_message_ehi11), rawInputName);
                String fmEsh = rawInputName + getString(R.string.dialog_result_message_esh06);

                // For example, EHI06 gives the fixed ehi06 text, ESH06 gives the name followed by
                // the esh06 text, and any other failure code gives the ehi11 format with the name
                // filled in.
                if (ResultCode.EHI06.toString().equals(errCd))
                {
                    message = fmEhi06;
                }
                else if (ResultCode.ESH06.toString().equals(errCd))
                {
                    message = fmEsh;
                }
                else
                {
                    message = fmEhi11;
                }
            }

            // 「OK」ボタンを持つエラーダイアログを開きます。
            DialogUtils.showAlertMessageCancelable(
                    this,
                    R.string.dialog_result_title_ehi06,
                    message,
                    false,
                    new DialogUtils.DialogAction2(R.string.common_ok, new Object[0])
                    {
                        @Override
                        public void perform(final DialogInterface dialog, final Object[] args)
                        {
                            // OK only closes the dialog, so the user stays on this screen with the
                            // rejected text still in the input.
                            dialog.dismiss();
                        }
                    });
        }
        else
        {
            RaldeVexScreen screenName = getFeatureLogic().getScreen();
            // 画面名称の設定はOK（エラーが無い場合）
            switch (screenName)
            {
                case HHA_MONTH_LIST:    // 一覧
                    // 前画面へ戻る
                    popToActivity(HhaRootSpActivity.class);
                    break;
                case HHA_CALENDAR:      // カレンダー
                    // カレンダーへ戻る
                    popToActivity(HhaCalendarSpActivity.class);
                    break;
                // The result of this save arrives later in onSyncResult, which hides the overlay
                // shown here.
                case HHA_DETAIL_PARENT_RECEIPT:     // ⑩レシート親詳細
                    // Loading表示
                    showProgressOverlay();

                    // 取引明細を更新
                    getHouseholdCloudSync().saveCurrentRecordInBackground(this);
                    break;
                default:
                    // Screens not listed here fall back to BaseActivity's own finishOk behavior.
                    super.finishOk();
                    break;
            }
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // When shouldFinishForPopTo returns true for the returned data, the request-code handling
        // below is skipped.
        if (shouldFinishForPopTo(data))
        {
            return;
        }

        // エラーダイアログでOKの場合：再度更新
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                // RESULT_OK with REQUEST_CODE retries the background save with this activity as
                // listener, just as the dialog's OK button does.
                case REQUEST_CODE:
                    // Loading表示
                    showProgressOverlay();

                    // 取引明細を更新
                    getHouseholdCloudSync().saveCurrentRecordInBackground(this);
                    break;
                default:
                    break;
            }
        }
        else
        {
            switch (requestCode)
            {
                // Any result other than RESULT_OK for REQUEST_CODE, including a cancel, restarts
                // the home tab with a fade.
                case REQUEST_CODE:
                    // タブトップへ遷移
                    startRootActivity(HomeTabSpActivity.class, BaseActivity.TransitionType.FADE);
                    break;
                default:
                    break;
            }
        }
    }
}
