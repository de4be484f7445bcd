/*
 * Edits the text note attached to the monthly household-account summary. onCreate pre-fills the
 * box from the summary record's icon key. Both the save button and the keyboard enter or done
 * action run validateComment, and failures go to showCommentError. A valid save writes the text
 * back into the summary record and passes it to updateTargetComment, whose result onSaveResult
 * handles.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.targetcommentedit;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.KeyEventUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.models.raldevex.dao.CloudRecord;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

/**
 * 家計簿画面 - 目標編集コメント画面
 */
public class HhaTargetCommentEditSpActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * コメント入力
     */
    private EditText commentBox = null;
    /**
     * 保存ボタン
     */
    private Button   saveButton = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hha_target_comment_edit_sp);
        setTitle(R.string.apptour_household_account_target_edit_title);

        CloudRecord targetDao = getHouseholdCloudSync().getMonthlySummary();
        commentBox = (EditText) findViewById(R.id.comment_box);
        // With no summary record, the box starts empty.
        if (targetDao != null) {
            commentBox.setText(targetDao.getIconKey());
        }
        commentBox.setOnEditorActionListener(this);
        // The title bar's right-hand button serves as the save button.
        saveButton = getRightButton();
        saveButton.setOnClickListener(this);
    }

    private void onSaveResult(ServiceErrorResult result) {
        // Re-enables the button that onClick disabled, so the user can retry after an error; on
        // success the screen closes.
        saveButton.setEnabled(true);
        if (result.isSuccess()) {
            closeScreen();
        } else {
            DialogUtils.showErrorDialog(this, result);
        }
    }

    /**
     * コメント検証
     *
     * @param inputValue 入力値
     */
    public void checkComment(String inputValue) {
        ValidationResult result = validateComment(inputValue);
        if (result.isSuccess() == false) {
            showCommentError(result, inputValue);
        }
    }

    /**
     * コメント検証
     */
    public ValidationResult validateComment(String inputValue) {
        ValidationResult result = new ValidationResult();
        result.reset();

        // Only one error is recorded. Invalid characters are checked first, so a long string that
        // also has invalid characters reports EHI11, not EHI05.
        if (StringUtils.hasInvalidCharacters(inputValue)) {
            result.setError(ResultCode.EHI11);

        } else if (inputValue.length() > 50) {
            // For example, 51 characters with no invalid ones fail with EHI05, while exactly 50
            // characters pass.
            result.setError(ResultCode.EHI05);
        }

        return result;
    }


    /**
     * コメントエラーダイアログを表示
     */
    public void showCommentError(ValidationResult result, String inputValue) {
        if (result.getErrorCode().equals(ResultCode.EHI11.toString())) {
            {
                String s = StringUtils.extractInvalidCharacters(inputValue);
                // The offending characters are inserted into the dialog message through its format
                // placeholder.
                DialogUtils.showTitledDialog(this, R.string.dialog_result_title_ehi11, String.format(getResources().getString(R.string.dialog_result_message_ehi11), s));
            }
        } else {
            DialogUtils.showErrorDialog(this, result);
            if (result.getErrorCode().equals(ResultCode.EHI05.name())) {
                // After the error dialog, the box is cut back to its first 50 characters, the
                // longest length validateComment accepts. Input that fails with EHI05 in
                // validateComment is over 50 characters long, so the substring stays in range.
                String amountChangedText = inputValue.substring(0, 50);
                commentBox.setText(amountChangedText);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == saveButton) {
            ValidationResult result = validateComment(commentBox.getText().toString());
            if (result.isSuccess() == false) {
                showCommentError(result, commentBox.getText().toString());
            } else {
                // The button is disabled before the update so repeated taps cannot start a second
                // save, and onSaveResult turns it back on.
                saveButton.setEnabled(false);
                CloudRecord dao = getHouseholdCloudSync().getMonthlySummary();
                dao.setIconKey(commentBox.getText().toString());

                ServiceErrorResult params = getHouseholdCloudSync().updateTargetComment(dao);
                onSaveResult(params);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (KeyEventUtils.isEnterKey(event) || KeyEventUtils.isDoneAction(actionId)) {
            if (commentBox.getId() == v.getId()) {
                checkComment(v.getText().toString());
            }
        }
        // Returning false leaves the event unconsumed, so the editor's default handling of the
        // action still runs.
        return false;
    }
}
