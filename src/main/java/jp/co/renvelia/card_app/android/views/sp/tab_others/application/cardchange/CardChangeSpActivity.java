package jp.co.renvelia.card_app.android.views.sp.tab_others.application.cardchange;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.authentication.AuthCallback;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationListener;
import jp.co.renvelia.card_app.android.logic.card.CardEventListener;
import jp.co.renvelia.card_app.android.models.card.CardInfo;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.AuthNavigator;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;

/**
 * This activity handles card change.
 */
public class CardChangeSpActivity extends BaseActivity implements
        CardEventListener,
        AdapterView.OnItemClickListener, AuthCallback, AuthenticationListener {

    /*** Fields ***********************************************************************************/

    private LinearLayout guideMessage = null;
    private ListView cardInfoList = null;
    protected CardListAdapter adapter = null;

    /*** Methods **********************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        setupScreen();
        // The progress indicator stays up until onCardsLoaded hides it.
        showProgress();

        // Call logic to get card list
        getCardLogic().requestCards(this);
    }

    /**
     * This is called when user click at a cell
     *
     * @param parent   ListView cell
     * @param view     cell view
     * @param position row position
     * @param id       id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Footer cells added with addFooterView carry no CardInfo, so they fall through to the tag
        // check below.
        Object clickTarget = parent.getAdapter().getItem(position);
        if (clickTarget instanceof CardInfo) {
            // set the target card to log in. During login this also ends the card choice that the
            // login response asked for, because selecting a card consumes the force-refresh flag.
            getCardLogic().setTargetCard((CardInfo) clickTarget);

            closeScreen();

        } else if (view.getId() == R.id.card_addition_dialog_cell_element && view.getTag() != null) {

            String tag = view.getTag().toString();
            openExternalBrowser(getAuthenticationLogic().substituteTemplate(tag, false));

            // The tag holds the URL set in createCellView, and the "card-addition" substring picks
            // the analytics event. Every other link cell counts as an application.
            if (tag.contains("card-addition")) {
                getFirebaseService().logCardAdditionClick();
            } else {
                getFirebaseService().logCardApplicationClick();
            }

            closeScreen();
        }

    }

    @Override
    public void onCardsLoaded(ValidationResult result) {

        hideProgress();

        // Auth errors are handled before the general error check and return early, so they never
        // reach the plain error dialog.
        if (result.isAuthError()) {
            // if the system login auth failed
            showCardAuthDialog(result);
            return;
        }

        if (result.hasError()) {
            showErrorDialog(result);
        } else {

            // update the card list view
            loadCards();
        }
    }

    @Override
    public void onLoginRequired() {
        startScreen(LoginSpActivity.class);
    }

    @Override
    public void onSecondPasswordRequired() {
        startScreen(SecondPasswordSpActivity.class);
    }

    @Override
    public void onAuthSuccess() {
        onSecondPasswordRequired();
    }

    @Override
    public void onAuthFailure() {
        onLoginCompleted();
    }

    /**
     * This method is called when entire login sequence successfully complete.
     */
    @Override
    public void onLoginCompleted() {
        startRootActivity(HomeTabSpActivity.class, BaseActivity.TransitionType.FADE);
    }

    /**
     * Override to avoid back transition
     */
    @Override
    public void onBackPressed() {
        // Back is ignored while a card must be chosen or a login is in progress, which matches the
        // hidden back button in setupScreen.
        if (!getCardLogic().isCardSelectionRequired() && !getCardLogic().isForceRefresh()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen(Analytics.AnalyticsEvent.settingChange, Analytics.AnalyticsCategory.setting);
    }

    protected int getLayoutId() {
        return R.layout.card_change_sp;
    }

    /**
     * Set the screen
     */
    private void setupScreen() {

        // hide the sp header
        setHeaderVisibility(View.GONE);

        // Card selection is forced here, so there is no back button and the guide message is shown
        // instead.
        if (getCardLogic().isCardSelectionRequired() || getCardLogic().isForceRefresh()) {
            setBackButtonVisibility(View.GONE);
            getGuideMessage().setVisibility(View.VISIBLE);
        } else {
            setBackButtonVisibility(View.VISIBLE);
            // The label is a single ideographic space (U+3000).
            setBackButtonText("\u3000");
        }

        // change screen title
        setTitle(R.string.setting_title_cardchange);

        getCardInfoList().setOnItemClickListener(this);

        // hide the card info list until the cards are loaded.
        getCardInfoList().setVisibility(View.INVISIBLE);
    }

    /**
     * Create original cell view
     *
     * @param text common_cell_text
     * @param urlString opening url in webView
     * @return view
     */
    private View createCellView(String text, String urlString) {

        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.card_addition_dialog_cell, null, false);
        // onItemClick reads this tag as the URL to open.
        view.setTag(urlString);
        ((TextView) view.findViewById(R.id.common_cell_text)).setText(text);

        return view;
    }

    /**
     * Create a empty cell
     *
     * @return view
     */
    private View createEmptyCell() {

        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.card_change_dialog_empty_cell, null, false);
        view.setClickable(false);
        return view;
    }

    /**
     * Getter for guideMessage view
     *
     * @return guideMessage
     */
    private LinearLayout getGuideMessage() {
        if (guideMessage == null) {
            guideMessage = findViewById(R.id.card_change_guide_message);
        }
        return guideMessage;
    }

    /**
     * Create adapter instance
     * Enable specialization by inheritance
     *
     * @param context  context
     * @param cardList card information list
     * @return adapter
     */
    protected CardListAdapter createAdapter(Context context, List<Object> cardList) {
        // The adapter is created once. Later calls return the cached adapter and ignore the
        // cardList passed in.
        if (adapter == null) {
            adapter = new CardChangeAdapter(context, cardList);
        }
        return adapter;
    }

    /**
     * Getter for cardInfoList view
     *
     * @return cardInfoList
     */
    private ListView getCardInfoList() {
        if (cardInfoList == null) {
            cardInfoList = findViewById(R.id.card_info_list);
        }
        return cardInfoList;
    }

    /**
     * Load the cards
     */
    private void loadCards() {

        // The cards are copied into a List<Object> so the adapter receives the element type it
        // expects.
        List<Object> objectDataList = new ArrayList<>();
        objectDataList.addAll(getCardLogic().getCards());

        // send the card count to analytics
        getFirebaseService().setNumberOfCards(getCardLogic().getCards().size());

        CardListAdapter adapter = createAdapter(this, objectDataList);
        getCardInfoList().setAdapter(adapter);
        getCardInfoList().setVisibility(View.VISIBLE);

        // add footer cells for card application and card addition
        if (!getCardLogic().isCardSelectionRequired() && !getCardLogic().isForceRefresh()) {

            // Empty cells pad the two link cells above and below.
            getCardInfoList().addFooterView(createEmptyCell());

            // Create items
            View applicationCell = createCellView(getFirebaseService().getRemoteText(Analytics.TextKey.card_application_title), WebUrls.getCardApplicationUrl());
            getCardInfoList().addFooterView(applicationCell);

            String addButtonText = getFirebaseService().getRemoteText(Analytics.TextKey.card_addition_title);
            View addCell = createCellView(addButtonText, WebUrls.getCardAdditionUrl());
            getCardInfoList().addFooterView(addCell);

            getCardInfoList().addFooterView(createEmptyCell());
        }
    }

    /**
     * Show card auth error dialog
     *
     * @param result dialogError
     */
    private void showCardAuthDialog(ValidationResult result) {

        AuthNavigator.handleLoginResult(this, getCardApplication(), result, this);
    }

    /**
     * Show error dialog
     *
     * @param result dialogError
     */
    private void showErrorDialog(ValidationResult result) {

        DialogUtils.showResultDialog(this, result, null, new DialogUtils.DialogButton(R.string.common_ok) {
            @Override
            public void onButtonClick(DialogInterface dialog, Object[] args) {
                // The dialog is dismissed before the screen closes.
                dialog.dismiss();
                closeScreen();
            }
        });
    }
}
