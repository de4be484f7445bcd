/*
 * Lets the user build the tag list of the current household record: a text field for typing a new
 * tag, history tags to pick from, and the selected tags, each of which can be removed. Tag state
 * lives in the TagHistory taken from the cloud sync object. After each change, tagItems is rebuilt
 * by populateItems and the adapter is notified. The header's right button writes the tags into the
 * current record and starts a save, whose result arrives in onDataReceived.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.tag;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.TextKeyListener;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.raldevex.TagHistory;
import jp.co.renvelia.card_app.android.logic.DataCallback;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.ResultCallback;

public class HhaInputTagSpActivity extends BaseActivity
        implements DataCallback, ResultCallback, TextSubmitListener {

    private final static String TAG = "household:input:addtag";
    /**
     * Matches a single CR or LF character; onTextSubmit replaces each one with a space, so
     * "a\r\nb" becomes "a  b" with two spaces.
     */
    private final String newlinePattern = "[\n\r]";

    private RecyclerView tagListView = null;
    private HhaInputTagAdapter tagAdapter = null;
    /**
     * The same list instance is handed to HhaInputTagAdapter in setupList, so it is always cleared
     * and refilled in place rather than replaced, and the adapter must be notified after each
     * refill.
     */
    private List<HhaInputTagItem> tagItems = null;
    /**
     * Set in setupList, so populateItems and every callback below depend on setupList having run
     * first.
     */
    private TagHistory inputLogic;
    private boolean editing;


    public boolean getEditing()
    {
        return editing;
    }

    public void setEditing(boolean value) {
        editing = value;
    }

    public HhaInputTagSpActivity() {
        editing = false;
    }



    /**
     * HHA:ヘッダをセットアップ
     */
    private void setupHeader() {
        setHeaderLeftButtonVisibility(View.VISIBLE);
        getRightImageButton().setVisibility(View.GONE);
        setTitle(R.string.household_header_title_hha_input_tag_item_sp);
        setHeaderRightButtonText(R.string.common_done);
    }

    /**
     * HHA:タグリストをセットアップ
     */
    public void setupList() {
        // Needs the layout set by setContentView, which onCreate does before calling setupList.
        tagListView = (RecyclerView) findViewById(R.id.hha_input_tag_list);
        tagListView.setLayoutManager(new LinearLayoutManager(this));

        // Must be assigned before populateItems, which reads the selected and history tags from
        // it.
        inputLogic = getHouseholdCloudSync().getRecordTransfer();
        tagItems = new ArrayList();
        populateItems(true);

        tagAdapter = new HhaInputTagAdapter(this, tagItems);
        // The activity receives both row taps (onResult) and text submits (onTextSubmit) from the
        // adapter.
        tagAdapter.setClickListener(this);
        tagAdapter.setEditListener(this);
        tagListView.setAdapter(tagAdapter);
    }

    /**
     * HHA:リストにアイテムを設定する
     */
    private void populateItems(boolean addHeaderIfHistory) {
        // 入力フィールドを最初に追加
        tagItems.add(HhaInputTagItem.createTextFieldItem());


        // Row order is the text field, then history tags only when the flag is true, then a label
        // and one delete row per tag only if any tag is selected; for example, no history and two
        // selected tags give 4 rows.
        if (addHeaderIfHistory) {
            // ヒストリアイテムのロジック表示
            for (String tagItem : inputLogic.getHistoryTags()) {
                tagItems.add(HhaInputTagItem.createHistoryItem(tagItem));
            }
        }

        if (!inputLogic.getSelectedTags().isEmpty()) {
            tagItems.add(HhaInputTagItem.createLabelItem());

            for (String tagItem : inputLogic.getSelectedTags()) {
               tagItems.add(HhaInputTagItem.createDeleteItem(tagItem));
            }
        }
    }


    /**
     * HHA:エラーハンドリング
     */
    public void showAddTagError(ServiceErrorResult result, Object editText) {
        // The adapter passes the field as Object, so it is cast here; the current text is read
        // before any change so the EHI11 message can quote it.
        EditText tagInput = (EditText) editText;
        String input = tagInput.getText().toString();
        // EHI11 shows a titled dialog with the display form of the input inserted into the
        // message; every other code shows the generic result error.
        if (result.getResultCode().equals(ResultCode.EHI11.toString())) {
            String string = StringUtils.toDisplayText(input);
            String resString = getResources().getString(R.string.dialog_result_message_ehi11);
            DialogUtils.showTitledDialog(this,
                    R.string.dialog_result_title_ehi11, String.format(resString, string));
        } else {
            DialogUtils.showResultError(this, result);
            if (result.getResultCode().equals(ResultCode.EHI01.name())) {
                // 入力を先頭10文字に切り詰める
                tagInput.setText(input.substring(0, 10));
            }
        }
    }


    @Override
    protected void onRightButtonClick() {
        // The tags are copied into the current record before applyRecordUpdates so that the update
        // carries them; the outcome comes back through onDataReceived.
        getHouseholdCloudSync().getCurrentRecord().setTagArray(inputLogic.getTagsForSave());
        getHouseholdCloudSync().applyRecordUpdates(this, inputLogic);
    }

    /**
     * HHA:支出入力のタグ処理
     */
    @Override
    public void onDataReceived(ServiceErrorResult result) {

        // On failure the dialog only dismisses itself and the screen stays open, so the user can
        // press done again.
        if (result.isSuccess()) {
            // 成功時の処理
            super.finishOk();
        } else {
            // エラー処理
            DialogUtils.showMessageDialog(
                    this, result.getResultCode(), null, new DialogUtils.ButtonAction(R.string.common_ok) {
                        @Override
                        public void onClick(DialogInterface dialog, Object[] args) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupHeader and setupList both look up views, so the layout must be set first.
        setContentView(R.layout.hha_input_tag_sp);
        setupHeader();
        setupList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen(Analytics.AnalyticsEvent.hhaInputAddTag, Analytics.AnalyticsCategory.household);
    }


    @Override
    public void onTextSubmit(Object tagInput) {
        EditText tagInputField = (EditText) tagInput;
        String newTag = tagInputField.getText().toString();

        // 改行があればスペースに修正
        if (newTag != null) {
            newTag = newTag.replaceAll(newlinePattern, " ");
        }

        // The add path runs only while canAddTag allows it. The check is repeated afterwards
        // because a successful add can make canAddTag false, and then the field loses focusability
        // and focus moves to the content root.
        if (inputLogic.canAddTag()) {
            // 入力フィールドを選択されているように変更
            tagAdapter.setFocusable(true);

            ServiceErrorResult result = inputLogic.addTag(newTag);
            if (result.isSuccess()) {
                // リストフィールドを更新する
                tagItems.clear();
                // Passing false drops the history rows, so after a typed tag only the field and
                // the selected tags show; tapping the field later restores the history.
                populateItems(false);
                tagAdapter.notifyDataSetChanged();

                // 入力フィールドをクリア
                TextKeyListener.clear(tagInputField.getText());
            } else {
                showAddTagError(result, tagInput);
            }
        }

        if (!inputLogic.canAddTag()) {
            tagAdapter.setFocusable(false);

            // ルートビューをフォーカス可能にする
            findViewById(android.R.id.content).setFocusable(true);
            findViewById(android.R.id.content).setFocusableInTouchMode(true);
        }
    }

    // アイテムアクションのその他の処理
    @Override
    public void onResult(Object result, int actionType) {
        // actionType is not read; the row kind alone decides what happens.
        HhaInputTagItem itemObject = (HhaInputTagItem) result;
        HhaInputTagItem.ItemKind ttype = itemObject.getKind();
        switch (ttype) {
            case HHA_TAG_INPUT_TEXTFIELD:
                // 入力フィールドがタップされたらリストを再表示する。
                if (tagAdapter.getFocusable()) {
                    tagItems.clear();
                    populateItems(true);
                    tagAdapter.notifyDataSetChanged();
                }
                break;

            case HHA_TAG_INPUT_ITEM_HISTORY:
                // 履歴タグを選択タグに追加する。
                if (inputLogic.canAddTag()) {
                    inputLogic.addTag(itemObject.getHistoryText());
                    tagItems.clear();
                    populateItems(true);

                    // After a history pick the field is disabled once no more tags fit; the delete
                    // case below re-enables it when room frees up.
                    if (!inputLogic.canAddTag()) {
                        tagAdapter.setFocusable(false);
                    }
                    tagAdapter.notifyDataSetChanged();
                }
                break;

            case HHA_TAG_INPUT_ITEM_DELETE:
                // 選択タグを削除する
                inputLogic.removeTag(itemObject.getDeleteText());
                tagItems.clear();
                populateItems(true);

                if (inputLogic.canAddTag()) {
                    tagAdapter.setFocusable(true);
                }
                tagAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }

    }


}
