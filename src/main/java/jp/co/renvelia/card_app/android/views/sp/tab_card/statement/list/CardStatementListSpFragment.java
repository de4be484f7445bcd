/*
 * Shows the monthly card usage statement as a list under a collapsing status header, with month
 * paging, menu buttons, a pop-up red menu, a sort dialog and a per-card filter. Statement data and
 * most screen state live in the card logic from getCardLogic(). This fragment starts loads and
 * redraws in the callbacks that follow. A load ends in onCardUnlocked, which checks auth and the
 * result, then asks for revolving statements; their callback asks for banners, and onBannerResult
 * draws the month through applyStatement. Month moves, sort, refresh and card selection all blank
 * the views first, through resetStatementViews and showLoginState, before starting a load that
 * re-enters this chain. Views come from lazy getters that cache into fields, and onDestroyView
 * clears those fields.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_card.statement.list;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BelrifenUrlBuilder;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import statement2.StatementSortType;
import statement2.FixedStatus;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.AnimationUtils2;
import jp.co.renvelia.card_app.android.common.utils.AnimationUtils2.AnimationType;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DelayedTask;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.ImageLoader;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.common.utils.UrlUtils;
import jp.co.renvelia.card_app.android.common.utils.ViewUtil;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.pushnotification.PushMessage;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationListener;
import jp.co.renvelia.card_app.android.logic.banner.BannerResultListener;
import jp.co.renvelia.card_app.android.logic.card.CardLimitCallback;
import jp.co.renvelia.card_app.android.logic.card.CardSelectCallback;
import jp.co.renvelia.card_app.android.logic.card.CardUnlockCallback;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.logic.mission.PageType;
import jp.co.renvelia.card_app.android.models.card.CardIconItem;
import jp.co.renvelia.card_app.android.models.card.CardInfo;
import jp.co.renvelia.card_app.android.models.card.CardMenuType;
import jp.co.renvelia.card_app.android.models.cardstatement.BasicCardStatementItem;
import jp.co.renvelia.card_app.android.models.cardstatement.CardStatement;
import jp.co.renvelia.card_app.android.models.cardstatement.StatementLinkItem;
import jp.co.renvelia.card_app.android.models.cardstatement.StatementMonthItem;
import jp.co.renvelia.card_app.android.models.cardstatement.UsageDetail;
import jp.co.renvelia.card_app.android.models.cardstatement.UsedCardInfo;
import jp.co.renvelia.card_app.android.logic.card.RevolvingStatementCallback;
import jp.co.renvelia.card_app.android.logic.card.StatementLoadCallback;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsCategory;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsEvent2;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.base.BaseFragment;
import jp.co.renvelia.card_app.android.views.common.AuthNavigator;
import jp.co.renvelia.card_app.android.views.common.CardStatusHandler;
import jp.co.renvelia.card_app.android.views.common.ClickFeedbackHelper;
import jp.co.renvelia.card_app.android.views.common.DetailPresenter;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.common.LoginRequiredAction;
import jp.co.renvelia.card_app.android.views.common.MissionPopupController;
import jp.co.renvelia.card_app.android.views.common.ProgressHelper;
import jp.co.renvelia.card_app.android.views.common.RevolvingPatternPresenter;
import jp.co.renvelia.card_app.android.views.common.StatementDivisionBinder;
import jp.co.renvelia.card_app.android.views.common.UnloginFragment;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;
import jp.co.renvelia.card_app.android.views.sp.cashadvance.apply.CashAdvanceApplySpActivity;
import jp.co.renvelia.card_app.android.views.sp.mynupoint.MynuPointSecondWebView;
import jp.co.renvelia.card_app.android.views.sp.tab_card.messagebox.list.MessageboxListSpWebActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.mitevan.MiteVanEntrySettingSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.mitevan.MiteVanExitSettingSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.list.RevolvingListSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.detail.CardStatementDetailSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.summary.CardJalroToSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaRootSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.application.cardchange.CardChangeDialogFragment;
import jp.co.renvelia.card_app.android.views.sp.tab_others.setting.enavilinkage.revohub.RevolvingHubActivity;

import app.statement.PointData;

/**
 * The fragment itself is the listener handed to the card, auth, banner, login and presenter
 * helpers, so every async result comes back through one of these interface methods on this
 * instance.
 */
public class CardStatementListSpFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, ClickFeedbackHelper.FlingListener, CardUnlockCallback,
        CardSelectCallback, CardLimitCallback, AuthenticationListener,
        UnloginFragment.UnloginListener, BannerResultListener, CardChangeDialogFragment.OnCardChangedListener, LoginRequiredAction.LoginRequiredListener, DetailPresenter.DetailView, AppBarLayout.OnOffsetChangedListener, RevolvingPatternPresenter.ErrorDialogListener, StatementLoadCallback, RevolvingStatementCallback {

    private static final String SPECIFIC_TAG = "specific";
    /**
     * Request codes for screens opened for a result: REQUEST_LIMIT_REVOLVING goes to
     * RevolvingPatternPresenter.launch, and REQUEST_SECOND_PASSWORD goes to
     * DetailPresenter.launch. On RESULT_OK, onActivityResult relaunches the same presenter.
     */
    private static final int REQUEST_LIMIT_REVOLVING = 4;
    private static final int REQUEST_SECOND_PASSWORD = 2;
    /**
     * Used when pendingToken is set, so that onActivityResult can open the pending link once login
     * or second-password entry returns RESULT_OK.
     */
    private static final int REQUEST_LOGIN = 3;

    /**
     * Percentage of the app bar's total scroll range at which the status area switches to its
     * compact form. With a range of 150 px and an offset of -45, the percentage is 45*100/150 =
     * 30, which reaches the threshold.
     */
    private static final int SCROLL_THRESHOLD = 20;

    /**
     * Records a previous-month or next-month move asked for while no month was selected.
     * moveToPreviousMonth or moveToNextMonth stores it and reloads everything, and onCardUnlocked
     * replays the move once the reload has produced a month.
     */
    private enum MonthNavigation {
        NAVIGATE_PREV_MONTH,
        NAVIGATE_NEXT_MONTH
    }

    /**
     * Set by updateNewMarkFlag when the card logic reports a new summary. updateNewMarkVisibility
     * reads it to show the summary button's new mark.
     */
    private boolean summaryNewMark = false;
    /**
     * Link waiting behind an identity check, set by handleLink, openPointPay, openPointPayRedeem
     * and openPaymentAccount. While it is non-null, the login and second-password screens open for
     * a result with REQUEST_LOGIN. onActivityResult then opens the link, and onFailure or any
     * other result clears it.
     */
    private String pendingToken = null;
    private View loginFrame;
    private MonthNavigation pendingNavigation = null;
    /**
     * Kept in a field so that the anonymous item-click listener created in showMonthPicker can
     * dismiss the dialog it belongs to.
     */
    private AlertDialog monthPickerDialog = null;

    /**
     * The fragment typed as CardUnlockCallback. Code inside an anonymous listener, such as the
     * month picker's item click, cannot pass 'this' as the fragment, so it passes this field
     * instead.
     */
    private final CardUnlockCallback cardListener = this;
    /**
     * Rebuilt by every applyStatementList call. onCardSelected and onStatementLoaded only tell it
     * to redraw, so they must not be the first to create it.
     */
    private StatementListAdapter statementAdapter = null;

    /**
     * View fields from here down are filled lazily by their getters and set back to null in
     * onDestroyView. The next view instance therefore gets fresh lookups instead of references to
     * detached views.
     */
    private TextView prevButtonLabel;
    private TextView nextButtonLabel;
    private TextView divisionLabel;
    private TextView dateLabel;
    private View dateButton = null;

    private TextView messageLabel;
    private View loadingLabel;
    private View prevButton;
    private View nextButton;

    private TextView note1Label;
    private TextView amountLabel;
    private TextView note2Label;
    private View summaryButton;
    private LinearLayout summaryNewMarkLayout;

    private AlertDialog redMenuDialog = null;
    private TextView noDataLabel;
    private ListView statementList;

    private LinearLayout statusAreaView;
    private View bottomLineView;
    private LinearLayout statusArea1stRowView;
    private LinearLayout statusArea3rdRowView;
    private View menuAreaView;
    private View pointPayButtonView;
    private View revolvingButtonView;
    private View householdButtonView;
    private View saveButtonView;
    private View sortButtonView;
    private View userSelectorButtonView;
    private View refreshButtonView;
    private View redMenuButton;
    private View calendarHeaderView;
    private TextView sortButtonLabel;
    private TextView userSelectorButtonLabel;

    /**
     * Host context saved in onAttach. It is used for colour state lists, strings and the red-menu
     * items.
     */
    private Context context;

    /**
     * Parts of the card-selection dialog. showUserSelector creates them each time it opens, and
     * onViewCreated and onDestroyView clear them.
     */
    private Button userSelectorOkButton;
    private AlertDialog userSelectorDialog;
    private RecyclerView userSelectorRecyclerView;

    /**
     * True until the mission banner has been shown by refreshFromState. onPause and onCardChanged
     * set it back to true, so the banner can appear once more after the next load.
     */
    private boolean missionBannerPending = true;
    /**
     * Push payload captured in onCreate. onCardUnlocked uses it once to open the message box or
     * the point screen after a delay, then sets it to null.
     */
    private PushMessage pushNotification;
    private ProgressHelper progressHelper;
    private AppBarLayout appBarLayout;
    private CardStatementNestedListView nestedListView;
    /**
     * Read in onViewCreated, where it can still be 0 before layout. onOffsetChanged reads it again
     * from the app bar while it is 0.
     */
    private int totalScrollRange;
    /**
     * Starts false, so the first offset callback below the threshold runs the expand branch of
     * onOffsetChanged, sets it to true and animates the status area to full height.
     */
    private boolean isAppBarCollapsed = false;
    /**
     * Position and pixel offset of the first visible list row, plus the app-bar state.
     * saveScrollState saves them on pause, restoreScrollState applies them after the list is
     * rebuilt, and resetScrollState zeroes them before a month change.
     */
    private int savedScrollPosition = 0;
    private int savedScrollOffset = 0;
    private boolean savedAppBarExpanded = true;
    private ImageLoader helper;
    private RakutenCardApplication application;
    /**
     * Year-month of the statement last drawn. It is kept for the per-month analytics screen name
     * sent on resume and on each draw.
     */
    private String statementMonth;
    private CardStatementUserSelectorAdapter userSelectorAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * The host must be a BaseActivity. Any other context makes the cast fail, and the exception is
     * thrown again with the context's string as its message.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // The application object is cached here for the analytics tracker calls made from
            // click handlers and navigation methods.
            application = ((BaseActivity) context).getApplication2();
            // 流入元を明細一覧に設定
            application.getFirebaseAnalyticsTracker().setEntrySource(AnalyticsConstants.EntrySource.STATEMENT_LIST);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTabHeader(R.string.card_tab_label, new RelativeLayout(getActivity()));
        // Records this screen as the pending callback target. refreshFromState shows the mission
        // banner only while the pending callback is still AppScreen.ENAVIMEISAI.
        setPendingCallback(AppScreen.ENAVIMEISAI);

        // A push that launched the app is taken from the push logic once here. The navigation it
        // asks for waits until the first onCardUnlocked.
        if(getPushLogic().isPushDataPresent()){
            pushNotification = getPushLogic().getPushPermissionData();
        }
        // The progress helper needs the activity, which is available from onCreate on.
        progressHelper = new ProgressHelper(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_statement_list_sp, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 未ログイン用Fragment追加
        getChildFragmentManager().beginTransaction()
                .add(R.id.unlogin_child_fragment, new UnloginFragment(), "UnloginFragment")
                .commit();

        // リスナーの設定
        getPointPayButton().setOnClickListener(this);
        // Every menu, paging and header button routes to onClick, which switches on the view id.
        getRevolvingButton().setOnClickListener(this);
        getHouseholdButton().setOnClickListener(this);
        getSaveButton().setOnClickListener(this);
        getSortButton().setOnClickListener(this);
        getUserSelectorButtonView().setOnClickListener(this);
        getRefreshButton().setOnClickListener(this);
        getRedMenuButton().setOnClickListener(this);
        getPrevButton().setOnClickListener(this);
        getNextButton().setOnClickListener(this);
        getDateButtonView().setOnClickListener(this);
        getStatementListView().setOnItemClickListener(this);
        getSummaryButton().setOnClickListener(this);
        // Collapsing and expanding the app bar drives the status-area animations in
        // onOffsetChanged.
        getAppBar().addOnOffsetChangedListener(this);
        setHeaderClickListener(this);

        // initialize controls
        userSelectorOkButton = null;
        // The fragment instance can outlive its view, so the dialog references from an earlier
        // view are dropped before the new view is used.
        userSelectorDialog = null;
        userSelectorRecyclerView = null;
        userSelectorAdapter = null;
        layoutManager = null;

        helper = ImageLoader.getInstance();

        // This can be 0 because the view has not been laid out yet; onOffsetChanged reads it again
        // in that case.
        totalScrollRange = getAppBar().getTotalScrollRange();

        // 画面の表示状態の更新
        showLoginState();

        // カードロジックのデータクリア
        getCardLogic().clearLists();

        // フリング登録
        if (getAuthLogic().isLoggedIn()) {
            // Swipe paging is attached only if the user is logged in when the view is created.
            // onSwipe also checks login again on each fling.
            ClickFeedbackHelper.attachFlingListener(getView(), this);
        }
    }

    @Override
    public void onResume() {
        // The refresh-capable session state is read before super.onResume, so the logged-out
        // branch below decides whether to send the user to login on the state as it was when the
        // screen came back.
        final boolean hasApiToken = getAuthLogic().canRefreshSession();

        if(!getAuthLogic().isLoggedIn()) {
            // Logged-out visits are tracked as a pre-login event before the base class resumes.
            trackEvent(AnalyticsEvent2.preLoginOfStatement, AnalyticsCategory.registration);
        }
        super.onResume();

        // 月度が設定済みであればトラッキング
        if (!StringUtils.isEmpty(statementMonth)) {
            trackStatementMonth();
        }
        // Any deferred month move and any detail-row selection from an earlier visit are dropped.
        // openStatementDetail sets the selection again when a row is tapped.
        pendingNavigation = null;
        getCardLogic().setSelectedStatement(null);

        // Shows the progress helper when the card logic reports a pending review detail.
        if (getCardLogic().shouldShowReviewDetail()) {
            progressHelper.show();
        }

        if (getAuthLogic().isLoggedIn()) {
            getLoginFrame().setVisibility(View.VISIBLE);

            // 未ログイン用Fragmentを隠す
            final Fragment fragment1 = getChildFragmentManager().findFragmentByTag("UnloginFragment");
            if (fragment1 != null) {
                getChildFragmentManager().beginTransaction().hide(fragment1).commit();
            }

            // ヘッダボタンの有効化
            setHeaderButtonsEnabled(true);

            // A full refresh refetches everything. Otherwise the unlock callback is replayed with
            // a NULL result code, so cached data goes through the same render path as a real load,
            // and a statement load is queued behind it.
            if (getCardLogic().shouldRefreshAll()) {
                reloadAll();
            } else {
                onCardUnlocked(new ServiceErrorResult(ResultCode.NULL));
                getCardLogic().queueStatementLoad(this);
            }
        } else {
            getLoginFrame().setVisibility(View.GONE);

            // 未ログイン用Fragmentを表示
            final Fragment fragment2 = getChildFragmentManager().findFragmentByTag("UnloginFragment");
            if (fragment2 != null) {
                getChildFragmentManager().beginTransaction().show(fragment2).commit();
            }

            // ヘッダボタンの無効化
            setHeaderButtonsEnabled(false);

            // Logged out but with a session that can be refreshed: the host's timer is reset and
            // the login screen opens straight away.
            if (hasApiToken) {
                getHostActivity().resetTimer();
                openActivity(LoginSpActivity.class); // ログイン画面へ
            }
        }
    }

    @Override
    public void onPause() {
        // The mission banner is removed and marked as pending, so the next refreshFromState after
        // returning shows it again.
        MissionPopupController.dismissBanner(getChildFragmentManager());
        missionBannerPending = true;

        super.onPause();

        // スクロールの状態をキャッシュ
        saveScrollState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The card logic's running task is cancelled when the view goes. Callbacks that still
        // arrive return early on a null getView().
        getCardLogic().cancelRunningTask();
        // Each cached view is released so that the lazy getters look up the new view after
        // recreation.
        loginFrame = null;
        prevButton = null;
        nextButton = null;
        messageLabel = null;
        loadingLabel = null;
        dateLabel = null;
        prevButtonLabel = null;
        nextButtonLabel = null;
        amountLabel = null;
        divisionLabel = null;
        note1Label = null;
        note2Label = null;
        menuAreaView = null;
        bottomLineView = null;
        pointPayButtonView = null;
        revolvingButtonView = null;
        householdButtonView = null;
        summaryButton = null;
        summaryNewMarkLayout = null;
        saveButtonView = null;
        sortButtonView = null;
        sortButtonLabel = null;
        userSelectorButtonView = null;
        userSelectorButtonLabel = null;
        refreshButtonView = null;
        redMenuButton = null;
        calendarHeaderView = null;
        noDataLabel = null;
        statementList = null;
        dateButton = null;
        helper = null;
        statusAreaView = null;
        statusArea1stRowView = null;
        statusArea3rdRowView = null;
        appBarLayout = null;
        nestedListView = null;
        userSelectorOkButton = null;
        userSelectorDialog = null;
        userSelectorRecyclerView = null;
        userSelectorAdapter = null;
        layoutManager = null;

    }

    /**
     * handleHeaderClick runs first for every click, so header taps are handled there and may also
     * fall into the header cases of the switch for tracking.
     */
    @Override
    public void onClick(View view) {
        // ヘッダーの各ボタンクリック処理
        handleHeaderClick(view.getId(), this);

        switch (view.getId()) {
            // Month picker: tracked, then opened as a list dialog of the card logic's month
            // labels.
            case R.id.card_statement_date_button: {
                trackEvent(AnalyticsEvent2.statementMonthChange, AnalyticsCategory.statement);
                showMonthPicker();
            }
            break;
            case R.id.card_statement_list_childlayout_login_button_user_selector: {
                //-------------------------------------------------------
                // カード選択
                //-------------------------------------------------------
                showUserSelector();
            }
            break;
            case R.id.card_statement_next_button:  // next month
                onNextClicked();
                break;
            case R.id.card_statement_prev_button:  // previous month
                onPrevClicked();
                break;
            // Summary opens only when both statement data and a month summary exist; the taps are
            // tracked either way.
            case R.id.card_statement_summary_button: {
                openSummary();
                getRatService().trackEvent(AnalyticsConstants.AnalyticsEvent.statementJalroTo.getValue(), AnalyticsCategory.statement);
                getRakutenApplication().getFirebaseAnalyticsTracker().logStatementJalroTo();
            }
            break;
            case R.id.card_statement_user_selector_close_button: {
                //-------------------------------------------------------
                // カード選択ダイアログ (x) ボタン
                //-------------------------------------------------------
                dismissUserSelector();
            }
            break;
            case R.id.card_statement_user_selector_ok_button: {
                //-------------------------------------------------------
                // カード選択ダイアログ OK ボタン
                //-------------------------------------------------------
                confirmUserSelection();
            }
            break;
            case R.id.household_account_book_button: {
                openHousehold();
            }
            break;
            case R.id.point_pay_button: {
                openPointPay();
            }
            break;
            case R.id.red_menu_button: {
                // 赤メニュー
                showRedMenu();
            }
            break;
            case R.id.refresh_button:  // refresh button
                onRefreshClicked();
                break;
            // Goes to the revolving hub directly. The red menu's revolving item opens the
            // revolving list instead.
            case R.id.revolving_payment_change_button: {
                openRevolvingHub();
                getRatService().trackEvent(AnalyticsConstants.AnalyticsEvent.statementMenuAtoRevolving.getValue(), AnalyticsCategory.statement);
                getRakutenApplication().getFirebaseAnalyticsTracker().logStatementMenuAtoRevolving();
            }
            break;
            // Saves all of the month's statements to the household book through the card logic,
            // with this fragment as callback.
            case R.id.save_household_statement_button: {
                saveHousehold();
                getRatService().trackEvent(AnalyticsConstants.AnalyticsEvent.statementHouseholdImport.getValue(), AnalyticsCategory.statement);
                getRakutenApplication().getFirebaseAnalyticsTracker().logStatementHouseholdImport();
            }
            break;
            // Header icon taps are only tracked here; handleHeaderClick does the rest.
            case R.id.shared_header_rpay:
                // ヘッダーメインアイコンタップ時のトラッキング
                getRatService().trackEvent("header_rpay", AnalyticsCategory.statement);
                break;
            // Point-amount taps in the header only reset the analytics entry source to this list.
            case R.id.shared_header_rpoint:
                // ヘッダーポイント額タップ時のトラッキング
                application.getFirebaseAnalyticsTracker().setEntrySource(AnalyticsConstants.EntrySource.STATEMENT_LIST);
                break;
            case R.id.sort_button: {
                //-------------------------------------------------------
                // 表示順変更 ボタン
                //-------------------------------------------------------
                showSortDialog();
            }
            break;
            default:
                // Ignore
                break;
        }
    }

    /**
     * List rows are one of three types. Month rows and link-bearing rows go to handleLink through
     * onMonthRowClicked, and usage rows open the detail screen. Any other row type, such as a
     * banner, is not handled here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // リストアイテムをタップした時の処理
        final Object selectedObject = parent.getItemAtPosition(position);
        if (selectedObject instanceof StatementMonthItem) {
            onMonthRowClicked((StatementMonthItem) selectedObject);
        } else if (selectedObject instanceof UsageDetail) {
            openStatementDetail((UsageDetail) selectedObject);
        } else if (selectedObject instanceof BasicCardStatementItem) {
            onNoticeClicked((BasicCardStatementItem) selectedObject);
        }
    }

    /**
     * Always consumes the fling. A leftward fling (negative velocityX) pages to the newer month
     * and any other fling to the older one. Each move also needs the matching paging button to be
     * enabled, so swipes are ignored while a load has the buttons disabled.
     */
    @Override
    public boolean onSwipe(float velocityX, float velocityY) {
        if (!getAuthLogic().isLoggedIn()) {
            return true;
        }

        if (velocityX < 0) {
            // next month
            if (getCardLogic().isSelectedOlderThanLatest() && getNextButton().isEnabled()) {
                moveToNextMonth();
            }
        } else {
            // previous month
            if (getCardLogic().hasEarlierMonths() && getPrevButton().isEnabled()) {
                moveToPreviousMonth();
            }
        }
        return true;
    }

    /**
     * Converts the app bar's scroll offset into a percentage of its range and crosses between the
     * compact and full status area at SCROLL_THRESHOLD. Example: with a range of 150, an offset of
     * -20 gives 2000/150 = 13 by integer division, which is in the full-height zone.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Convert the absolute offset to a percentage of the total scroll range
        if (totalScrollRange == 0) {
            totalScrollRange = appBarLayout.getTotalScrollRange();
        }
        int _offset = Math.abs(offset) * 100 / totalScrollRange;

        // Both heights come from dimension resources in pixels and are the start and end values of
        // the height animations.
        float normalHeight = getResources().getDimension(R.dimen.card_statement_status_area_height);
        float minHeight = getResources().getDimension(R.dimen.card_statement_status_area_height_minimum);

        // isAppBarCollapsed is true while the bar sits under the threshold, which is the
        // expanded layout here. Each branch runs once per crossing because the branch flips the
        // flag, so repeated offset callbacks inside one zone start no new animations.
        if (_offset >= SCROLL_THRESHOLD && isAppBarCollapsed) {
            // actual collapsed listener
            updateRedMenuVisibility();// update the menu button
            // Locks the nested list's own scrolling while the header is compact.
            getNestedList().setLockNestedScroll(true);
            isAppBarCollapsed = false;

            // shrink the height
            AnimationUtils2.animate(getStatusAreaView(), normalHeight, minHeight, AnimationType.SHRINK, new Runnable() {
                        @Override
                        public void run() {
                            if (getBottomLineView() != null) {
                                getBottomLineView().setVisibility(View.VISIBLE);
                            }
                        }
                    }
            ).start();

            // The red menu button scales in and becomes clickable only when fully shown, so a
            // half-grown button cannot be tapped.
            AnimationUtils2.animate(getRedMenuButton(), 0f, 1f, AnimationType.SCALE, new Runnable() {
                @Override
                public void run() {
                    if (getRedMenuButton() != null) {
                        getRedMenuButton().setClickable(true);
                    }
                }
            }).start();

            // 1st and 3rd rows of the status area fade out
            AnimationUtils2.animate(getStatusArea1stRowView(), 1f, 0f, AnimationType.FADE, new Runnable() {
                @Override
                public void run() {
                    if (getStatusArea1stRowView() != null) {
                        getStatusArea1stRowView().setVisibility(View.GONE);
                    }
                }
            }).start();

            AnimationUtils2.animate(getStatusArea3rdRowView(), 1f, 0f, AnimationType.FADE, new Runnable() {
                @Override
                public void run() {
                    if (getStatusArea3rdRowView() != null) {
                        getStatusArea3rdRowView().setVisibility(View.GONE);
                    }
                }
            }).start();
        }

        if (_offset < SCROLL_THRESHOLD && !isAppBarCollapsed) {
            // expanded listener
            isAppBarCollapsed = true;

            // Status area grows back, and the divider is hidden at the end because the full area
            // has its own bottom edge.
            AnimationUtils2.animate(getStatusAreaView(), minHeight, normalHeight, AnimationType.SHRINK, new Runnable() {
                        @Override
                        public void run() {
                            if (getBottomLineView() != null) {
                                getBottomLineView().setVisibility(View.GONE);
                            }
                        }
                    }
            ).start();

            // The red menu button scales out and stops being clickable when the animation ends.
            AnimationUtils2.animate(getRedMenuButton(), 1f, 0f, AnimationType.SCALE, new Runnable() {
                @Override
                public void run() {
                    if (getRedMenuButton() != null) {
                        getRedMenuButton().setClickable(false);
                    }
                }
            }).start();

            // 1st and 3rd rows of the status area fade in
            AnimationUtils2.animate(getStatusArea1stRowView(),0f,1f,AnimationType.FADE, new Runnable() {
                @Override
                public void run() {
                    if (getStatusArea1stRowView() != null) {
                        getStatusArea1stRowView().setVisibility(View.VISIBLE);
                    }
                }
            }).start();

            AnimationUtils2.animate(getStatusArea3rdRowView(), 0f, 1f, AnimationType.FADE, new Runnable() {
                @Override
                public void run() {
                    if (getStatusArea3rdRowView() != null) {
                        getStatusArea3rdRowView().setVisibility(View.VISIBLE);
                    }
                }
            }).start();
        }
    }

    @Override
    public void onCardSelected(ServiceErrorResult error) {
        // Results that arrive after the view is destroyed are dropped.
        if (getView() == null) {
            return;
        }

        // The list redraws in place because the card selection can change what rows the adapter
        // shows.
        if (statementAdapter != null) {
            statementAdapter.notifyDataSetChanged();
        }

        final CardStatement statement = getCardLogic().getCurrentStatementData();

        // リボ画面への遷移（家族カード以外）
        if (getBalanceLogic().isRevolvingHubRequested()) {
            if (statement != null && statement.getStatementDivision() != FixedStatus.FAMILY) {
                openScreen(RevolvingHubActivity.class);
            }
        } else if (getBalanceLogic().isRevolvingListRequested() && statement != null && statement.getStatementDivision() != FixedStatus.FAMILY) {
            openScreen(RevolvingListSpActivity.class);
        }

        // Requests are cleared on every path so that a later selection does not reopen the same
        // screen.
        getBalanceLogic().clearRequests();

        // When the feed logic flags revolving, its match code is reset before the revolving list
        // opens so that the jump happens once.
        if (getFeedLogic().isRevolving()) {
            getFeedLogic().resetMatchCode();
            openScreen(RevolvingListSpActivity.class);
        }
    }

    @Override
    public void onCardSelectCancelled() {
    }

    /**
     * End of every statement load and of redraws that are replayed with a NULL result. It handles
     * push navigation, auth errors, the logged-out layout and any deferred month move, and only
     * then chooses between the error state, the error dialog and the revolving then banner
     * requests that lead to applyStatement.
     */
    @Override
    public void onCardUnlocked(ServiceErrorResult error) {
        if (getView() == null) {
            return;
        }

        // The overlay from onLoginClicked or a card-logic call is hidden whatever the outcome.
        getHostActivity().hideProgressOverlay();

        // プッシュ通知の確認
        if(pushNotification != null && pushNotification.getPushType() != null) {
            switch (pushNotification.getPushType()) {
                case PUSH_TO_MESSAGE_BOX:
                    // メッセージBOXへの遷移
                    openMessageBoxDelayed();
                    // 繰り返し遷移しないようにクリア
                    pushNotification = null;
                    break;
                case PUSH_TO_MY_NU_POINT:
                    // マイNuポイントへの遷移
                    openMynuPointDelayed();
                    // 繰り返し遷移しないようにクリア
                    pushNotification = null;
                    break;
                default:
                    break;
            }
        }

        // 認証エラーの確認
        if (getAuthLogic().isAuthError(error)) {
            AuthNavigator.handleLoginResult(getHostActivity(), getRakutenApplication(), error, this);
            return;
        }

        // A success that carries a result code marks the session as restored in the auth logic.
        if (error.isSuccess() && error.getResultCode() != null) {
            // 認証済みフラグをたてる
            getAuthLogic().setSessionRestored(true);
        }

        // Logged out: the non-auth family error is shown if present, all controls except refresh
        // are disabled, and the screen falls back to the logged-out frame.
        if (!getAuthLogic().isLoggedIn()) {
            if (error.isNotAuthFamily()) {
                DialogUtils.showErrorData(getHostActivity(), error);
            }
            setPrevNextEnabled(false, false);
            setMenuEnabledStates(false, false, false, true, false);
            setMenuButtonEnabled(getSummaryButton(), false);
            setMenuButtonEnabled(getPointPayButton(), false);
            showLoginState();
            return;
        }

        // 月移動の保留がある場合は、その移動を再実行する
        if (pendingNavigation != null) {
            LogFacade.warnTagged(getClass().getSimpleName(), "Current statement is missing.  Reload statements from server.");
            switch (pendingNavigation) {
                case NAVIGATE_PREV_MONTH:
                    moveToPreviousMonth();
                    break;
                case NAVIGATE_NEXT_MONTH:
                    moveToNextMonth();
                    break;
                default:
                    break;
            }
            pendingNavigation = null;
            return;
        }

        // Puts the screen into its loading layout before one of the three outcomes below fills it.
        showLoginState();
        updatePointPayVisibility();
        hideRedMenuButton();
        updateNewMarkFlag();
        // Three outcomes. A failed load shows the error state, a successful load with no data
        // shows the generic error dialog, and a successful load with data fetches the card's
        // revolving statements, which the detail and summary screens read, and then banners,
        // whose result (onBannerResult) draws the statement.
        if (!error.isSuccess()) {
            showLoadError(error);
        } else if (!getCardLogic().hasStatementItems()) {
            showErrorDialog();
            // The feed logic's match code is reset so that no pending jump runs against an empty
            // statement.
            getFeedLogic().resetMatchCode();
        } else {
            getCardLogic().requestInstallmentStatements(this);
        }
    }

    /**
     * The result is not checked. Banners are always requested next, so a failed revolving fetch
     * still ends in onBannerResult drawing the statement.
     */
    @Override
    public void onRevolvingStatementLoaded(ServiceErrorResult errorResult) {
        getBannerLogic().requestBanners(this);
    }

    /**
     * The point-pay button is enabled only for the primary card's latest month. buildRedMenuItems
     * reads this enabled state to decide whether the red menu offers point pay.
     */
    private void updatePointPayVisibility() {
        if (getCardLogic().isPrimaryAndLatest()) {
            setMenuButtonEnabled(getPointPayButton(), true);
        } else {
            setMenuButtonEnabled(getPointPayButton(), false);
        }
    }

    /**
     * Result of a limit change: auth errors go to AuthNavigator, other failures show an error
     * dialog, and success reloads the selected month so the new amounts appear.
     */
    @Override
    public void onCardLimitChanged(ServiceErrorResult error) {
        getHostActivity().hideProgressOverlay();

        if (getAuthLogic().isAuthError(error)) {
            AuthNavigator.handleLoginResult(getHostActivity(), getRakutenApplication(), error, this);
        } else if (!error.isSuccess()) {
            // エラー終了 ⇒ ダイアログ表示
            DialogUtils.showErrorData(getHostActivity(), error);
        } else {
            reloadStatement();
        }
    }

    /**
     * Opens the second-password screen. With a pending link it opens for a result under
     * REQUEST_LOGIN, so onActivityResult can open the link afterwards.
     */
    @Override
    public void onAuthSuccess() {
        if (pendingToken == null) {
            openActivity(SecondPasswordSpActivity.class);
        } else {
            openActivityForResult(SecondPasswordSpActivity.class, REQUEST_LOGIN);
        }
    }

    /**
     * A failed authentication returns to the home tab with a fade transition.
     */
    @Override
    public void onAuthFailure() {
        // HOME画面表示
        openScreenWithCallback(HomeTabSpActivity.class, BaseActivity.TransitionType.FADE);
    }

    /**
     * Same split as onAuthSuccess: the login screen opens for a result only when a pending link
     * has to be resumed.
     */
    @Override
    public void onLoginRequired() {
        if (pendingToken == null) {
            openActivity(LoginSpActivity.class);
        } else {
            openActivityForResult(LoginSpActivity.class, REQUEST_LOGIN);
        }
    }

    /**
     * From the logged-out frame's button. When logged in, it shows an overlay whose cancel action
     * stops the running task, and it refreshes all statements; otherwise it opens login.
     */
    @Override
    public void onLoginClicked() {
        if (getAuthLogic().isLoggedIn()) {
            getHostActivity().showProgressOverlay(new Runnable() {
                @Override
                public void run() {
                    getCardLogic().cancelRunningTask();
                    getHostActivity().hideProgressOverlay();
                }
            });
            getCardLogic().refreshStatements(this);
        } else {
            getHostActivity().openActivity(LoginSpActivity.class);
        }
    }

    /**
     * Reopens login with the caller's request code, so the result comes back to onActivityResult
     * under that code.
     */
    @Override
    public void onCancelled(int requestCode) {
        openActivityForResult(LoginSpActivity.class, requestCode);
    }

    /**
     * Reopens the second-password screen with the caller's request code.
     */
    @Override
    public void onConfirmed(int requestCode) {
        openActivityForResult(SecondPasswordSpActivity.class, requestCode);
    }

    /**
     * Opens the resolved link: external links in the statement web activity, others as an in-app
     * screen by name. pendingToken is cleared because the link has now been used.
     */
    @Override
    public void onFailure(String uri, boolean external) {
        if (external) {
            openFragmentByName(CardStatementWebActivity.class, uri);
        } else {
            openScreenByName(uri);
        }
        // 使用後のpendingTokenの初期化
        pendingToken = null;
    }

    // カード変更時処理
    @Override
    public void onCardChanged() {
        // バナーの表示状態をリセットして、リロード時に表示判定を行う
        MissionPopupController.dismissBanner(getChildFragmentManager());
        missionBannerPending = true;

        // Cached banners are dropped so that the banner request in the reload fetches them for the
        // new card.
        getBannerLogic().clearBanners();

        reloadAll();
    }

    /**
     * Nothing to do at load start; the loading text is already in place from showLoginState and
     * applyStatement.
     */
    @Override
    public void onStatementLoadStarted() {
        // 読込中の表示は applyStatement が行う
    }

    /**
     * The queued load has rebuilt the card logic's statement list; the list redraws from it.
     */
    @Override
    public void onStatementLoaded(ServiceErrorResult errorResult) {
        // Only the list redraws here. The header and menu state stay as applyStatement left them.
        if (statementAdapter != null) {
            statementAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The banner result is not checked; with or without banners, the current statement is drawn.
     */
    @Override
    public void onBannerResult(ServiceErrorResult error) {
        refreshFromState();
    }

    /**
     * Draws the current statement, queues a statement load, then shows the mission banner once.
     * The banner needs both the ENAVIMEISAI pending callback and the pending flag.
     */
    private void refreshFromState() {
        applyStatement(getCardLogic().getCurrentStatementData());
        getCardLogic().queueStatementLoad(this);
        if (getPendingCallback() == AppScreen.ENAVIMEISAI && missionBannerPending) {
            // ミッションバナー表示
            MissionPopupController.showBanner(
                    getHostActivity(),
                    getContainer().getApplication2(),
                    getChildFragmentManager(),
                    R.id.mission_banner,
                    "specific",
                    PageType.STATEMENT
            );
            missionBannerPending = false;
        }
    }

    // 表示状態をリセットする
    private void resetStatementViews() {
        // prev / next を無効化
        setPrevNextEnabled(false, false);
        // Called before every new load. It disables paging, every menu button including refresh,
        // summary, point pay and household, and hides the new mark, so no second load can start
        // from the UI until the result redraws the controls.
        setPrevNextEnabled(false, false);
        // メニューバーのボタンを無効化
        setMenuEnabledStates(false, false, false, false, false);

        // サマリーボタンを無効化
        setMenuButtonEnabled(getSummaryButton(), false);
        // ポイント支払いボタンを無効化
        setMenuButtonEnabled(getPointPayButton(), false);
        // 家計簿ボタンを無効化
        setMenuButtonEnabled(getHouseholdButton(),false);
        // New マークを非表示
        getSummaryMarkLayout().setVisibility(View.GONE);
    }

    /**
     * Error state for a failed load. Shows the result code's message, drops the cached month so a
     * retry fetches it again, and leaves only refresh, the month picker and the available paging
     * enabled.
     */
    private void showLoadError(ServiceErrorResult result) {
        if (getView() == null) {
            return;
        }

        // The dialog text is chosen by the result code through DialogUtils.
        DialogUtils.showMessageDialog(getHostActivity(), result.getResultCode());

        // Without this, a refresh would reuse the cached copy of the month that just failed.
        getCardLogic().removeSelectedMonthCache();
        // Hides the loading label; the status message set below then replaces the loading text.
        showLoadingState();
        // The month picker stays enabled, so the user can leave the failed month.
        showStatementDate(getCardLogic().getSelectedMonthSlash(), true);

        // ステータスメッセージ表示
        showStatusMessage(result.isEZZ01() ? R.string.card_statement_connection_error_label
                : R.string.card_statement_maintenance_label);

        // 表記部分の値の消去
        getAmountLabel().setText(null);
        // Shows the error form of the division label and clears the amount, so no earlier month's
        // figures remain on screen.
        StatementDivisionBinder.showErrorState(getDivisionLabel());

        // 前月ボタン、翌月ボタンの有効/無効切替
        setPrevNextEnabled(getCardLogic().hasEarlierMonths(), getCardLogic().isSelectedOlderThanLatest());
        // 前月ボタン、翌月ボタンの表示/非表示切替
        setPrevNextVisibility(getCardLogic().hasEarlierMonths(), getCardLogic().isSelectedOlderThanLatest());

        // リロードボタンのみ有効に
        setMenuEnabledStates(false, false, false, true, false);
    }

    /**
     * Shown when a load succeeds but the card logic has no statement items. Only refresh stays
     * usable, and the whole menu area is disabled.
     */
    private void showErrorDialog() {
        if (getView() == null) {
            return;
        }
        // データ取得のエラーダイアログ表示
        DialogUtils.showAlertMessage(
                getHostActivity(),
                R.string.common_error_title,
                ResourceUtils.getString2(getActivity(), R.string.common_error_message));

        // The division label switches to its error state because there is no division to show.
        StatementDivisionBinder.showErrorState(getDivisionLabel());

        setPrevNextEnabled(false, false);
        setMenuEnabledStates(false, false, false, true, false);
        setMenuAreaEnabled(false);
    }

    // ログイン状態の表示更新
    private void showLoginState() {
        // Despite its name, this resets the whole status area to its loading layout, besides
        // switching between the logged-in frame and the logged-out child fragment. Every reload
        // and month move calls it before starting its load.
        if (getAuthLogic().isLoggedIn()) {
            getLoginFrame().setVisibility(View.VISIBLE);
            // 未ログイン用Fragmentを隠す
            final Fragment fragment1 = getChildFragmentManager().findFragmentByTag("UnloginFragment");
            if (fragment1 != null) {
                getChildFragmentManager().beginTransaction().hide(fragment1).commit();
            }
            // ヘッダ部分のボタン有効化
            setHeaderButtonsEnabled(true);
        } else {
            getLoginFrame().setVisibility(View.GONE);
            // 未ログイン用Fragmentを表示
            final Fragment fragment2 = getChildFragmentManager().findFragmentByTag("UnloginFragment");
            if (fragment2 != null) {
                getChildFragmentManager().beginTransaction().show(fragment2).commit();
            }
            // ヘッダ部分のボタン無効化
            setHeaderButtonsEnabled(false);
        }

        // 翌月ボタン、前月ボタンの無効化
        getNextButton().setEnabled(false);
        // Paging stays disabled until a load result enables it from the card logic's month range.
        getPrevButton().setEnabled(false);

        // Clearing the message also enables the menu area, so the call that follows disables it
        // again; that later call is the state that stays.
        showStatusMessage(0);

        setMenuAreaEnabled(false);

        // ロード状態の表示
        getLoadingLabel().setVisibility(View.VISIBLE);
        // Shows the loading form of the division label alongside the loading label.
        StatementDivisionBinder.showLoadingState(getDivisionLabel());

        // The month picker is disabled until a statement's date is shown, because the month list
        // may be about to change.
        getDateButtonView().setEnabled(false);
        getAmountLabel().setEnabled(true);
        getAmountLabel().setText(null);

        getNote1Label().setVisibility(View.GONE);

        getNote2Label().setVisibility(View.GONE);

        getNoDataLabel().setVisibility(View.GONE);

        // サマリーボタンの表示
        getSummaryButton().setVisibility(View.VISIBLE);

        // サマリーのボタンを無効化
        setMenuButtonEnabled(getSummaryButton(), false);

        // The list is hidden during the load and shown again by applyStatementList when its
        // adapter has rows.
        getStatementListView().setVisibility(View.GONE);

        hideRedMenuButton();

        // The sort label follows the order stored in the card logic, so it survives view
        // recreation.
        getSortButtonLabel().setText(getCardLogic().getStatementSortOrder().getTitleResId());

        // Recomputes the selected-card count and restyles the card-selection button for the
        // current state.
        updateUserSelectorButton();
    }

    /**
     * Three looks: with a selection count above 0, a count label in blue; with no count but family
     * or ETC cards present, the default label in black and shown; otherwise the default label in
     * grey and hidden.
     */
    private void updateUserSelectorButton() {
        // Recounts from the saved selection first, so the label matches what the list filter will
        // use.
        updateCurrentIndex();
        boolean srcVisible = hasMultipleUsers();

        // The count branch leaves visibility alone; the button keeps whatever state an earlier
        // call gave it.
        if (getCardLogic().getStatementIndex() > 0) {
            // User selector has been set.

            // カード選択ボタンのラベル文言を設定
            getUserSelectorLabel().setText(
                    ResourceUtils.getFormattedString(
                            getHostActivity(),
                            R.string.card_statement_user_selector_button_title_name,
                            getCardLogic().getStatementIndex()
                    )
            );
            getUserSelectorLabel().setTextColor(ContextCompat.getColor(getHostActivity(), R.color.rc_blue_1));
        } else if (srcVisible) {
            // User selector had not been set, but can be set.

            // カード選択ボタンのラベル文言を設定
            getUserSelectorLabel().setText(
                    ResourceUtils.getString2(
                            getHostActivity(),
                            R.string.card_statement_user_selector_button_default_text
                    )
            );
            getUserSelectorLabel().setTextColor(ContextCompat.getColor(getHostActivity(), R.color.rc_black_1));
            getUserSelectorButtonView().setVisibility(View.VISIBLE);
        } else {
            // User cannot be set

            // カード選択ボタンのラベル文言を設定
            getUserSelectorLabel().setText(
                    ResourceUtils.getString2(
                            getHostActivity(),
                            R.string.card_statement_user_selector_button_default_text
                    )
            );
            getUserSelectorLabel().setTextColor(ContextCompat.getColor(getHostActivity(), R.color.system_gray_4));
            getUserSelectorButtonView().setVisibility(View.GONE);
        }
    }

    // 前月ボタン、翌月ボタンの無効/有効切替
    private void setPrevNextEnabled(boolean prevEnabled, boolean nextEnabled) {
        // Enabled state only. setPrevNextVisibility is separate, so a button can be visible but
        // disabled while a month loads.
        getPrevButton().setEnabled(prevEnabled);
        getNextButton().setEnabled(nextEnabled);
    }

    // 前月ボタン、翌月ボタンの表示/非表示切替
    private void setPrevNextVisibility(boolean prevEnabled, boolean nextEnabled) {
        // INVISIBLE rather than GONE keeps the header layout from shifting when one end of the
        // month range is reached.
        getPrevButton().setVisibility(prevEnabled ? View.VISIBLE : View.INVISIBLE);
        getNextButton().setVisibility(nextEnabled ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Greys the amount and both notes for fixed or previous statements. It never restores colours;
     * applyStatement calls resetTextColors before any branch, so the grey does not carry over
     * between months.
     */
    private void setSecondaryColor(boolean isError) {
        if (isError) {
            getNote1Label().setTextColor(ContextCompat.getColor(getHostActivity(), R.color.secondary_label));
            getAmountLabel().setTextColor(ContextCompat.getColor(getHostActivity(), R.color.secondary_label));
            getNote2Label().setTextColor(ContextCompat.getColor(getHostActivity(), R.color.secondary_label));
        }
    }

    // 文字色を初期化する
    private void resetTextColors() {
        // Default colours: amount and first note black, second note red.
        getNote1Label().setTextColor(ContextCompat.getColor(getHostActivity(), R.color.rc_black_1));
        getAmountLabel().setTextColor(ContextCompat.getColor(getHostActivity(), R.color.rc_black_1));
        getNote2Label().setTextColor(ContextCompat.getColor(getHostActivity(), R.color.rc_red_1));
    }

    // 明細年月の表示
    private void showStatementDate(String statementSlash, boolean enable) {
        // An empty month title hides the whole calendar header.
        if (StringUtils.isEmpty(statementSlash)) {
            getCalendarHeader().setVisibility(View.GONE);
        } else {
            getCalendarHeader().setVisibility(View.VISIBLE);
            getDateButtonView().setEnabled(enable);
            getDateLabel().setText(statementSlash);

            // 前後ボタンの表示/非表示切替
            int statePosition = getCardLogic().getStatementPosition();
            // The paging labels are filled from the card logic's current position in the month
            // list.
            updatePrevButton(statePosition);
            updateNextButton(statePosition);
        }
    }

    /**
     * Month labels are ordered newest first: index 0 is the latest month and the last index the
     * oldest. Previous shows the label one index higher. With labels A, B, C and position 1, the
     * previous label shows C; at position 2 the button is hidden.
     */
    private void updatePrevButton(int statePosition) {
        List<String> monthLabels = getCardLogic().getMonthLabels();
        // Without month labels, the button state is left unchanged.
        if (monthLabels == null) {
            return;
        }
        if (statePosition == monthLabels.size() -1) {
            // 最も古い月の場合
            getPrevButton().setVisibility(View.INVISIBLE);
        } else {
            getPrevLabel().setText(monthLabels.get(statePosition + 1));
            getPrevButton()
                    .setVisibility(View.VISIBLE);
        }
    }

    /**
     * Next shows the label one index lower. With labels A, B, C and position 1 it shows A; at
     * position 0, the latest month, it is hidden.
     */
    private void updateNextButton(int statePosition) {
        List<String> monthLabels = getCardLogic().getMonthLabels();
        if (monthLabels == null) {
            return;
        }
        if (statePosition == 0) {
            // 最新月の場合
            getNextButton().setVisibility(View.INVISIBLE);
        } else {
            getNextLabel().setText(monthLabels.get(statePosition - 1));
            getNextButton().setVisibility(View.VISIBLE);
        }
    }

    // リボ、保存、並び順、リロード、カード選択ボタンの有効/無効切替
    private void setMenuEnabledStates(boolean revolvingState, boolean saveState, boolean sortState, boolean loadState, boolean userSortState) {
        // The arguments are revolving, save, sort, refresh, then card selection. The revolving
        // button goes through setMenuButtonEnabled so that its icon and text tint follow.
        setMenuButtonEnabled(getRevolvingButton(), revolvingState);
        getSaveButton().setEnabled(saveState);
        getSortButton().setEnabled(sortState);
        // Disabling greys the card-selection label, but enabling does not change its colour back;
        // updateUserSelectorButton sets the right colour again.
        if (!userSortState) {
            getUserSelectorLabel().setTextColor(ContextCompat.getColor(getHostActivity(), R.color.system_gray_3));
        }
        getUserSelectorButtonView().setEnabled(userSortState);
        getRefreshButton().setEnabled(loadState);
    }

    // メニューエリアの有効/無効切替
    private void setMenuAreaEnabled(boolean menuState) {
        // Enabled state of the container only. The child buttons keep their own enabled states.
        getMenuArea().setEnabled(menuState);
    }

    // メニュー項目ボタンの状態更新
    private void setMenuButtonEnabled(View button, boolean ativateState) {
        if(button != null) {
            button.setEnabled(ativateState);
            if(button.findViewById(R.id.card_statement_menu_button_image) != null){
                button.findViewById(R.id.card_statement_menu_button_image)
                        .setEnabled(ativateState);
            }
        }

        updatePointPayButton();
        updateSummaryButton();
        updateRevolvingButton();
        updateHouseholdButton();

    }

    /**
     * Looks the revolving button up again from the view each time, refreshing the cached field,
     * and tints its text and icon from its enabled state.
     */
    private void updateRevolvingButton() {
        if(getView() != null){
            ImageView iconView;
            TextView textView;
            revolvingButtonView = getView().findViewById(R.id.revolving_payment_change_button);
            textView = revolvingButtonView.findViewById(R.id.card_statement_menu_button_text);
            iconView = revolvingButtonView.findViewById(R.id.card_statement_menu_button_image);
            tintMenuButton(getRevolvingButton(),textView,iconView);
        }
    }

    /**
     * Same retinting for the household button. It reads getView() without the null check that its
     * siblings make.
     */
    private void updateHouseholdButton() {
        ImageView iconView;
        TextView textView;
        householdButtonView = getView().findViewById(R.id.household_account_book_button);
        textView = householdButtonView.findViewById(R.id.card_statement_menu_button_text);
        iconView = householdButtonView.findViewById(R.id.card_statement_menu_button_image);
        tintMenuButton(getHouseholdButton(),textView,iconView);
    }

    /**
     * Same retinting for the point-pay button.
     */
    private void updatePointPayButton() {
        if(getView() != null){
            ImageView iconView;
            TextView textView;
            pointPayButtonView = getView().findViewById(R.id.point_pay_button);
            textView = pointPayButtonView.findViewById(R.id.card_statement_menu_button_text);
            iconView = pointPayButtonView.findViewById(R.id.card_statement_menu_button_image);
            tintMenuButton(getPointPayButton(),textView,iconView);
        }
    }

    /**
     * The summary button has no icon to tint, so only its text colour follows its enabled state.
     */
    private void updateSummaryButton() {
        if(getView() != null){
            TextView textView;
            summaryButton = getView().findViewById(R.id.card_statement_summary_button);
            textView = summaryButton.findViewById(R.id.card_statement_menu_button_text);
            tintSummaryButton(getSummaryButton(),textView);
        }
    }

    // 各メニューのアイコン色変更
    private void tintMenuButton(View button, TextView textView, ImageView iconView) {
        // Enabled: black text and the red tint list on the icon. Disabled: grey text and grey
        // icon.
        if (button.isEnabled()) {
            //-- text色 ---------------
            textView.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.rc_black_1));
            //-- icon ---------------
            iconView.setImageTintList(ContextCompat.getColorStateList(context,R.color.common_tint_red));

        } else {
            //--text色 ---------------
            textView.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.system_gray_3));
            //--icon ---------------
            iconView.setImageTintList(ContextCompat.getColorStateList(context, R.color.system_gray_3));
        }
    }

    // Summary text color
    private void tintSummaryButton(View button, TextView textView) {
        // Enabled summary text is black, disabled is grey.
        if (button.isEnabled()) {
            //-- text色 ---------------
            textView.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.rc_black_1));
        } else {
            //--text色 ---------------
            textView.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.system_gray_3));
        }
    }

    // 取得した明細を画面に反映する
    private void applyStatement(CardStatement statement) {
        // Draws a statement into the header, menus and list, only while the view exists and the
        // fragment is attached. Common state is set first, then one of four branches fills the
        // amount and notes, and updateMessage, the list and the card-selection data follow.
        if (getView() != null && isAdded()) {
            // The year-month is saved for onResume, which tracks it again when the screen comes
            // back.
            statementMonth = statement.getStatementYearMonth();
            if (!StringUtils.isEmpty(statementMonth)) {
                trackStatementMonth();
            }
            // Colours go back to their defaults first, so a grey fixed month is not carried into
            // the next month drawn.
            resetTextColors();
            getNote1Label().setVisibility(View.GONE);
            getNote2Label().setVisibility(View.GONE);
            // showLoadingState below disables the menu area again. It is enabled once more only
            // where a branch clears the status message.
            setMenuAreaEnabled(true);
            // Paging follows the card logic's month range: previous needs earlier months, next
            // needs the selection to be older than the latest.
            setPrevNextEnabled(getCardLogic().hasEarlierMonths(), getCardLogic().isSelectedOlderThanLatest());
            setPrevNextVisibility(getCardLogic().hasEarlierMonths(), getCardLogic().isSelectedOlderThanLatest());
            // Hides the loading label but also sets the loading text and disables the menu area.
            showLoadingState();
            // The month picker becomes usable again with the selected month's title.
            showStatementDate(getCardLogic().getSelectedMonthTitle(), true);
            // The summary button is enabled under the same condition that openSummary checks, and
            // the new mark is shown from the flag set in onCardUnlocked.
            if (getCardLogic().getCurrentStatementData() != null && getCardLogic().getSelectedMonthSummary() != null) {
                setMenuButtonEnabled(getSummaryButton(), true);
                updateNewMarkVisibility();
            }
            // The household button is enabled for every drawn statement, including months with no
            // data.
            setMenuButtonEnabled(getHouseholdButton(), true);
            // The current month gets the usage layout; other months branch on missing summary,
            // then family card, then fixed or unfixed status.
            if (getCardLogic().isSelectedMonthCurrent()) {
                applyStatementWithData(statement);
            } else if (statement.getSummaryData() == null) {
                applyNoData();
            } else if (statement.getStatementDivision() == FixedStatus.FAMILY) {
                applyFamilyStatus(statement);
            } else {
                applyStatusDetails(statement);
            }
            // The division label is applied after the branch, so its family note and its
            // refresh-only menu state for unfixed divisions override what the branch set.
            updateMessage(statement);
            applyStatementList(statement);
            // The card-selection data is rebuilt from this month's used cards after the list has
            // already been filtered with the saved selection.
            applyStatementInfo(statement);
        }
    }

    // 明細リストの表示
    private void applyStatementList(CardStatement statement) {
        // Builds the list rows: usage details filtered by the card selection, plus the banner
        // logic's banners, its link item and a blank notice row, then restores the scroll
        // position.
        if (getView() == null) {
            return;
        }
        // The details are copied before filtering, so the statement's own list is never changed.
        List<UsageDetail> details = filterStatements(extractStatements(statement));
        // The filtered rows are stored on the card logic as well as given to the adapter.
        getCardLogic().setFilteredStatements(details);
        final StatementLinkItem linkItem = getBannerLogic().getLinkItem();
        // A new adapter is built on each draw, and the field is replaced so that later
        // notifyDataSetChanged calls reach the adapter actually in use.
        StatementListAdapter adapter = statementAdapter = new StatementListAdapter(getActivity(), ViewUtil.getScreenSize(getActivity()),
                getBannerLogic().getBanners(), linkItem, details, new BasicCardStatementItem());
        // The link row's tap goes through handleLink like a month row, with the link item's own
        // auth and method values.
        if (linkItem != null) {
            adapter.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLinkRowClicked(linkItem);
                }
            });
        }
        // The adapter can have rows even with no usage details, since banners and the notice row
        // count. Its emptiness decides whether the list is shown, and the details decide the
        // no-data label.
        if (!statementAdapter.isEmpty()) {
            getStatementListView().setAdapter(statementAdapter);
            getStatementListView().setVisibility(View.VISIBLE);
            // The saved position is applied only once the adapter is attached, because
            // setSelectionFromTop needs the rows.
            restoreScrollState();
            // The nested list is linked to the list and the app bar each time a new adapter is
            // set.
            getNestedList().setupNestedList(getStatementListView(), getAppBar());
        } else {
            // INVISIBLE keeps the list's space in the layout.
            getStatementListView().setVisibility(View.INVISIBLE);
        }
        // Driven by the details alone, so a month with banners but no usage still shows the
        // no-data text under them.
        if (details.isEmpty()) {
            getNoDataLabel().setVisibility(View.VISIBLE);
        } else {
            getNoDataLabel().setVisibility(View.GONE);
        }
    }

    @NonNull
    private List<UsageDetail> extractStatements(CardStatement statement) {
        // A null statement or an empty detail list gives an immutable empty list, so callers can
        // test isEmpty without null checks.
        if (statement == null) {
            return Collections.emptyList();
        }
        List<UsageDetail> details = statement.getCurrentMonthDetailList();
        if (CollectionUtils.isEmpty(details)) {
            return Collections.emptyList();
        }
        // A mutable copy, so the filtering and the list adapter never change the statement's own
        // list.
        return new ArrayList<>(details);
    }

    // 利用明細がある月の表示
    private void applyStatementWithData(CardStatement statementData) {
        // Layout for the current month: total and notes when there are usage details, otherwise
        // the no-data message, then the available balance and the menu states.
        if (getView() == null) {
            return;
        }

        // Whether the current month has usage details decides the amount, the notes and which
        // menus are enabled.
        boolean hasStatementDetails = !CollectionUtils.isEmpty(statementData.getCurrentMonthDetailList());
        if (hasStatementDetails) {
            // With details present, the summary data is read without a null check.
            String totalAmount = statementData.getSummaryData().getStatementTotalAmount();
            // 正常ステータス ステータス系非表示
            showStatusMessage(0);

            // ご利用金額を表示
            getAmountLabel().setText(StringUtils.formatAmount(totalAmount));
            // Cleared first, so a path below that sets no text leaves the second note empty.
            getNote2Label().setText(null);

            // Position 0 is the latest month, where the second note stays hidden.
            if (getCardLogic().getStatementPosition() < 1) {
                getNote2Label().setVisibility(View.GONE);
            } else {
                // 支払い区分の判定
                CardInfo.PaymentMethodDivision paymentMethodDivision = getCardLogic().getSelectedCard().getPaymentMethodDivision();
                // With no payment method, the default total description is shown. For account
                // transfer with a fixed day other than "10", the description is formatted with
                // that day; any other case keeps the cleared text.
                if (paymentMethodDivision == null) {
                    getNote2Label().setText(getString(R.string.card_statement_total_amount_description_default));
                }else if (paymentMethodDivision.isAccountTransfer() && !StringUtils.isEmpty(statementData.getSummaryData().getFixDay()) && !statementData.getSummaryData().getFixDay().equals("10")) {
                    // 口座振替
                    getNote2Label().setText(String.format(ResourceUtils.getString2(context,
                            R.string.card_statement_total_amount_description_account_transfer
                    ), statementData.getSummaryData().getFixDay()));
                }
                // The second note is made visible in every branch past the latest month, even when
                // its text is empty.
                getNote2Label().setVisibility(View.VISIBLE);
            }
        } else {
            // 明細データが無い場合
            showStatusMessage(R.string.card_statement_no_data_label);
            // No details: the summary button is hidden as well as the amount and second note.
            getSummaryButton().setVisibility(View.GONE);
            getAmountLabel().setText(null);
            getNote2Label().setText(null);
            getNote2Label().setVisibility(View.GONE);
        }

        // The available limit comes from the card logic's statement result, not from the
        // statement, so it is shown even when there are no details.
        String availableBalance =  getCardLogic().getStatementResult().getAvailableAmount();
        // No limit value: the first note is cleared and hidden.
        if (StringUtils.isEmpty(availableBalance)) {
            getNote1Label().setText(null);
            getNote1Label().setVisibility(View.GONE);
        } else {
            // ご利用可能枠表記
            String avBalance = getString(R.string.card_statement_available_amount_label, StringUtils.formatAmount(availableBalance));
            getNote1Label().setText(avBalance);
            getNote1Label().setVisibility(View.VISIBLE);
        }
        // Revolving, save, sort and card selection all follow whether details exist; refresh is
        // always enabled.
        setMenuEnabledStates(hasStatementDetails, hasStatementDetails, hasStatementDetails, true, hasStatementDetails);
    }

    // サマリーデータが無い場合
    private void applyNoData() {
        // Month with no summary data: no-data message, no amount or notes, summary hidden, only
        // refresh enabled.
        if (getView() == null) {
            return;
        }

        showStatusMessage(R.string.card_statement_no_data_label);
        getAmountLabel().setText(null);

        getNote1Label().setVisibility(View.GONE);

        getNote2Label().setVisibility(View.GONE);

        // Hidden rather than disabled, so the no-data layout has no summary entry at all.
        getSummaryButton().setVisibility(View.GONE);

        // リロードボタンのみ有効にする
        setMenuEnabledStates(false, false, false, true, false);
    }

    // 確定/未確定の明細の表示
    private void applyStatusDetails(CardStatement statementData) {
        // Layout for a fixed, temporarily fixed or unfixed past month: total, payment date, and
        // either the close-time note or the points note.
        if (getView() == null) {
            return;
        }

        // Fixed or previous statements are greyed; other statuses keep the default colours set in
        // applyStatement.
        setSecondaryColor(statementData.isFixed() || statementData.isPrevious());

        // ご利用金額を表示
        String totalAmount = StringUtils.formatAmount(statementData.getSummaryData().getStatementTotalAmount());
        // The formatted total comes from the summary data, which the applyNoData branch has
        // already shown to be present.
        getAmountLabel().setText(totalAmount);

        // The status message is cleared directly, so the menu area is not enabled again here the
        // way showStatusMessage(0) would enable it.
        getMessageLabel().setText(null);

        // 支払日を表示
        String paymentDate = statementData.getPaymentDate();
        // No payment date: the first note is cleared and hidden.
        if (StringUtils.isEmpty(paymentDate)) {
            getNote1Label().setText(null);
            getNote1Label().setVisibility(View.GONE);
        } else {
            String paymentDateText = getString(R.string.card_statement_payment_date_label, paymentDate);
            getNote1Label().setText(paymentDateText);
            getNote1Label().setVisibility(View.VISIBLE);
        }

        // 備考を表示する
        if (statementData.isTempFixed()) {
            // 仮確定の場合
            String revolvingCloseTime = statementData.getRevolvingCloseTime();
            // 締め日(MMDD)が取れない場合は表示しない
            if (!StringUtils.isEmpty(revolvingCloseTime) && !StringUtils.isEmpty(statementData.getSummaryData().getFixDay())) {
                // MM
                String month = revolvingCloseTime.substring(0, 2);
                // DD
                String day = revolvingCloseTime.substring(2, 4);
                // The close time is read as MMDD and split at index 2, so it must have at least
                // four characters. The note is formatted with the fixed day, then the month and
                // day parts.
                String message = String.format(ResourceUtils.getString2(context, R.string.card_statement_payment_amount_change_accepted_label),
                        statementData.getSummaryData().getFixDay(),
                        month,
                        day);
                // Shown only when both the close time and the fixed day are present; otherwise the
                // note is cleared and hidden.
                getNote2Label().setText(message);
                getNote2Label().setVisibility(View.VISIBLE);
            } else {
                getNote2Label().setText(null);
                getNote2Label().setVisibility(View.GONE);
            }
        } else {
            // 未確定or確定済の場合
            PointData pointData = statementData.getSummaryData().getSavingPointData();
            // A missing point record and an empty point total both hide the second note.
            String points = (pointData == null)?null:pointData.getTotalPoint();
            if (StringUtils.isEmpty(points)) {
                getNote2Label().setText(null);
                getNote2Label().setVisibility(View.GONE);
            } else {
                String text = getString(R.string.card_statement_point_label, points);
                getNote2Label().setText(text);
                getNote2Label().setVisibility(View.VISIBLE);
            }
        }
        // The revolving button is enabled only for temporarily fixed months with details. Save,
        // sort and card selection need details alone, and refresh is always enabled.
        boolean isTemp = statementData.isTempFixed();
        List<UsageDetail> dataList = statementData.getCurrentMonthDetailList();
        setMenuEnabledStates(isTemp && !CollectionUtils.isEmpty(dataList), !CollectionUtils.isEmpty(dataList), !CollectionUtils.isEmpty(dataList), true, !CollectionUtils.isEmpty(dataList));
    }

    // 家族カードの明細の表示
    private void applyFamilyStatus(CardStatement statementData) {
        // Family-card layout: amount only, greyed, with both notes hidden and revolving disabled.
        if (getView() == null) {
            return;
        }

        getMessageLabel().setText(null);

        String familyAmount;
        // The latest month shows the family usage total; older months show the statement total.
        if (!getCardLogic().isSelectedOlderThanLatest()) {
            familyAmount = statementData.getSummaryData().getFamilyUsageTotalAmount();
        } else {
            familyAmount = statementData.getSummaryData().getStatementTotalAmount();
        }

        if (StringUtils.isEmpty(familyAmount)) {
            getAmountLabel().setText(null);
        } else {
            // 通貨単位を付与
            String formatAmount = StringUtils.formatAmount(familyAmount);
            getAmountLabel().setText(formatAmount);
            // The amount is greyed only when there is one to show.
            getAmountLabel().setTextColor(ContextCompat.getColor(getHostActivity(), R.color.secondary_label));
        }

        getNote1Label().setVisibility(View.GONE);

        getNote2Label().setVisibility(View.GONE);

        List<UsageDetail> dataList = statementData.getCurrentMonthDetailList();
        // Revolving stays disabled for family cards; the other menus follow whether details exist.
        setMenuEnabledStates(false, !CollectionUtils.isEmpty(dataList), !CollectionUtils.isEmpty(dataList), true, !CollectionUtils.isEmpty(dataList));
    }

    /**
     * Despite its name, this hides the loading label while setting the loading text, which also
     * disables the menu area.
     */
    private void showLoadingState() {
        getLoadingLabel().setVisibility(View.GONE);

        // A non-zero text id disables the menu area; a later showStatusMessage(0) enables it
        // again.
        showLoadingMessage(R.string.card_statement_loading_text);
    }

    /**
     * Stores the month's used-card list on the card logic, or null when the month has no usage
     * details, then rebuilds the card-selection rows and button from it.
     */
    private void applyStatementInfo(CardStatement statement) {
        // 明細データがある場合のみ利用カード一覧を設定する
        List<UsageDetail> statements = extractStatements(statement);
        // A month without details stores null, so the card-selection button hides for it.
        if (statements.isEmpty()) {
            getCardLogic().setStatementItems(null);
        } else {
            getCardLogic().setStatementItems(statement.getCurrentMonthUsedCardList());
        }

        // ユーザ一覧情報を作成する
        buildUserSelectorItems();
        // カード選択ボタンの状態更新
        updateUserSelectorButton();
    }

    private void openStatementUrl(String urlPattern) {
        openScreenByName(urlPattern);
    }

    /**
     * Link rows carry their own auth and method codes, and the link is rewritten by UrlUtils
     * before use.
     */
    private void onLinkRowClicked(StatementLinkItem linkItem) {
        // リンクアイテムのタップ時処理
        String normalizedUrl = UrlUtils.rewriteNaviUrl(linkItem.getLink());
        String auth = linkItem.getAuth();
        String method = linkItem.getMethod();

        handleLink(normalizedUrl, auth, method);
    }

    private void onNoticeClicked(BasicCardStatementItem notice) {
    }

    /**
     * Opens a tapped link. An auth code of "1" needs an identity check first, and a method code of
     * "1" means the web view. Empty links are ignored.
     */
    private void handleLink(String url, String auth, String method) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // The auth value is compared with equals on the value itself, so it must not be null once
        // the link is non-empty.
        if (auth.equals("1")) {
            // With method "1", the auth URL is built and opened in its raw form.
            boolean rawAdekey = method.equals("1");
            // 本人認証が必要なリンク
            pendingToken = getCoreLogic().buildAuthUrl(url, rawAdekey, false);

            // The built URL is kept in pendingToken, and LoginRequiredAction reports back through
            // onLoginRequired, onCancelled, onConfirmed or onFailure on this fragment.
            LoginRequiredAction.execute(getHostActivity(), getRakutenApplication(), pendingToken, rawAdekey, this);

        } else {
            // method "1" はWebViewで開く
            if (method.equals("1")) {
                // Without an auth check, method "1" opens in the statement web activity and any
                // other method as an in-app screen by name.
                openFragmentByName(CardStatementWebActivity.class, url);
            } else {
                openScreenByName(url);
            }
        }
    }

    /**
     * Month rows use the same link handling as the banner link row.
     */
    private void onMonthRowClicked(StatementMonthItem monthItem) {
        String normalizedUrl = UrlUtils.rewriteNaviUrl(monthItem.getLink());
        String auth = monthItem.getAuth();
        String method = monthItem.getMethod();

        handleLink(normalizedUrl, auth, method);
    }

    /**
     * Refresh drops the card selection, so the count falls to 0, turns auto-refresh off and
     * reloads only the selected month.
     */
    private void onRefreshClicked() {
        // 選択リストを破棄
        getCardLogic().setStatementListItems(null);
        updateCurrentIndex();
        getCardLogic().setAutoRefresh(false);

        reloadStatement();
    }

    /**
     * OK in the card-selection dialog: the dialog's working rows are cloned into the saved
     * selection, the count is recomputed and everything reloads, so the list redraws filtered.
     */
    private void confirmUserSelection() {
        // ダイアログを閉じる
        userSelectorDialog.dismiss();

        // 選択項目をセットする
        List<CardStatementUserItem> workRowList = new ArrayList<>();
        // Each row is cloned, so later edits in the dialog cannot change the saved selection until
        // OK is pressed again.
        for (CardStatementUserItem item : getCardLogic().getCardTabItems()) {
            workRowList.add(item.clone());
        }
        getCardLogic().setStatementListItems(workRowList);
        // インデックスを設定
        updateCurrentIndex();
        // 再読み込み
        reloadAll();
    }

    /**
     * Closing without OK leaves the saved selection untouched, because the dialog edited a cloned
     * working list.
     */
    private void dismissUserSelector() {
        // クローズのみ
        userSelectorDialog.dismiss();
    }

    /**
     * Opens the card-selection dialog only when there are at least two cards and at least one is a
     * family or ETC card. The working rows are built fresh the first time, or otherwise cloned
     * from the saved selection.
     */
    private void showUserSelector() {
        List<CardStatementUserItem> workRowList = new ArrayList<>();
        // 家族カード・ETCカードがない場合は表示しない
        boolean srcVisible = hasMultipleUsers();
        // Cards of the same kind only: no dialog.
        if (!srcVisible) {
            return;
        }

        // 初回設定
        if (CollectionUtils.isEmpty(getCardLogic().getStatementListItems())) {
            // ユーザーリストを作成する
            buildUserSelectorItems();
        } else {
            // Clones the saved selection into the working list, so the dialog starts from the last
            // confirmed choice and edits only the copies.
            for (CardStatementUserItem selectedRow : getCardLogic().getStatementListItems()) {
                workRowList.add(selectedRow.clone());
            }
            getCardLogic().setCardListItems(workRowList);
        }

        // The layout is inflated again each time, so a new adapter and layout manager are attached
        // to the new recycler view.
        View view = LayoutInflater.from(getHostActivity()).inflate(R.layout.card_statement_user_selector, null);

        // xボタンイベント処理
        ImageView dialogClose = view.findViewById(R.id.card_statement_user_selector_close_button);
        dialogClose.setOnClickListener(this);

        // OK ボタンイベント処理
        userSelectorOkButton = view.findViewById(R.id.card_statement_user_selector_ok_button);
        // The OK button is also handed to the adapter below.
        userSelectorOkButton.setOnClickListener(this);

        // RecyclerView定義
        userSelectorRecyclerView = view.findViewById(R.id.card_statement_user_selector_recycler_view);
        // A freshly inflated recycler view has no adapter, so this branch runs on every opening.
        if (userSelectorRecyclerView != null && userSelectorRecyclerView.getAdapter() == null) {
            userSelectorRecyclerView.setLayoutManager(createLayoutManager());
            userSelectorAdapter = new CardStatementUserSelectorAdapter(getHostActivity(), getRakutenApplication(), userSelectorOkButton);
            userSelectorRecyclerView.setAdapter(userSelectorAdapter);
        }

        // アラートダイアログ作成
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
        builder.setView(view);
        // Stored in a field so that the close and OK clicks in onClick can dismiss it.
        userSelectorDialog = builder.create();

        // アラートダイアログ表示
        userSelectorDialog.show();
    }

    /**
     * Lists the card logic's month labels in a dialog. Picking one blanks the screen, shows the
     * chosen label at once and asks the card logic to load that month by its index.
     */
    private void showMonthPicker() {
        final ListView listView = new ListView(getHostActivity());
        final List<String> dateList = getCardLogic().getMonthLabels();

        // Without month labels, no dialog opens.
        if (dateList == null) {
            return;
        }

        listView.setAdapter(new ArrayAdapter<>(
                getHostActivity(),
                android.R.layout.simple_list_item_1,
                dateList));
        // Turning off the scrolling cache keeps the default list rows drawn correctly over the
        // dialog background.
        listView.setScrollingCacheEnabled(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click's position is the index in the newest-first month labels, not a
                // calendar month.
                monthPickerDialog.dismiss();

                // 明細表示初期化
                resetStatementViews();

                // 選択した年月の表示
                showMonth(position);

                // スクロール状態の初期化
                resetScrollState();
                // カードロジックデータのクリア
                getCardLogic().clearLists();
                // A true return means a load started, so the loading layout is applied. The unlock
                // callback then arrives through cardListener, because 'this' here is the click
                // listener.
                if (getCardLogic().selectStatementMonth(cardListener, position)) {
                    showLoginState();
                }
            }
        });

        // A null listener on the cancel button still dismisses the dialog, as Android alert dialog
        // buttons do by default.
        monthPickerDialog = new AlertDialog.Builder(getHostActivity())
                .setTitle(getResources().getString(R.string.card_statement_list_available_year_month_dialog_title))
                .setPositiveButton(getResources().getString(R.string.card_statement_list_available_year_month_dialog_cancel_button_text), null)
                .setView(listView)
                .create();
        monthPickerDialog.show();
    }

    /**
     * Lazy getters from here down look a view up once and cache it. They return null when there is
     * no view yet, or after onDestroyView has cleared the field and getView() is null.
     */
    private TextView getDateLabel() {
        if (dateLabel == null && getView() != null) {
            dateLabel = (TextView) getView().findViewById(R.id.card_statement_date_label);
        }
        return dateLabel;
    }

    private View getCalendarHeader() {
        if (calendarHeaderView == null && getView() != null) {
            calendarHeaderView = getView().findViewById(R.id.card_statement_calendar_header_area);
        }
        return calendarHeaderView;
    }

    private TextView getDivisionLabel() {
        if (divisionLabel == null && getView() != null) {
            divisionLabel = (TextView) getView().findViewById(R.id.card_statement_division_label);
        }
        return divisionLabel;
    }

    private TextView getAmountLabel() {
        if (amountLabel == null && getView() != null) {
            amountLabel = (TextView) getView().findViewById(R.id.card_statement_amount_label);
        }
        return amountLabel;
    }

    private TextView getNote1Label() {
        if (note1Label == null && getView() != null) {
            note1Label = (TextView) getView().findViewById(R.id.card_statement_note1_label);
        }
        return note1Label;
    }

    private TextView getNote2Label() {
        if (note2Label == null && getView() != null) {
            note2Label = (TextView) getView().findViewById(R.id.card_statement_note2_label);
        }
        return note2Label;
    }

    /**
     * On first lookup it also sets the button's text, and every call makes sure the new-mark
     * layout is cached, because updateNewMarkVisibility reads that field directly.
     */
    private View getSummaryButton() {
        if (summaryButton == null && getView() != null) {
            summaryButton = getView().findViewById(R.id.card_statement_summary_button);
            TextView textView = summaryButton.findViewById(R.id.card_statement_menu_button_text);
            textView.setText(R.string.card_statement_summary_banner_button);
        }

        // Run even when the button is already cached, so updateNewMarkFlag can rely on this call
        // to fill summaryNewMarkLayout.
        getSummaryMarkLayout();
        return summaryButton;
    }

    /**
     * The household button's text, icon and red tint are set once, on the first lookup; later tint
     * changes come from updateHouseholdButton.
     */
    private View getHouseholdButton() {
        if (householdButtonView == null && getView() != null) {
            ImageView iconView;
            TextView textView;
            householdButtonView = getView().findViewById(R.id.household_account_book_button);
            textView = householdButtonView.findViewById(R.id.card_statement_menu_button_text);
            iconView = householdButtonView.findViewById(R.id.card_statement_menu_button_image);
            textView.setText(R.string.home_hha_link_label);
            iconView.setImageResource(R.drawable.icon_hha);
            iconView.setImageTintList(ContextCompat.getColorStateList(context,R.color.common_tint_red));
        }
        return householdButtonView;
    }

    private View getSummaryMarkLayout() {
        if (summaryNewMarkLayout == null && getView() != null) {
            summaryNewMarkLayout = (LinearLayout) getView().findViewById(R.id.card_statement_summary_button_new_mark_icon_layout);
        }
        return summaryNewMarkLayout;
    }

    /**
     * The save button is made from another library's layout, so its text and image are found with
     * ids from that library's R class.
     */
    private View getSaveButton() {
        if (saveButtonView == null && getView() != null) {
            ImageView iconView;
            TextView textView;
            saveButtonView = getView().findViewById(R.id.save_household_statement_button);
            textView = saveButtonView.findViewById(jp.co.valvilio.sdtd.pointcard.sdk.R.id.text);
            iconView = saveButtonView.findViewById(jp.co.valvilio.sdtd.pointcard.sdk.R.id.image);
            textView.setText(R.string.card_statement_save_button_text);
            iconView.setImageResource(R.drawable.icon_save);
        }
        return saveButtonView;
    }

    private View getSortButton() {
        if (sortButtonView == null && getView() != null) {
            sortButtonView = getView().findViewById(R.id.sort_button);
        }
        return sortButtonView;
    }

    /**
     * Found inside the sort button rather than from the root view.
     */
    private TextView getSortButtonLabel() {
        if (sortButtonLabel == null && getSortButton() != null) {
            sortButtonLabel = (TextView) getSortButton().findViewById(R.id.sort_button_label);
        }
        return sortButtonLabel;
    }

    private View getRefreshButton() {
        if (refreshButtonView == null && getView() != null) {
            refreshButtonView = getView().findViewById(R.id.refresh_button);
        }
        return refreshButtonView;
    }

    /**
     * The revolving button gets its text, wallet icon and red tint only on the first lookup.
     */
    private View getRevolvingButton() {
        if (revolvingButtonView == null && getView() != null) {
            ImageView iconView;
            TextView textView;
            revolvingButtonView = getView().findViewById(R.id.revolving_payment_change_button);
            textView = revolvingButtonView.findViewById(R.id.card_statement_menu_button_text);
            iconView = revolvingButtonView.findViewById(R.id.card_statement_menu_button_image);
            textView.setText(R.string.card_statement_revolving_button_text);
            iconView.setImageResource(R.drawable.icon_wallet);
            iconView.setImageTintList(ContextCompat.getColorStateList(context, R.color.common_tint_red));
        }
        return revolvingButtonView;
    }

    private View getUserSelectorButtonView() {
        if (userSelectorButtonView == null && getView() != null) {
            userSelectorButtonView = getView().findViewById(R.id.card_statement_list_childlayout_login_button_user_selector);
        }
        return userSelectorButtonView;
    }

    /**
     * Found inside the card-selection button rather than from the root view.
     */
    private TextView getUserSelectorLabel() {
        if (userSelectorButtonLabel == null && getUserSelectorButtonView() != null) {
            userSelectorButtonLabel = (TextView) getUserSelectorButtonView().findViewById(R.id.card_statement_user_selector_button_label);
        }
        return userSelectorButtonLabel;
    }

    private ListView getStatementListView() {
        if (statementList == null && getView() != null) {
            statementList = (ListView) getView().findViewById(R.id.statement_list);
        }
        return statementList;
    }

    private TextView getNoDataLabel() {
        if (noDataLabel == null && getView() != null) {
            noDataLabel = (TextView) getView().findViewById(R.id.card_statement_no_data_string);
        }
        return noDataLabel;
    }

    private View getMenuArea() {
        if (menuAreaView == null && getView() != null) {
            menuAreaView = getView().findViewById(R.id.card_statement_menu_area);
        }
        return menuAreaView;
    }

    private View getPointPayButton() {
        if (pointPayButtonView == null && getView() != null) {
            pointPayButtonView = getView().findViewById(R.id.point_pay_button);
        }
        return pointPayButtonView;
    }

    private View getLoadingLabel() {
        if (loadingLabel == null && getView() != null) {
            loadingLabel = getView().findViewById(R.id.card_statement_loading_label);
        }
        return loadingLabel;
    }

    private View getPrevButton() {
        if (prevButton == null && getView() != null) {
            prevButton = getView().findViewById(R.id.card_statement_prev_button);
        }
        return prevButton;
    }

    // 前の月用のテキストのView
    private TextView getPrevLabel() {
        if (prevButtonLabel == null && getView() != null) {
            prevButtonLabel = getView().findViewById(R.id.card_statement_prev_button_label);
        }
        return prevButtonLabel;
    }

    // 次の月用のテキストのView
    private TextView getNextLabel() {
        if (nextButtonLabel == null && getView() != null) {
            nextButtonLabel = getView().findViewById(R.id.card_statement_next_button_label);
        }
        return nextButtonLabel;
    }

    private View getNextButton() {
        if (nextButton == null && getView() != null) {
            nextButton = getView().findViewById(R.id.card_statement_next_button);
        }
        return nextButton;
    }

    private TextView getMessageLabel() {
        if (messageLabel == null && getView() != null) {
            messageLabel = (TextView) getView().findViewById(R.id.card_statement_message_label);
        }
        return messageLabel;
    }

    private View getDateButtonView() {
        if (dateButton == null && getView() != null) {
            dateButton = getView().findViewById(R.id.card_statement_date_button);
        }
        return dateButton;
    }

    private View getLoginFrame() {
        if (loginFrame == null && getView() != null) {
            loginFrame = getView().findViewById(R.id.card_login_frame);
        }
        return loginFrame;
    }

    //-------------------------------------
    // ステータスエリア
    //-------------------------------------

    private LinearLayout getStatusAreaView() {
        // Status-area getters, used by the header animations in onOffsetChanged and by the scroll
        // state methods.
        if (statusAreaView == null && getView() != null) {
            statusAreaView = getView().findViewById(R.id.card_statement_status_area);
        }
        return statusAreaView;
    }

    private View getBottomLineView() {
        if (bottomLineView == null && getView() != null) {
            bottomLineView = getView().findViewById(R.id.card_statement_status_area_bottom_line);
        }
        return bottomLineView;
    }

    private CardStatementNestedListView getNestedList() {
        if (nestedListView == null && getView() != null) {
            nestedListView = getView().findViewById(R.id.nested_scroll_view);
        }
        return nestedListView;
    }

    private AppBarLayout getAppBar() {
        if (appBarLayout == null && getView() != null) {
            appBarLayout = getView().findViewById(R.id.card_statement_appbar);
        }
        return appBarLayout;
    }

    private LinearLayout getStatusArea1stRowView() {
        if (statusArea1stRowView == null && getView() != null) {
            statusArea1stRowView = getView().findViewById(R.id.card_statement_status_area_1st_row);
        }
        return statusArea1stRowView;
    }

    private LinearLayout getStatusArea3rdRowView() {
        if (statusArea3rdRowView == null && getView() != null) {
            statusArea3rdRowView = getView().findViewById(R.id.card_statement_status_area_3rd_row);
        }
        return statusArea3rdRowView;
    }


    /**
     * With no current statement, the button is left as it is. A family card whose red menu would
     * be empty hides it; any other card shows it.
     */
    private void updateRedMenuVisibility() {
        final CardStatement s = getCardLogic().getCurrentStatementData();
        if (s == null) {
            return;
        }
        // hasStatementItems builds the full red-menu list from the buttons' current enabled states
        // to decide this.
        if ((s.getStatementDivision() == FixedStatus.FAMILY) && !hasStatementItems()) {
            // 家族カードでメニュー項目が無い場合は非表示
            hideRedMenuButton();
        } else {
            getRedMenuButton().setVisibility(View.VISIBLE);
        }
    }

    private void saveScrollState() {
        savedScrollPosition = getStatementListView().getFirstVisiblePosition();
        // The first child's top is its pixel offset and is negative when that row is partly
        // scrolled off. With no children, the previous offset is kept.
        View view = getStatementListView().getChildAt(0);
        if (view != null) {
            savedScrollOffset = view.getTop();
        }
        // isAppBarCollapsed is true in the full-height layout, so the value copies straight into
        // savedAppBarExpanded.
        savedAppBarExpanded = isAppBarCollapsed;
    }

    /**
     * Returns the list to its saved row and offset and sets the app bar to the saved state. The
     * red menu is hidden when expanded, or shown from the statement when compact.
     */
    private void restoreScrollState() {
        getStatementListView().setSelectionFromTop(savedScrollPosition, savedScrollOffset);
        getAppBar().setExpanded(savedAppBarExpanded);
        if (savedAppBarExpanded) {
            hideRedMenuButton();
        } else {
            updateRedMenuVisibility();
        }
    }

    /**
     * Used before month changes, so a new month starts at its first row with the header expanded.
     */
    private void resetScrollState() {
        savedScrollPosition = 0;
        savedScrollOffset = 0;
        savedAppBarExpanded = true;
        getAppBar().setExpanded(true);
    }

    private View getRedMenuButton() {

        if (redMenuButton == null && getView() != null) {
            redMenuButton = getView().findViewById(R.id.red_menu_button);
        }
        return redMenuButton;
    }
    private void hideRedMenuButton() {
        getRedMenuButton().setVisibility(View.GONE);
    }

    // 請求区分の表記を更新
    private void updateMessage(CardStatement statementData) {
        // Applies the division name and status to the division label. A fixed result can still
        // disable summary or add the family note; an unfixed result leaves only refresh enabled.
        if (getView() == null) {
            return;
        }

        String statement = statementData.getStatementDivisionName();
        FixedStatus statementEnum = statementData.getStatementDivision();

        // StatementDivisionBinder sets the label from the name and status and returns whether the
        // division counts as fixed, which decides the rest of this method.
        boolean fixed = StatementDivisionBinder.applyToTextView(getDivisionLabel(), statement, statementEnum);

        if (fixed) {
            // A fixed division without summary data cannot open the summary, even though
            // applyStatement may have enabled it.
            if (statementData.getSummaryData() == null) {
                // サマリボタンのタップ不可
                setMenuButtonEnabled(getSummaryButton(),false);
            }

            // 家族カードの場合のみ表記を追加
            if (statementEnum == FixedStatus.FAMILY) {
                // The family note replaces whatever applyFamilyStatus hid, and is set to black
                // because the second note's default colour is red.
                getNote2Label().setVisibility(View.VISIBLE);
                getNote2Label().setText(getString(R.string.card_statement_total_amount_description_family));
                getNote2Label().setTextColor(ContextCompat.getColor(getHostActivity(), R.color.rc_black_1));
            }
        } else {
            // リロードボタンのみ有効にする
            setMenuEnabledStates(false, false, false, true, false);
        }
    }

    /**
     * Loading表記の表示
     */
    private void showLoadingMessage(@StringRes int messageId) {
        // The loading label is a TextView in the layout, so the cast holds. A text id of 0 clears
        // it and enables the menu area; any other id disables the menu area and shows the text.
        TextView label = (TextView) getLoadingLabel();
        if (messageId == 0) {
            label.setText(null);

            // Enable menu area.
            setMenuAreaEnabled(true);
        } else {
            setMenuAreaEnabled(false);

            label.setText(messageId);
        }
    }

    /**
     * Display status message on screen. Passing 0 clears the message.
     */
    private void showStatusMessage(@StringRes int messageId) {
        // A text id of 0 clears the message and enables the menu area. Any other id also disables
        // summary and the menu area, and sizes the text.
        TextView label = getMessageLabel();
        if (messageId == 0) {
            label.setText(null);

            // Enable menu area.
            setMenuAreaEnabled(true);
        } else {
            setMenuButtonEnabled(getSummaryButton(), false);
            setMenuAreaEnabled(false);

            // メッセージに応じて余白と文字サイズを切り替える
            int topMarginRes;
            int textSizeRes;
            // The no-data message spans more lines, so it gets the multi-line top margin and the
            // smaller text size; any other message uses the single-line values.
            if (messageId == R.string.card_statement_no_data_label) {

                topMarginRes = R.dimen.card_statement_multi_line_status_top_margin;
                textSizeRes = R.dimen.card_statement_status_text_size_small;

            } else {
                topMarginRes = R.dimen.card_statement_single_line_status_top_margin;
                textSizeRes = R.dimen.card_statement_status_text_size;
            }

            ViewUtil.setTopMarginRes(label, topMarginRes);
            // The dimension is already in pixels, so the text size is set in pixel units rather
            // than scaled again.
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSizeRes));
            label.setText(messageId);
        }
    }

    /**
     * The summary opens only when both the statement and the month summary exist, the same
     * condition applyStatement uses to enable the button.
     */
    private void openSummary() {
        if (getCardLogic().getCurrentStatementData() != null && getCardLogic().getSelectedMonthSummary() != null) {
            application.getFirebaseAnalyticsTracker().setEntrySource(AnalyticsConstants.EntrySource.STATEMENT_SUMMARY);
            // サマリー画面へ遷移
            getHostActivity().openActivity(CardJalroToSpActivity.class);
        }
    }

    /**
     * Payment-account registration goes through the identity check with the URL in pendingToken
     * and rawAdekey set to false.
     */
    private void openPaymentAccount() {
        pendingToken = BelrifenUrlBuilder.getRedMenuBankRegistrationUrl();
        LoginRequiredAction.execute(getHostActivity(), getRakutenApplication(), pendingToken, false, this);
    }

    private void openHousehold() {
        // 家計簿画面を開く
        openScreen(HhaRootSpActivity.class);
    }

    /**
     * Saves the month to the household book; the result comes back through this fragment as
     * callback.
     */
    private void saveHousehold() {
        getHostActivity().hideProgress();
        // 家計簿への明細保存処理
        getCardLogic().requestHouseholdSaveAll(this);
    }

    /**
     * Point pay from the menu bar uses the point-pay URL; the red-menu version uses its own URL
     * but the same identity check.
     */
    private void openPointPay() {
        pendingToken = BelrifenUrlBuilder.getPointPayUrl();
        // 本人認証
        LoginRequiredAction.execute(getHostActivity(), getRakutenApplication(), pendingToken, false, this);
    }

    private void openPointPayRedeem() {
        pendingToken = BelrifenUrlBuilder.getRedMenuPointPayUrl();
        // 本人認証
        LoginRequiredAction.execute(getHostActivity(), getRakutenApplication(), pendingToken, false, this);
    }

    /**
     * Opened directly, without the family-card check that onCardSelected makes.
     */
    private void openRevolvingHub() {
        getHostActivity().openActivity(RevolvingHubActivity.class);
    }

    private void openChangeInstallment() {
        // 分割払い画面へ遷移
        openScreen(ChangeInstallmentFromStatementListWebViewActivity.class);
    }

    private void onNextClicked() {
        moveToNextMonth();
    }

    private void onPrevClicked() {
        moveToPreviousMonth();
    }

    /**
     * Pages to the next older month. With a month selected, it blanks the screen, clears the card
     * logic's lists, asks for the previous month and shows that month's label while it loads.
     * Without one, it defers the move and reloads everything.
     */
    private void moveToPreviousMonth() {
        // 前月へ移動
        resetScrollState();

        // The scroll state was reset above whichever branch runs.
        if (getCardLogic().hasSelectedMonth()) {
            pendingNavigation = null;
            resetStatementViews();
            getCardLogic().clearLists();

            // A true return means a load started, so the loading layout is applied.
            if (getCardLogic().requestPreviousMonth(this)) {
                showLoginState();
            }

            // The position is read after the request call, so the header shows the month being
            // loaded rather than the one being left.
            showMonth(getCardLogic().getStatementPosition());
        } else {
            LogFacade.warnTagged(getClass().getSimpleName(), "Current statement is missing.  Reload statements from server.");
            // onCardUnlocked replays this move after reloadAll, then clears the field.
            pendingNavigation = MonthNavigation.NAVIGATE_PREV_MONTH;
            reloadAll();
        }
    }

    /**
     * Mirror of moveToPreviousMonth for the next newer month, with the same deferral when no month
     * is selected.
     */
    private void moveToNextMonth() {
        // 翌月へ移動
        resetScrollState();
        if (getCardLogic().hasSelectedMonth()) {
            pendingNavigation = null;
            resetStatementViews();
            getCardLogic().clearLists();

            if (getCardLogic().requestNextMonth(this)) {
                showLoginState();
            }

            showMonth(getCardLogic().getStatementPosition());
        } else {
            LogFacade.warnTagged(getClass().getSimpleName(), "Current statement is missing.  Reload statements from server.");
            // Deferred like the previous-month case and replayed by onCardUnlocked.
            pendingNavigation = MonthNavigation.NAVIGATE_NEXT_MONTH;
            reloadAll();
        }
    }

    private void openMessageBox() {
        getRatService().trackEvent(AnalyticsConstants.AnalyticsEvent.statementMessageBox.getValue(), AnalyticsCategory.statement);
        application.getFirebaseAnalyticsTracker().logStatementMessageBox();
        getHostActivity().pushActivity(MessageboxListSpWebActivity.class);
    }

    private void openMessageBoxDelayed() {
        // Opening is delayed by 1000 ms, and the host activity is read again when the task runs.
        // The push's screen is opened past the screens' 500 ms start guard, which counts from the
        // tab screen's own opening (under a test's looper the delay takes no real time).
        DelayedTask.scheduleDelayed(1000L, new Runnable() {
            @Override
            public void run() {
                getHostActivity().resetTimer();
                getHostActivity().pushActivity(MessageboxListSpWebActivity.class);
            }
        });
    }

    /**
     * The point screen opens after the same 1000 ms delay as the message box, but without
     * resetting the host's timer.
     */
    private void openMynuPointDelayed() {
        DelayedTask.scheduleDelayed(1000L, new Runnable() {
            @Override
            public void run() {
                getHostActivity().pushActivity(MynuPointSecondWebView.class);
            }
        });
    }

    /**
     * Stores the tapped row on the card logic for the detail screen, records the open and sets the
     * analytics entry source before pushing the detail activity. onResume clears the row again.
     */
    private void openStatementDetail(UsageDetail statement) {
        // 明細情報保存
        getCardLogic().setSelectedStatement(statement);
        getCardLogic().recordOpen();
        application.getFirebaseAnalyticsTracker().setEntrySource(AnalyticsConstants.EntrySource.STATEMENT_DETAIL);
        // 利用明細詳細画面へ遷移
        getHostActivity().pushActivity(CardStatementDetailSpActivity.class);
    }

    /**
     * Reloads all statements: blank the controls, switch to the loading layout, then let the card
     * logic refetch. The result arrives in onCardUnlocked.
     */
    private void reloadAll() {
        // 初期化
        resetStatementViews();

        showLoginState();

        // This fragment is the callback, so a deferred month move is replayed when the result
        // arrives.
        getCardLogic().refreshStatements(this);
    }

    /**
     * Reloads only the selected month. The reloading text is set after showLoginState, so it
     * replaces the loading layout's default text and the menu area stays disabled until the
     * result.
     */
    private void reloadStatement() {
        // 初期化
        resetStatementViews();

        showLoginState();

        // 利用明細の再取得
        getCardLogic().reloadSelectedMonth(this);

        // ステータスをリロード中に設定
        showLoadingMessage(R.string.card_statement_reloading_text);
    }

    private void trackStatementMonth() {
        // The analytics screen name is a format template filled with the saved year-month.
        trackScreen(String.format(AnalyticsEvent2.statementYYYYMM.getValue(),statementMonth), AnalyticsCategory.statement);
    }

    private void trackStatementScreen() {
        application.getFirebaseAnalyticsTracker().setEntrySource(AnalyticsConstants.EntrySource.STATEMENT_LIST);
        // Resets the entry source and starts CardStatusHandler with this fragment.
        CardStatusHandler.start(this);
    }

    // 選択した年月の表示
    private void showMonth(int month) {
        // The month argument is an index into the newest-first labels. Nothing changes when there
        // are no labels.
        List<String> monthLabels = getCardLogic().getMonthLabels();
        if (monthLabels == null) {
            return;
        }
        // The date label and paging labels are set at once, before the load finishes.
        getDateLabel().setText(monthLabels.get(month));

        updatePrevButton(month);
        updateNextButton(month);
    }

    /**
     * Reads the new-summary flag from the card logic's data helper during onCardUnlocked.
     * applyStatement shows it later, after banners.
     */
    private void updateNewMarkFlag() {
        if (getCardLogic().getDataHelper().hasNewSummary()) {
            summaryNewMark = true;
        } else {
            summaryNewMark =false;
        }
        // Makes sure summaryNewMarkLayout is cached before updateNewMarkVisibility uses it
        // directly.
        getSummaryButton();
    }

    /**
     * Reads the cached layout field directly, so getSummaryButton must have run before.
     */
    private void updateNewMarkVisibility() {
        if (summaryNewMark) {
            summaryNewMarkLayout.setVisibility(View.VISIBLE);
        } else {
            summaryNewMarkLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Opens the red menu as a list dialog whose items mirror the menu bar's current enabled
     * states, plus cash advance and payment account for non-family cards. A tap dismisses the
     * dialog and dispatches on the item's menu type.
     */
    private void showRedMenu() {
        trackEvent(AnalyticsEvent2.statementMenu, AnalyticsCategory.statement);
        getRatService().trackEvent(AnalyticsConstants.AnalyticsEvent.statementRedCircleMenu.getValue(), AnalyticsCategory.statement);
        application.getFirebaseAnalyticsTracker().logStatementRedCircleMenu();

        // Items are built when the menu opens, so a button disabled by a load in progress drops
        // its entry.
        List<CardIconItem> menuItems = buildRedMenuItems();

        ListView listView = new ListView(getHostActivity());
        listView.setAdapter(
                new CardStatementRedMenuAdapter(getHostActivity(),
                        R.layout.card_statement_red_menu_item,
                        menuItems));
        listView.setScrollingCacheEnabled(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes before the action runs, so screens and presenters it opens are
                // not covered by it.
                redMenuDialog.dismiss();
                final CardIconItem cardIcon = (CardIconItem) parent.getItemAtPosition(position);
                switch (cardIcon.getMenuType()) {
                    case CARD_STATEMENT_SUMMARY: {
                        getRatService().trackEvent(AnalyticsConstants.AnalyticsEvent.statementMenuJalroTo.getValue(), AnalyticsCategory.statement);
                        getRakutenApplication().getFirebaseAnalyticsTracker().logStatementMenuJalroTo();
                        openSummary();
                    }
                    break;
                    case CHANGE_REVOLVING:
                        // リボ一覧画面を開く
                        getRatService().trackEvent(AnalyticsConstants.AnalyticsEvent.statementMenuAtoRevolving.getValue(), AnalyticsCategory.statement);
                        getRakutenApplication().getFirebaseAnalyticsTracker().logStatementMenuAtoRevolving();
                        openScreen(RevolvingListSpActivity.class);
                        break;
                    case POINT_PAY: {
                        openPointPayRedeem();
                    }
                    break;
                    case CHANGE_INSTALLMENT: {
                        application.getFirebaseAnalyticsTracker().logInstallmentsClick(AnalyticsConstants.EntrySource.STATEMENT_RED_MENU);
                        openChangeInstallment();
                    }
                    break;
                    case SAVE_HOUSEHOLD_STATEMENT:
                        // 家計簿への保存
                        getRatService().trackEvent(AnalyticsConstants.AnalyticsEvent.statementMenuHouseholdImport.getValue(), AnalyticsCategory.statement);
                        getRakutenApplication().getFirebaseAnalyticsTracker().logStatementMenuHouseholdImport();
                        saveHousehold();
                        break;
                    case CASH_ADVANCE:
                        getRatService().trackEvent(AnalyticsConstants.AnalyticsEvent.statementMenuBelnoNor.getValue(), AnalyticsCategory.statement);
                        getRakutenApplication().getFirebaseAnalyticsTracker().logStatementMenuBelnoNor();
                        application.getFirebaseAnalyticsTracker().setEntrySource(AnalyticsConstants.EntrySource.STATEMENT_LIST);
                        // Cash advance goes through DetailPresenter with REQUEST_SECOND_PASSWORD;
                        // showRetryDialog then opens the application screen.
                        requestAuthentication();
                        break;
                    case LIMIT_AUTOMATIC_REVOLVING: {
                        getRatService().trackEvent(AnalyticsConstants.AnalyticsEvent.statementMenuMiteVan.getValue(), AnalyticsCategory.statement);
                        getRakutenApplication().getFirebaseAnalyticsTracker().logStatementMenuMiteVan();
                        // The limit item launches RevolvingPatternPresenter, which calls back
                        // openMiteVanEntry or openMiteVanExit.
                        openLimitDialog();
                    }
                    break;
                    case PAYMENT_ACCOUNT: {
                        openPaymentAccount();
                    }
                    break;
                    default:
                        break;
            }
        }
        });

        // The cancel button has a null listener, which only dismisses the dialog.
        redMenuDialog = new AlertDialog.Builder(getHostActivity())
                .setPositiveButton(getResources().getString(R.string.common_cancel), null)
                .setView(listView)
                .create();
        redMenuDialog.show();
    }


    /**
     * DetailView callback from DetailPresenter: opens the cash-advance application screen.
     */
    @Override
    public void showRetryDialog() {
        // キャッシング申込画面へ遷移
        openScreen(CashAdvanceApplySpActivity.class);
    }

    /**
     * Each factory below pairs a menu type with its label and icon resources; buildRedMenuItems
     * decides which of them appear.
     */
    private CardIconItem createPointPayItem() {
        return new CardIconItem(
                context,CardMenuType.POINT_PAY,R.string.card_statement_red_menu_point_pay_button_text, R.drawable.menu_icon_point_default);
    }

    private CardIconItem createRevolvingItem() {
        return new CardIconItem(
                context,CardMenuType.CHANGE_REVOLVING,R.string.card_statement_red_menu_change_revolving_button_text, R.drawable.icon_revo);
    }

    private CardIconItem createInstallmentItem() {
        return new CardIconItem(
                context,CardMenuType.CHANGE_INSTALLMENT,R.string.card_statement_red_menu_change_installment_button_text, R.drawable.icon_installments);
    }

    private CardIconItem createMiteVanItem() {
        return new CardIconItem(
                context,CardMenuType.LIMIT_AUTOMATIC_REVOLVING,R.string.card_statement_red_menu_limit_automatic_revolving_button_text, R.drawable.icon_autorevo);
    }

    private CardIconItem createSummaryItem() {
        return new CardIconItem(
                context,CardMenuType.CARD_STATEMENT_SUMMARY,R.string.card_statement_red_menu_summary_button_text, R.drawable.menu_icon_summary_default);
    }

    private CardIconItem createPaymentAccountItem() {
        return new CardIconItem(
                context,CardMenuType.PAYMENT_ACCOUNT,R.string.card_statement_red_menu_payment_account_button_text, R.drawable.menu_icon_payment_account);
    }

    private CardIconItem createSaveItem() {
        return new CardIconItem(
                context,CardMenuType.SAVE_HOUSEHOLD_STATEMENT,R.string.card_statement_red_menu_save_button_text, R.drawable.menu_icon_save_default);
    }

    private CardIconItem createCashAdvanceItem() {
        return new CardIconItem(
                context,CardMenuType.CASH_ADVANCE,R.string.card_statement_red_menu_cash_advance_button_text, R.drawable.menu_icon_cash_advance);
    }

    /**
     * Launched again from onActivityResult whenever the limit flow returns RESULT_OK.
     */
    private void openLimitDialog() {
        RevolvingPatternPresenter.launch(getHostActivity(), getRakutenApplication(), this, REQUEST_LIMIT_REVOLVING);
    }

    /**
     * Order: point pay; revolving, installment and limit together when revolving is enabled; save;
     * summary; then cash advance and payment account for any card that is not a family card.
     * Example: a family card with every button disabled gives an empty list.
     */
    private List<CardIconItem> buildRedMenuItems() {
        List<CardIconItem> items = new ArrayList<>();
        // Enabled only for the primary card's latest month, by updatePointPayVisibility.
        if (getPointPayButton().isEnabled()) {
            items.add(createPointPayItem());
        }
        // Revolving, installments and automatic limit share the revolving button's enabled state.
        if (getRevolvingButton().isEnabled()) {
            items.add(createRevolvingItem());
            items.add(createInstallmentItem());
            items.add(createMiteVanItem());
        }
        if (getSaveButton().isEnabled()) {
            items.add(createSaveItem());
        }
        if (getSummaryButton().isEnabled()) {
            items.add(createSummaryItem());
        }
        // The current statement is read without a null check; updateRedMenuVisibility returns
        // earlier when it is null.
        if(getCardLogic().getCurrentStatementData().getStatementDivision()!=FixedStatus.FAMILY) {
            items.add(createCashAdvanceItem());
            items.add(createPaymentAccountItem());
        }
        return items;
    }

    /**
     * Builds the full red-menu list only to test whether it would be empty.
     */
    private boolean hasStatementItems() {
        return !buildRedMenuItems().isEmpty();
    }

    /**
     * The second-password flow reports back through onActivityResult with REQUEST_SECOND_PASSWORD.
     */
    private void requestAuthentication() {
        DetailPresenter.launch(getHostActivity(),getRakutenApplication(),this, REQUEST_SECOND_PASSWORD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host activity gets first claim on every result; if it handles one, nothing below
        // runs, so pendingToken is kept.
        if (getHostActivity().handlePendingResult(requestCode, resultCode)) {
            //--------------------------------------------------
            // Error handled.
            //--------------------------------------------------
            return;
        }

        // Returning successfully from second-password entry restarts the cash-advance flow.
        if (requestCode == REQUEST_SECOND_PASSWORD && resultCode == Activity.RESULT_OK) {
            requestAuthentication();
        }
        if (requestCode == REQUEST_LIMIT_REVOLVING && resultCode == Activity.RESULT_OK) {
            openLimitDialog();
        }
        // A successful login with a pending link builds the link message through
        // LoginRequiredAction and opens it through onFailure, which clears pendingToken.
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK && pendingToken != null) {
            onFailure(LoginRequiredAction.buildMessage(getRakutenApplication(), pendingToken, false), false);
        } else {
            // Every other result, the two handled above included, drops the pending link.
            pendingToken = null;
        }
        // The base class sees the result after this fragment's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 選択中カード数の設定処理
    private void updateCurrentIndex() {
        // Counts the selected cards for the selection button's label. With no saved selection the
        // count is 0.
        int iSelectedCount = 0;
        if (!CollectionUtils.isEmpty(getCardLogic().getStatementListItems())) {
            // The first row is the select-all row, so when it is selected every card row counts:
            // size minus one. Four rows with select-all on give 3.
            if (getCardLogic().getStatementListItems().get(0).isSelected()) {
                iSelectedCount = getCardLogic().getStatementListItems().size() - 1;
            } else {
                // Otherwise each selected row counts. All off, person on, family on, ETC off gives
                // 2.
                for (CardStatementUserItem selectedRow : getCardLogic().getStatementListItems()) {
                    if (selectedRow.isSelected()) {
                        iSelectedCount++;
                    }
                }
            }
        }
        // The count is stored on the card logic, where updateUserSelectorButton reads it.
        getCardLogic().setStatementIndex(iSelectedCount);
    }


    /**
     * Returns the details unchanged when there are none, when no selection is saved, or when
     * select-all is on; otherwise keeps only the rows of the selected cards.
     */
    private List<UsageDetail> filterStatements(List<UsageDetail> statements) {
        if (statements == null || statements.isEmpty() ||
                getCardLogic().getStatementListItems() == null || CollectionUtils.isEmpty(getCardLogic().getStatementListItems()) ||
                getCardLogic().getStatementListItems().size() == 0) {
            return statements;
        }

        final CardStatementUserItem firstUser = getCardLogic().getStatementListItems().get(0);
        // Only a selected select-all row skips filtering; any other first row filters row by row.
        if (firstUser != null && firstUser.getCellType() == CardStatementUserItem.CellType.SELECT_ALL && firstUser.isSelected()) {
            return statements;
        } else {
            return filterByCardSelection(statements);
        }
    }

    /**
     * Keeps details whose used-card index matches a selected card row's user id, cloning each kept
     * detail, so the statement's own objects are not shared with the filtered list.
     */
    private List<UsageDetail> filterByCardSelection(List<UsageDetail> srcList) {
        List<UsageDetail> filteredList = new ArrayList<>();

        for (UsageDetail statement : srcList) {
            // Details without a used-card index are always dropped once a filter applies.
            if (!StringUtils.isEmpty(statement.getUsedCardIndex()) && hasSelectedCard(statement.getUsedCardIndex())) {
                filteredList.add(statement.clone());
            }
        }
        return filteredList;
    }

    /**
     * Only person, family-card and ETC-card rows can match; the select-all row is skipped whatever
     * its state. An empty index or an empty selection gives false.
     */
    private boolean hasSelectedCard(String userIndex) {
        if (getCardLogic().getStatementListItems() == null || CollectionUtils.isEmpty(getCardLogic().getStatementListItems()) ||
                getCardLogic().getStatementListItems().size() == 0 || StringUtils.isEmpty(userIndex)) {
            return false;
        } else {
            for (CardStatementUserItem userItem : getCardLogic().getStatementListItems()) {
                // Matching compares the row's user id with the detail's card index, both set from
                // the used card's index in buildUserSelectorItems.
                if ((userItem.getCellType() == CardStatementUserItem.CellType.FAMILY_CARD ||
                        userItem.getCellType() == CardStatementUserItem.CellType.ETC_CARD ||
                        userItem.getCellType() == CardStatementUserItem.CellType.PERSON) &&
                        userItem.isSelected() &&
                        userItem.getUserId().equals(userIndex)) {
                    return true;
                }
            }
            return false;
        }
    }

    // カード選択ダイアログの項目作成
    private void buildUserSelectorItems() {
        // The working list is set to a new empty list and the count to 0 before anything else, so
        // an early return leaves both cleared.
        List<CardStatementUserItem> workRowList = new ArrayList<>();
        getCardLogic().setCardListItems(workRowList);
        getCardLogic().setStatementIndex(0);
        int iUserCount = 0;

        List<UsedCardInfo> userItems = getCardLogic().getStatementItems();
        // With one card or none, there is nothing to choose between, so no rows are made.
        if (CollectionUtils.isEmpty(userItems) || userItems.size() <= 1) {
            // カードが1枚以下の場合、カード項目を追加しない
            return;
        }

        // 最初のセットのみ
        if (CollectionUtils.isEmpty(getCardLogic().getStatementListItems())) {
            // 全選択状態
            CardStatementUserItem selectAllItem = new CardStatementUserItem();
            // Rows are made only while no selection is saved; with a saved selection the working
            // list stays empty here, and showUserSelector clones the saved rows instead.
            selectAllItem.setCellType(CardStatementUserItem.CellType.SELECT_ALL);
            selectAllItem.setCardName(ResourceUtils.getString2(
                    getHostActivity(),
                    R.string.card_statement_user_selector_button_selection_all_text));
            // The select-all row takes position 0 and starts selected, so a new selector shows
            // every card.
            selectAllItem.setPosition(0);
            selectAllItem.setSelected(true);
            workRowList.add(selectAllItem);

            // Card rows take positions from 1 upward in the used-card list's order, and every row
            // starts selected.
            int beginIndex = 0;
            for (UsedCardInfo user : userItems) {
                iUserCount++;
                CardStatementUserItem item = new CardStatementUserItem();
                item.setUserId(user.getIndex());
                item.setUserName(user.getCardDivision());

                beginIndex++;
                // The position grows for every used card, including those whose division matches
                // none of the three codes; such cards get no row, so positions can skip.
                item.setPosition(beginIndex);

                item.setSelected(true);

                // The owner's card becomes the person row, with the fixed person label.
                if (AppConstants.CardHolderType.OWN.getCode().equals(user.getCardDivision())) {
                    //-------------------------------------------
                    // 本会員
                    //-------------------------------------------
                    item.setCardName(ResourceUtils.getString2(
                            getHostActivity(),
                            R.string.card_statement_user_selector_button_selection_person_text));
                    item.setCellType(CardStatementUserItem.CellType.PERSON);
                    workRowList.add(item);
                } else if (AppConstants.CardHolderType.FAMILY.getCode().equals(user.getCardDivision()) ||
                        AppConstants.CardHolderType.ETC.getCode().equals(user.getCardDivision())) {
                    // Family and ETC rows show their used amount when one is given.
                    if (!StringUtils.isEmpty(user.getTotalUsedAmount())) {
                        //-------------------------------------------
                        // 家族会員またはETC
                        //-------------------------------------------
                        // 金額指定
                        String formatAmount = StringUtils.formatAmount(user.getTotalUsedAmount());
                        item.setTotalAmount(
                                ResourceUtils.getFormattedString(
                                        getHostActivity(),
                                        R.string.card_statement_user_selector_item_name_amount,
                                        formatAmount));
                    }

                    if (AppConstants.CardHolderType.FAMILY.getCode().equals(user.getCardDivision())) {
                        //-------------------------------------------
                        // 家族会員カード
                        //-------------------------------------------
                        item.setCellType(CardStatementUserItem.CellType.FAMILY_CARD);
                        // The card name is set only for digit strings of at least four characters,
                        // and its format takes the digit count first, then the digits.
                        if (!StringUtils.isEmpty(user.getCardDigit()) && user.getCardDigit().length() >= 4) {
                            item.setCardName(
                                    ResourceUtils.getFormattedString(
                                            getHostActivity(),
                                            R.string.card_statement_user_selector_button_selection_family_text,
                                            maskCardNumber(user.getCardDigit()),
                                            user.getCardDigit()));
                        }

                        if (!StringUtils.isEmpty(user.getUserName())) {
                            //-------------------------------------------
                            // 利用者名
                            //-------------------------------------------
                            item.setUsageName(
                                    ResourceUtils.getFormattedString(
                                            getHostActivity(),
                                            R.string.card_statement_user_selector_button_selection_family_name_text,
                                            user.getUserName()));
                        }
                    } else if (AppConstants.CardHolderType.ETC.getCode().equals(user.getCardDivision())) {
                        //-------------------------------------------
                        // ETC会員カード
                        //-------------------------------------------
                        item.setCellType(CardStatementUserItem.CellType.ETC_CARD);
                        if (!StringUtils.isEmpty(user.getCardDigit()) && user.getCardDigit().length() >= 4) {
                            item.setCardName(
                                    ResourceUtils.getFormattedString(
                                            getHostActivity(),
                                            R.string.card_statement_user_selector_button_selection_etc_card_text,
                                            maskCardNumber(user.getCardDigit()),
                                            user.getCardDigit()));
                        }
                    }
                    // Family and ETC rows are added here; the owner row was added in its own
                    // branch.
                    workRowList.add(item);
                }
            }
        }
        // A non-zero card count stores the same working list again.
        if (iUserCount > 0) {
            // ユーザーリストをセットする
            getCardLogic().setCardListItems(workRowList);
        }
    }

    // カード番号の桁数を返す
    private String maskCardNumber(String cardNumber) {
        // Returns the length of the digit string as text, for example "4" for "1234", or "0" for
        // null.
        return String.valueOf(cardNumber != null ? cardNumber.length() : 0);
    }

    /**
     * True only when there are at least two used cards and at least one of them is a family or ETC
     * card; two cards of any other divisions give false.
     */
    private boolean hasMultipleUsers() {
        if (getCardLogic().getStatementItems() == null || CollectionUtils.isEmpty(getCardLogic().getStatementItems()) ||
                getCardLogic().getStatementItems().size() <= 1) {
            return false;
        } else {
            for (UsedCardInfo user : getCardLogic().getStatementItems()) {
                // Each card's division is compared with equals on the value itself, so every used
                // card must carry a division.
                if (user.getCardDivision().equals(AppConstants.CardHolderType.FAMILY.getCode()) ||
                        user.getCardDivision().equals(AppConstants.CardHolderType.ETC.getCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    // 並び順選択ダイアログ
    private void showSortDialog() {

        // Each dialog entry carries its sort type and applies it when picked; the label comes from
        // the sort type's description resource.
        class SortItem extends DialogUtils.DialogAction2 {
            private final StatementSortType sort;

            SortItem(StatementSortType sort) {
                // No extra parameters are passed, so perform receives an empty array.
                super(sort.getDescriptionResId(), new Object[0]);
                this.sort = sort;
            }

            @Override
            public void perform(DialogInterface dialog, Object[] params) {
                applySort(sort);
            }
        }

        // Five sort choices plus a cancel button, and the dialog can be cancelled from outside.
        DialogUtils.showAlertDialog(getHostActivity(),
                R.string.card_statement_sort_title,
                0,
                true,
                DialogUtils.cancelButton,
                null,
                new SortItem(StatementSortType.DATE_DESCEND),
                new SortItem(StatementSortType.DATE_ASCEND),
                new SortItem(StatementSortType.AMOUNT_DESCEND),
                new SortItem(StatementSortType.AMOUNT_ASCEND),
                new SortItem(StatementSortType.MERCHANT_NAME));
        // Tracked when the dialog is shown, whether or not a sort is picked.
        trackEvent(AnalyticsEvent2.statementSort, AnalyticsCategory.statement);
    }

    /**
     * Blanks the controls, updates the sort label, stores the order on the card logic, then
     * replays the unlock callback with a NULL result code. The redraw takes the same path as
     * onResume's cached redraw and needs no new load.
     */
    private void applySort(StatementSortType sort) {
        // Sort order.
        resetStatementViews();
        getSortButtonLabel().setText(sort.getTitleResId());
        getCardLogic().setSortOrder(sort);
        onCardUnlocked(new ServiceErrorResult(ResultCode.NULL));
    }

    /**
     * Each call makes a new manager and keeps it in the field, because a RecyclerView's layout
     * manager cannot be shared between views.
     */
    private LinearLayoutManager createLayoutManager() {
        layoutManager = new LinearLayoutManager(getHostActivity());
        return layoutManager;
    }

    /**
     * Callbacks from the limit presenter, each opening its setting screen.
     */
    @Override
    public void openMiteVanEntry() {
        openScreen(MiteVanEntrySettingSpActivity.class);
    }

    @Override
    public void openMiteVanExit() {
        openScreen(MiteVanExitSettingSpActivity.class);
    }
}
