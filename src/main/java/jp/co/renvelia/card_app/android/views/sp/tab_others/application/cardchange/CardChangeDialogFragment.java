/*
 * Full-screen dialog with no title bar that lists the cards from CardLogic.getCards, lets the user
 * pick one, and adds footer rows that open the card application or card addition page in an
 * external browser. The host activity is reached through the target fragment set by newInstance,
 * so that fragment must be a BaseFragment, and the application object used for analytics comes
 * from onAttach. onCreateDialog builds the window through the overridden getDialog, wires the item
 * listener, then loads the cards and footers. Picking a card notifies the target fragment only
 * when the selection changed, and then the dialog closes.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.application.cardchange;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BelrifenUrlBuilder;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.logic.card.CardLogic;
import jp.co.renvelia.card_app.android.models.card.CardInfo;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.base.BaseFragment;
import jp.co.renvelia.card_app.android.views.base.TabBaseActivity;
import jp.co.renvelia.card_app.android.views.common.CardStatusHandler;

/** カード切り替えダイアログフラグメント（SP） */
public class CardChangeDialogFragment extends DialogFragment implements
    AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * カードが変更された場合に呼ばれるインターフェース
     */
    public interface OnCardChangedListener {
        /**
         * カードが変更された場合に呼ばれるメソッド
         */
        public void onCardChanged();
    }

    //=========== fields =========================

    private Dialog dialog = null;
    /**
     * Looked up lazily from the dialog's content view by getCardListView and cached.
     */
    private ListView cardListView = null;

    // 親 Activity
    private TabBaseActivity host = null;

    // 親ActivityのRakutenCardApplication
    private RakutenCardApplication app;

    /**
     * Created once by createAdapter; later calls reuse it and ignore any new list.
     */
    protected CardListAdapter adapter = null;

    //=============== start of lifecycle ========================

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Returns the dialog built and cached by the overridden getDialog, so the content view
        // exists before the listeners and the list are wired.
        Dialog dialog = getDialog();

        initListeners();

        loadCardList();

        return dialog;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        try {
            // The host must be a BaseActivity; any other activity fails here with a
            // ClassCastException carrying the activity's string form.
            BaseActivity host = (BaseActivity) activity;

            // RakutenCardApplicationを取得する
            this.app = host.getCardApplication();

        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString());
        }
    }


    //=============== end of lifecycle ========================

    //========== overrides ===============

    @Override
    public Dialog getDialog() {

        // Built once and cached. The window feature has to be requested before setContentView,
        // which is why the title bar is removed first.
        if (this.dialog == null) {
            this.dialog = new Dialog(getActivity());

            // タイトルバーを非表示にする。
            this.dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            this.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            this.dialog.setContentView(R.layout.card_change_dialog_sp);

            // A transparent window background leaves only the content layout visible, without the
            // default dialog background.
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            View.OnClickListener listener = this;
            this.dialog.findViewById(R.id.close_button).setOnClickListener(listener);
        }

        return this.dialog;
    }

    /**
     * Listenerのセット
     */
    private void initListeners() {
        getCardListView().setOnItemClickListener(this);
    }

    /**
     * Footer row whose tag holds a URL template; onItemClick reads the tag back to choose where to
     * browse and which analytics event to log.
     */
    private View createCardCell(String text, String tag) {
        LayoutInflater inflater = (LayoutInflater) getHostScreen().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View cell = inflater.inflate(R.layout.card_addition_dialog_cell, null, false);
        cell.setTag(tag);
        TextView textView = cell.findViewById(R.id.common_cell_text);
        textView.setText(text);
        return cell;
    }

    /**
     * Non-clickable spacer row placed before and after the link rows.
     */
    private View createEmptyCell() {
        LayoutInflater inflater = (LayoutInflater) getHostScreen().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View cell = inflater.inflate(R.layout.card_change_dialog_empty_cell, null, false);
        cell.setClickable(false);
        return cell;
    }

    private CardListAdapter createAdapter( Context context, List<Object> list ) {

        if ( adapter == null ) {
            adapter = new CardChangeDialogAdapter( context, list );
        }

        return adapter;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
        case R.id.close_button:

            closeDialog();
            break;

        default:
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Footer positions come back as null data from the list's footer wrapper, so they fail the
        // instanceof check and fall through to the view-tag branch.
        Object item = parent.getAdapter().getItem(position);

        if (item instanceof CardInfo) {

            CardInfo selectedCard = (CardInfo) item;

            // The previous id is read before selectCard so the check below compares against the
            // old selection.
            String prevSelectedCardId = getCardService().getSelectedCardId();

            getCardService().selectCard(selectedCard);

            // 今までのカードIDと選択したカードID(cardId)が違う場合
            if (StringUtils.isEmpty(selectedCard.getCardId())
                    || !selectedCard.getCardId().equals(prevSelectedCardId)) {
                // The listener fires when the ids differ or the picked card has no id. For
                // example, previous "A" and picked "B" notifies, while picking "A" again does not.
                Fragment fragment = getTargetFragment();
                if (fragment instanceof OnCardChangedListener) {
                    ((OnCardChangedListener) fragment).onCardChanged();
                }
            }
            closeDialog();

        } else if (view.getId() == R.id.card_addition_dialog_cell_element && view.getTag() != null) {
            // The tag is a template filled by the authentication logic before opening; the raw
            // tag, not the filled URL, decides which event is logged.
            getHostScreen().openExternalBrowser(getHostScreen().getAuthenticationLogic().substituteTemplate(view.getTag().toString(), false));

            // A tag containing "card-addition" logs the addition click; every other link tag logs
            // the application click.
            if (view.getTag().toString().contains("card-addition")) {
                this.app.getFirebaseAnalyticsTracker().logCardAdditionClick();
            } else {
                this.app.getFirebaseAnalyticsTracker().logCardApplicationClick();
            }

            closeDialog();
        }
    }


    //================= function ================================

    /**
     * @return CardInfoListView
     */
    private ListView getCardListView() {
        if (this.cardListView == null) {
            // Needs the dialog's content view, which getDialog sets on its first call.
            this.cardListView = (ListView) getDialog().findViewById(R.id.card_info_list);
        }
        return this.cardListView;

    }

    /**
     * CardInfo Logic
     */
    private CardLogic getCardService() {
        return this.getHostScreen().getCardLogic();
    }

    /**
     * 親 Activity を取得する
     */
    private TabBaseActivity getHostScreen() {
        // Cached on first success; stays null, and is retried on the next call, while the target
        // fragment is not a BaseFragment.
        if (this.host == null) {
            Fragment f = this.getTargetFragment();
            if (f instanceof BaseFragment) {
                this.host = ((BaseFragment) f).getHostActivity();
            }
        }
        return this.host;
    }

    /**
     * リストをロードする
     */
    private void loadCardList() {
        // required for CardListAdapter and implement getItemViewType
        List<Object> list = new ArrayList<>();
        list.addAll(getCardService().getCards());

        // getCards is called a second time only to report the card count to analytics.
        this.app.getFirebaseAnalyticsTracker().setNumberOfCards(getCardService().getCards().size());

        CardListAdapter adapter = createAdapter( getContext(), list );

        // value attaching
        getCardListView().setAdapter(adapter);
        getCardListView().setVisibility(View.VISIBLE);

        // The footer order is spacer, application link, addition link, spacer. These rows follow
        // the cards and are handled by onItemClick's tag branch.
        getCardListView().addFooterView(createEmptyCell());

        getCardListView().addFooterView(
                createCardCell(app.getFirebaseAnalyticsTracker().getRemoteText(AnalyticsConstants.TextKey.card_application_title),
                        BelrifenUrlBuilder.getCardApplicationUrl()));
        getCardListView().addFooterView(
                createCardCell(app.getFirebaseAnalyticsTracker().getRemoteText(AnalyticsConstants.TextKey.card_addition_title),
                        BelrifenUrlBuilder.getCardAdditionUrl()));
        getCardListView().addFooterView(createEmptyCell());
    }

    /**
     * Creates the dialog, reporting card changes to the given fragment
     */
    public static CardChangeDialogFragment newInstance(Fragment from) {
        CardChangeDialogFragment f = new CardChangeDialogFragment();
        // The target fragment is the only route to the host activity and to the change listener,
        // so a dialog built any other way leaves getHostScreen null.
        f.setTargetFragment(from, 0);
        return f;
    }

    /**
     * ダイアログを消す
     */
    public void closeDialog() {
        CardStatusHandler.dismissFragment(this);
    }

}
