package jp.co.renvelia.card_app.android.logic;

import android.net.Uri;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;

/**
 * 外部(リンク・ミッション連携)から起動されたときの明細表示の状態。
 * <p>
 * 明細を開くリンク(rakutencard://statement)で起動された場合や、連携元ページ付きで起動された場合に、
 * 明細一覧が最新の明細を読み直すための状態を保持する。
 * </p>
 */
public class MiteVanLogic extends BaseLogic {

    private static final String STATEMENT_SCHEME = "rakutencard";
    private static final String STATEMENT_HOST = "statement";

    /** 連携元ページ付きで起動された */
    private boolean hasPageOrigin = false;

    /** 明細を開くリンクで起動された */
    private boolean statementRequested = false;

    public MiteVanLogic(RakutenCardApplication app) {
        super(app);
    }

    /** ページの URL テンプレートにカード・認証情報を入れる(withCredentials が false ならテンプレートのまま) */
    public String buildPageUrl(String source, boolean useInternalBrowser, boolean withCredentials) {
        return withCredentials ? getLogicProvider().getAuthenticationLogic().substituteTemplate(source, useInternalBrowser) : source;
    }

    /**
     * 明細を開くリンクの場合は状態を記録して ASL07 を返す。それ以外は null.
     *
     * @param uri 起動インテントのデータ
     */
    public ServiceErrorResult handleIntent(Uri uri) {
        if (uri == null
                || !STATEMENT_SCHEME.equals(uri.getScheme())
                || !STATEMENT_HOST.equals(uri.getHost())) {
            return null;
        }
        statementRequested = true;
        return new ServiceErrorResult(ResultCode.ASL07);
    }

    public void setHasPageOrigin(boolean hasPageOrigin) {
        this.hasPageOrigin = hasPageOrigin;
    }

    /**
     * 前回表示した画面(保存値)
     */
    public AppScreen getCurrentScreen() {
        return getLogicProvider().getRaldeVexLogic().getCurrentScreen();
    }

    /**
     * 外部から起動され、明細の読み直しが必要な場合に true.
     */
    public boolean isUserChanged() {
        return hasPageOrigin || statementRequested;
    }

    /**
     * 明細リンクで起動され、最新の明細を読む必要がある場合に true.
     */
    public boolean isSessionExpired() {
        return statementRequested;
    }

    /**
     * 明細リンクの読み込みが済んでいない場合に true.
     */
    public boolean isUserLocked() {
        return statementRequested;
    }

    /** 自動リボの登録を受け付け、登録済みの案内がまだ出ていない */
    private boolean pendingRegistration = false;

    public boolean hasPendingRegistration() {
        return pendingRegistration;
    }

    public void setPendingRegistration(boolean pendingRegistration) {
        this.pendingRegistration = pendingRegistration;
    }

    /**
     * 状態を消去する(ログアウト、明細読込後)。
     */
    public void clear() {
        hasPageOrigin = false;
        statementRequested = false;
    }

    /** カード選択後にリボ払い変更(ハブ/一覧)画面を開く要求 */
    private boolean revolvingHubRequested = false;
    private boolean revolvingListRequested = false;

    public boolean isRevolvingHubRequested() {
        return revolvingHubRequested;
    }

    public boolean isRevolvingListRequested() {
        return revolvingListRequested;
    }

    public void setRevolvingHubRequested(boolean requested) {
        revolvingHubRequested = requested;
    }

    public void setRevolvingListRequested(boolean requested) {
        revolvingListRequested = requested;
    }

    /**
     * リボ払い変更画面の要求を消去する(カード選択後に読み取った後)。
     */
    public void clearRequests() {
        revolvingHubRequested = false;
        revolvingListRequested = false;
    }

    /** ログイン後に開くキャンペーン(SSO 経由で指定されたキャンペーンコード) */
    private String pendingSsoUrl = null;

    public String getPendingSsoUrl() {
        return pendingSsoUrl;
    }

    public void setPendingSsoUrl(String campaignCode) {
        pendingSsoUrl = campaignCode;
    }

    public void clearPendingSsoUrl() {
        pendingSsoUrl = null;
    }
}
