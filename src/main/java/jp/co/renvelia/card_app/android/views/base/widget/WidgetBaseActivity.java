/*
 * Base activity for widget configuration screens. It reads the widget id from the launching intent
 * and finishes at once if none is present; otherwise it builds a custom action-bar header whose
 * left and right buttons are looked up lazily. A cancelled result is set first, so the widget host
 * sees a cancellation unless a finishing helper later returns OK with the widget id, optionally
 * after broadcasting an update to the matching widget provider. A progress overlay can cover the
 * content, with a clickable scrim over the header, and back presses are ignored while it shows. A
 * pending page name is sent to page tracking on every resume.
 */
package jp.co.renvelia.card_app.android.views.base.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.WidgetUtils;
import jp.co.renvelia.card_app.android.views.common.ProgressView;
import jp.co.renvelia.card_app.android.widget.AvailableAmountWidgetProvider;
import jp.co.renvelia.card_app.android.widget.ChargeAmountWidgetProvider;
import jp.co.renvelia.card_app.android.widget.WidgetType;

/**
 * Widget 設定画面の Base Activity
 */
public abstract class WidgetBaseActivity extends AppCompatActivity {

    private static final String LOG_TAG = "a";

    private final static float HEADER_SCALE = 1.2f;

    /**
     * アイコンとテキストの間隔の比率
     */
    private final static float ICON_TEXT_SCALE = 0.2f;

    // Layout variables
    /**
     * widgetのID
     */
    private int widgetId = 0;
    /**
     * ProgressViewのview
     */
    private ProgressView overlayView = null;
    private Button leftButton = null;
    private Button rightButton = null;
    private ImageButton rightImageButton = null;

    /**
     * onResume で送るページ名
     */
    private String pendingUrl = null;

    @Override
    public void onBackPressed() {
        // While the progress overlay is attached the back key is ignored; otherwise back behaves
        // like the header's cancel button.
        if (!isOverlayShown()) {
            cancelAndFinish();
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        LogFacade.debugTagged(LOG_TAG, getClass().getSimpleName() +
                ".onCreate()");

        super.onCreate(savedInstanceState);

        // Without a valid widget id there is nothing to configure, so the activity finishes and
        // the header and buttons are never set up.
        if (hasWidgetId()) {
            setUpHeader();
            initButtonListeners();
        } else {
            LogFacade.warnTagged(LOG_TAG, "EXTRA_APPWIDGET_ID is not passed.");
            finish();
        }
    }

    @Override
    protected void onResume() {
        LogFacade.debugTagged(LOG_TAG, getClass().getSimpleName() +
                "#onResume()");

        super.onResume();
        // The page name is resent on every resume, not just the first, for as long as it stays
        // set.
        if (pendingUrl != null) {
            openPendingUrl();
        }
    }

    @Override
    public void setTitle(final int titleId) {
        super.setTitle(titleId);

        // The header title view is optional; when the action bar or custom header is missing, the
        // lookup returns null and only the window title is set.
        TextView textView = (TextView) findHeaderViewById(R.id.titleTextView);
        if(textView != null) {
            textView.setText(titleId);
        }
    }

    /**
     * Widgetidがあるかどうかをチェックする
     */
    private boolean hasWidgetId() {
        // Setting RESULT_CANCELED first means that if the user leaves before an OK path runs, the
        // widget host sees the configuration as cancelled.
        setResult(RESULT_CANCELED);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        if (extras != null) {
            // widgetId starts at 0, the same value as INVALID_APPWIDGET_ID, so a missing extras
            // bundle and a missing key both make the check below fail.
            widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        return widgetId != AppWidgetManager.INVALID_APPWIDGET_ID;
    }

    /**
     * overlayViewが表示しているかどうか
     * viewが初期化されて
     * 親viewが存在したら、表示しているになる
     *
     * @return
     */
    private boolean isOverlayShown() {
        // The overlay counts as shown only while it is attached to a parent; hideOverlay detaches
        // it and drops the reference.
        return overlayView != null && overlayView.getParent() != null;
    }

    /**
     * ヘッダーの設定
     * ActionBar の背景とカスタムレイアウトを設定する
     */
    private void setUpHeader() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }

        // Action bar の背景を設定
        Drawable bg = ContextCompat.getDrawable(this,
                R.drawable.common_background_header_border);
        actionBar.setBackgroundDrawable(bg);

        // ここでカスタムレイアウトを読み込みActionBar に設定するが
        // 親ViewのToolbar が存在しないとカスタムビューを出さないのでダミーViewを設定する
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // Inflating into a new FrameLayout attaches the layout and returns that FrameLayout, so
        // container is the wrapper rather than the layout's own root.
        FrameLayout container = (FrameLayout) getLayoutInflater().inflate(
                R.layout.activity_base_header_sp, new FrameLayout(this));
        actionBar.setCustomView(container, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));

        // Toolbar を取得して Padding を消す
        // Set 0dp padding for adjusting middle content
        ((Toolbar) container.getParent()).setContentInsetsAbsolute(0, 0);
    }

    /**
     * 結果OKで閉じる
     */
    protected void confirmAndFinish() {
        // Like updateWidgetAndFinish, this result carries EXTRA_APPWIDGET_ID.
        Intent intent = new Intent();
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 指定のURLの表示
     *
     * @param url 指定URL
     */
    protected void openWebPage(String url) {
        Uri page = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, page);
        startActivity(intent);
        // The slide-up animation applies to the viewer activity just started.
        overridePendingTransition(R.anim.activity_slide_up_in,
                R.anim.activity_nothing);
    }

    /**
     * 設定済みのページ名を送る
     */
    protected void openPendingUrl() {
        // Passes the stored name to tracking without a null check; onResume checks for null before
        // calling.
        openExternalUrl(pendingUrl);
    }

    /**
     * ページ名を送る
     *
     * @param url
     */
    protected void openExternalUrl(String url) {
        // Hands the value to WidgetUtils.trackPage with the application context; nothing is opened
        // on screen here.
        WidgetUtils.trackPage(getApplication(), url);
    }

    /**
     * onResume で送るページ名を設定する
     *
     * @param url ページ名
     */
    protected void setPendingUrl(String url) {
        pendingUrl = url;
    }

    /**
     * 左のボタンのアイコンを設定する
     *
     * @param mode 0：戻る矢印を表示, 4: 余白のみ設定, その他: なし
     */
    protected void setLeftButtonMode(final int mode) {
        Button button = getLeftButton();
        if (button == null) {
            return;
        }
        int paddingSize = 0;
        Drawable drawable = null;

        // Mode 0 shows a tinted back arrow, mode 4 keeps only the spacing, and any other value
        // clears both the drawable and the padding.
        switch (mode) {
            case 0:
                drawable = getDrawable(R.drawable.icon_arrow_back);
                // The gap is a fifth of the text size, rounded to the nearest pixel: a 42px text
                // size gives 8.4 + 0.5 = 8.9, which truncates to 8.
                paddingSize = (int) (button.getTextSize() * ICON_TEXT_SCALE + 0.5);
                drawable.setTint(ContextCompat.getColor(this,
                        R.color.common_tint_black));
                break;
            case 4:
                paddingSize = (int) (button.getTextSize() * ICON_TEXT_SCALE + 0.5);
                break;
        }
        // Applied in every mode, so a later call undoes what an earlier mode set.
        button.setCompoundDrawablePadding(paddingSize);
        button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * 左のボタンにテキストを設定し、表示する
     *
     * @param cb_amount
     */
    protected void setLeftButtonText(CharSequence cb_amount) {
        setTextAndShow(getLeftButton(), cb_amount);
    }

    /**
     * 右のボタンにテキストを設定し、表示する
     *
     * @param cb_amount
     */
    protected void setRightButtonText(CharSequence cb_amount) {
        setTextAndShow(getRightButton(), cb_amount);
    }

    /**
     * 右のボタンの可視化を設定する
     *
     * @param visibility
     */
    protected void setRightButtonsVisibility(int visibility) {
        setViewVisibility(getRightButton(), visibility);
        // Both right-side controls share one visibility so they show or hide together; either is
        // skipped if the header lacks it.
        setViewVisibility(getRightImageButton(), visibility);
    }

    /**
     * viewを可視化する
     *
     * @param view       対象のview
     * @param visibility 可視化の種類
     *                   可視化フラグvisible 表示 visible
     *                   可視化フラグinvisible 表示するが透明
     *                   可視化フラグgone 表示しない
     */
    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * ボタンの行動設定
     */
    private void initButtonListeners() {
        // 戻るボタン
        Button button = getLeftButton();
        // The left button gets the cancel label and ends the screen through cancelAndFinish, which
        // subclasses may override.
        if (button != null) {
            button.setText(R.string.common_cancel);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelAndFinish();
                }
            });
        }

        button = getRightButton();
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The right button confirms, returning OK with the widget id and closing.
                    confirmAndFinish();
                }
            });
        }
    }

    /**
     * Header に設定したゾーンからビューを取得する
     *
     * @param id ビューIdを取得
     * @return 見つからない時null
     */
    private View findHeaderViewById(int id) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return null;
        }

        // The custom view set in setUpHeader is the wrapper FrameLayout, so the search covers the
        // whole inflated header layout.
        View header = actionBar.getCustomView();
        if (header == null) {
            return null;
        }

        return header.findViewById(id);
    }

    protected void cancelAndFinish() {
        Intent intent = new Intent();
        // Leaves with a cancelled result, so the widget host treats the configuration as not
        // completed.
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * WidgetのtypeでWidgetを更新する
     *
     * @param cb_amount Widgetタイプ
     */
    protected void updateWidgetAndFinish(WidgetType cb_amount) {
        Class<?> widgetClass = null;

        // Only the two known widget types map to a provider class; widgetClass stays null for any
        // other value.
        switch (cb_amount) {
            case AVAILABLE_AMOUNT:
                widgetClass = AvailableAmountWidgetProvider.class;
                break;
            case CHARGE_AMOUNT:
                widgetClass = ChargeAmountWidgetProvider.class;
                break;
        }

        // Update widget
        try {
            final Intent intent = new Intent(this, widgetClass);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    getWidgetId());

            // The widget id doubles as the request code, so each widget gets its own
            // PendingIntent; newer Android versions require a mutability flag such as
            // FLAG_IMMUTABLE here.
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(this, getWidgetId(), intent, PendingIntent.FLAG_IMMUTABLE);

            pendingIntent.send(this, getWidgetId(), intent);
        } catch (PendingIntent.CanceledException e1) {
            // A cancelled PendingIntent is only logged; the activity still returns OK and
            // finishes.
            LogFacade.errorThrowable(LOG_TAG, e1);
        }

        // The result carries EXTRA_APPWIDGET_ID, which the widget host expects from a
        // configuration activity that returns OK.
        Intent intent = new Intent();
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Widgetのid
     */
    protected int getWidgetId() {
        return widgetId;
    }

    /**
     * 戻るボタン
     * @return
     */
    protected Button getLeftButton() {
        // Header views are looked up on first use and kept; a null lookup is retried on the next
        // call.
        if (leftButton == null) {
            leftButton = (Button) findHeaderViewById(R.id.leftButton);
        }

        return leftButton;
    }

    /**
     * 確定ボタン
     *
     * @return
     */
    protected Button getRightButton() {
        if (rightButton == null) {
            rightButton = (Button) findHeaderViewById(R.id.rightButton);
        }

        return rightButton;
    }

    /**
     * 右のイメージボタン
     * @return
     */
    protected ImageButton getRightImageButton() {
        if (rightImageButton == null) {
            rightImageButton = (ImageButton) findHeaderViewById(R.id.rightImageButton);
        }

        return rightImageButton;
    }

    /**
     * 左の Button にテキストを設定し、表示する
     *
     * @param textRes  設定するテキストのリソースID
     * @param hasArrow Left Button が設定した Text の左にArrow を表示する場合true
     */
    protected void setLeftButtonTextRes(@StringRes int textRes, boolean hasArrow) {
        setLeftButtonText(getString(textRes));
        if (hasArrow)
            setLeftButtonMode(0);
    }

    /**
     * テキストおよび可視化を設定する
     *
     * @param txtView ターゲットのテキスト
     * @param text    設定テキスト
     */
    protected void setTextAndShow(TextView txtView, CharSequence text) {
        if (txtView != null) {
            txtView.setText(text);
            txtView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Show the ProgressView.
     *
     * @param calcellHandler キャンセルの動作を設定する
     */
    protected void showOverlay(Runnable calcellHandler) {
        // The handler is replaced even when the overlay is already shown, so the most recent
        // caller's cancel action is the one that runs.
        if (calcellHandler != null) {
            getOverlayView().setCancelButtonHandler(calcellHandler);
        }

        // Returning here keeps a second call from adding the view twice or stacking another scrim.
        if (isOverlayShown()) {
            return;
        }

        ViewGroup content = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        // The overlay is added over the activity's content view; the action bar is covered
        // separately by the scrim below.
        content.addView(getOverlayView());

        // Let users not to touch action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }

        ViewGroup header = (ViewGroup) actionBar.getCustomView();
        if (header == null) {
            return;
        }

        // A clickable scrim across the header absorbs taps, so the header buttons cannot be used
        // while the overlay shows.
        View scrim = new View(this);
        scrim.setBackgroundResource(R.color.scrim);
        scrim.setClickable(true);

        header.addView(scrim, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Hide the ProgressView.
     */
    protected void hideOverlay() {
        // Even when the overlay is not attached the reference is dropped, so the next showOverlay
        // builds a fresh ProgressView.
        if (!isOverlayShown()) {
            overlayView = null;
            return;
        }

        ViewGroup content = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        content.removeView(getOverlayView());

        // Set user able to use action bar again.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewGroup header = (ViewGroup) actionBar.getCustomView();
            if (header != null) {
                // Removes the header's last child, relying on the scrim added last by showOverlay.
                header.removeViewAt(header.getChildCount() - 1);
            }
        }
        // Dropping the view gives each overlay session a new ProgressView, whose cancel handler
        // must be set again by showOverlay.
        overlayView = null;
    }

    /**
     * ProgressViewを取得し、未生成なら生成する
     *
     * @return ProgressViewが返す
     */
    private ProgressView getOverlayView() {
        if (overlayView == null) {
            // Created on first use; showOverlay and hideOverlay both obtain the overlay through
            // here.
            overlayView = new ProgressView(this);
        }

        return overlayView;
    }
}
