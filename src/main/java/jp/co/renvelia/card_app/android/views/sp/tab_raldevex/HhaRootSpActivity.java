package jp.co.renvelia.card_app.android.views.sp.tab_raldevex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.logic.LogicProvider;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.base.tab_raldevex.RaldeVexBaseFragment;
import jp.co.renvelia.card_app.android.views.common.PermissionRequester;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph.category.HhaCategoryGraphFragment;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph.payment.PaymentGraphFragment;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.amount.HhaInputAmountSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.receiptcamera.HhaReceiptCameraSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.monthlist.HhaListPopupMenu;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.monthlist.HhaMonthListSpFragment;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.tour.HhaTourDialogFragment;

/**
 * 家計簿のトップ画面. It hosts one of three screens at a time: the month list (SAVEMEISAI), the
 * category pie graph (PIE_GRAPH) and the payment bar graph (BAR_GRAPH). The hosted fragment registers
 * its listeners for the header buttons here.
 */
public class HhaRootSpActivity extends BaseActivity {

    /**
     * 表示中の画面の再読み込み要求を受ける.
     */
    public interface RefreshListener {
        void refresh();
    }

    /**
     * 家計簿トップから開く画面のリクエストコード. The ordinal is the request code.
     */
    public enum RequestCode {
        DEFAULT_CODE,
        ADD_MANUAL,
        ADD_RECEIPT,
        PREPARE_FOR_HHA_LIST,
        PREPARE_FOR_FAVORITE_LIST,
        PREPARE_FOR_CATEGORY_LIS,
        PREPARE_FOR_BUDGET_LIST,
        PREPARE_FOR_SPECIFIC_DATES
    }

    private AppScreen currentScreen = AppScreen.SAVEMEISAI;
    private RefreshListener refreshListener = null;
    private HhaListPopupMenu.OnPopupItemSelectedListener popupItemSelectedListener = null;
    private View.OnClickListener calendarClickListener = null;
    private View.OnClickListener monthlyClickListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hha_root_sp);
        setTitle(R.string.hha_root_title);
        // The book's top has no use for the header's right button (it would only close the book).
        setRightButtonsVisibility(View.GONE);

        findViewById(R.id.hha_root_list_tab).setOnClickListener(v -> showScreen(AppScreen.SAVEMEISAI));
        findViewById(R.id.hha_root_pie_tab).setOnClickListener(v -> showScreen(AppScreen.PIE_GRAPH));
        findViewById(R.id.hha_root_bar_tab).setOnClickListener(v -> showScreen(AppScreen.BAR_GRAPH));
        findViewById(R.id.hha_root_menu_button).setOnClickListener(v -> {
            if (popupItemSelectedListener != null) {
                HhaListPopupMenu.show(v, popupItemSelectedListener, null);
            }
        });
        findViewById(R.id.hha_root_calendar_button).setOnClickListener(v -> {
            if (calendarClickListener != null) {
                calendarClickListener.onClick(v);
            }
        });
        findViewById(R.id.hha_root_monthly_button).setOnClickListener(v -> {
            if (monthlyClickListener != null) {
                monthlyClickListener.onClick(v);
            }
        });

        // 手入力・レシート入力: 結果は一覧画面が ADD_MANUAL / ADD_RECEIPT として受け、詳細画面を開く
        findViewById(R.id.hha_root_input_button).setOnClickListener(v -> {
            getHouseholdCloudSync().resetForNewRecord();
            startActivityWithRequest(HhaInputAmountSpActivity.class, RequestCode.ADD_MANUAL.ordinal());
        });
        findViewById(R.id.hha_root_receipt_button).setOnClickListener(v ->
                PermissionRequester.forCamera(this).requestPermission(new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        getHouseholdCloudSync().resetForNewRecord();
                        startActivityWithRequest(HhaReceiptCameraSpActivity.class, RequestCode.ADD_RECEIPT.ordinal());
                    }

                    @Override
                    public void onDenied() {
                    }
                }));

        showScreen(currentScreen);

        // 家計簿のツアーを終えるまでは、最初に開いた時にツアーを表示する
        if (savedInstanceState == null && getGeneralLogic().isNotSetup()) {
            HhaTourDialogFragment.show(this, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refreshListener != null) {
            refreshListener.refresh();
        }
    }

    /**
     * The hosted screen's screens are started through this activity (input, receipt camera, login,
     * second password), so their results are handed on to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.hha_root_container);
        if (fragment != null && !isFinishing()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 指定の画面に切り替える. Household screens other than the three hosted ones fall back to the month
     * list.
     */
    public void showScreen(AppScreen screen) {
        RaldeVexBaseFragment fragment;
        if (screen == AppScreen.PIE_GRAPH) {
            fragment = new HhaCategoryGraphFragment();
        } else if (screen == AppScreen.BAR_GRAPH) {
            fragment = new PaymentGraphFragment();
        } else {
            screen = AppScreen.SAVEMEISAI;
            fragment = new HhaMonthListSpFragment();
        }
        currentScreen = screen;
        // The listeners belong to the fragment that is replaced, so they are dropped with it.
        refreshListener = null;
        popupItemSelectedListener = null;
        calendarClickListener = null;
        monthlyClickListener = null;
        fragment.setHostActivity(this);

        boolean listShown = screen == AppScreen.SAVEMEISAI;
        findViewById(R.id.hha_root_menu_button).setVisibility(listShown ? View.VISIBLE : View.GONE);
        findViewById(R.id.hha_root_input_button).setVisibility(listShown ? View.VISIBLE : View.GONE);
        findViewById(R.id.hha_root_receipt_button).setVisibility(listShown ? View.VISIBLE : View.GONE);
        findViewById(R.id.hha_root_calendar_button).setVisibility(listShown ? View.GONE : View.VISIBLE);
        findViewById(R.id.hha_root_monthly_button).setVisibility(listShown ? View.GONE : View.VISIBLE);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.hha_root_container, (Fragment) fragment)
                .commit();
    }

    /**
     * 家計簿の画面はこの画面で切り替え、それ以外は共通の画面遷移に渡す.
     */
    public void openScreen(AppScreen screen) {
        if (screen == AppScreen.SAVEMEISAI || screen == AppScreen.PIE_GRAPH || screen == AppScreen.BAR_GRAPH) {
            showScreen(screen);
        } else {
            setAppScreen(screen);
            finishOk();
        }
    }

    public AppScreen getCurrentScreen() {
        return currentScreen;
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnPopupItemSelectedListener(HhaListPopupMenu.OnPopupItemSelectedListener listener) {
        popupItemSelectedListener = listener;
    }

    public void setOnCalendarClickListener(View.OnClickListener listener) {
        calendarClickListener = listener;
    }

    public void setOnMonthlyClickListener(View.OnClickListener listener) {
        monthlyClickListener = listener;
    }
}
