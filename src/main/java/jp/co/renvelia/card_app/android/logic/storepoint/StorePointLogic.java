/*
 * Loads the text content for the store-point screen by fetching four JSON text files in turn on a
 * background task and parsing each into its own text object inside a shared StorePointSummary;
 * logo names from the logo file are also kept for getShopLogos. requestShopPoints builds one
 * AdvertisementPointRequest wrapped in an ApiRequest and stores it as task data. loadStaticTexts
 * reuses that request for every file, changing only its path, and stops at the first result that
 * hasError flags. The loaded flag, cleared at the start and set after each parsed file, together
 * with the final result decides whether the main-thread callback gets onStoreLoaded or
 * onStoreFailed. Cancellation delivers an auth error through onStoreLoaded.
 */
package jp.co.renvelia.card_app.android.logic.storepoint;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import repository.AdvertisementPointRepository;
import request.AdvertisementPointRequest;
import response.AdvertisementPointResponse;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.utils.CastUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.DeviceHeader;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.logic.BaseLogic;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import storepointdata.StorePointSummary;
import storepointtext.ButtonText;
import storepointtext.ExplainText;
import storepointtext.ShopLogoText;
import storepointtext.TitleText;

/**
 * 店舗ポイント画面用のLogic。
 *
 * <p>テキストロード、ロゴロードに関する処理を実装する。</p>
 */
public class StorePointLogic extends BaseLogic {

    /**
     * テキスト情報種別。
     */
    private enum TextKind {
        /**
         * タイトル。
         */
        TITLE("shop_point/title.txt"),

        /**
         * 店舗ロゴ。
         */
        SHOP_LOGO("shop_point/shop_logo.txt"),

        /**
         * 外部検索ボタン。
         */
        BUTTON("shop_point/external_search_shop_button.txt"),

        /**
         * 画面の説明文。
         */
        EXPLAIN("shop_point/explain.txt");

        /**
         * Path set on the shared request when this kind is fetched; declaration order TITLE,
         * SHOP_LOGO, BUTTON, EXPLAIN is the order in which values() fetches them.
         */
        final String path;

        /**
         * コンストラクタ。
         *
         * @param path ファイル名
         */
        TextKind(final String path) {
            this.path = path;
        }
    }

    /**
     * 店舗ポイント画面用のテキストデータ。
     */
    private StorePointSummary staticTextData = null;

    /**
     * ロゴ名一覧。
     */
    private List<String> shopLogos = null;

    /**
     * テキストデータの取得状況。
     */
    private boolean loaded = false;

    /**
     * コンストラクタ。
     *
     * @param app Application
     */
    public StorePointLogic(RakutenCardApplication app) {
        super(app);
    }

    /**
     * 店舗画面表示用データの取得。
     *
     * <p>取得処理はバックグラウンドスレッドで動作する。</p>
     *
     * @param task リクエスト
     */
    private void loadStaticTexts(LogicTaskBase task) {

        // ファイル毎に通信処理を実施。
        // いずれかのファイルの取得でエラーが返った場合、その場で処理を中止する。

        // 処理開始
        setLoaded(false);

        // 静的データクリア
        staticTextData = new StorePointSummary();

        // If no file's result is flagged by hasError, this null-error result is what the callback
        // receives, even when a file came back with a result code that hasError lets through.
        ServiceErrorResult result = ServiceErrorResult.createNullError();

        // Files are fetched one after another on the same background thread, each with its own
        // blocking request.
        for (TextKind kind : TextKind.values()) {
            // ファイル個別取得
            ServiceErrorResult fileResult = loadTextFile(task, kind);

            // 取得失敗時はその結果を返して処理終了
            if (hasError(fileResult)) {
                // The first flagged result replaces the default and stops the loop, so later files
                // are not fetched and parts of staticTextData stay unset.
                result = fileResult;
                break;
            }
        }

        task.setCancelable(null);

        final AsyncTaskState params = task.getContext();
        // Stored on the task state so the main-thread runnable can read it back through getResult.
        params.setResult(result);

        // コールバック呼び出し
        task.post2(new LogicTaskBase.MainThreadRunnable(params) {
            @Override
            protected void onDeliver(AsyncTaskState taskState, TaskListener taskListener, Object[] data) {
                ServiceErrorResult error = (ServiceErrorResult) taskState.getResult();

                StorePointCallback callback = (StorePointCallback) taskListener;
                // loaded is set after any file parses and is not cleared later in the loop. If the
                // title parses but the logo JSON fails and nothing is flagged, the load still
                // counts as successful and onStoreLoaded receives the null-error result.
                if (hasError(error) || !isLoaded()) {
                    // 取得失敗
                    callback.onStoreFailed(error);
                } else {
                    // 取得成功
                    callback.onStoreLoaded(error);
                }
            }
        });
    }

    /**
     * テキストファイルを取得する。
     *
     * @param task リクエスト
     * @param kind テキスト種別
     * @return ServiceErrorResult 取得結果
     */
    private ServiceErrorResult loadTextFile(LogicTaskBase task, TextKind kind) {
        // コンテンツの取得
        ApiRequest<AdvertisementPointRequest> request =
                CastUtils.castToClient(task.getContext().getData(), AdvertisementPointRequest.class);

        // When the task data cannot be cast to the expected request type, a new ApiRequest is used
        // instead.
        if (request == null) {
            request = new ApiRequest<>();
        }

        // ファイルのパスを設定
        request.getParameter().setPath(kind.path);

        // The same request object is reused for every file. Only its file path changes per
        // kind.
        AdvertisementPointRepository client = new AdvertisementPointRepository(getAppProvider().getHttpClient());
        // A new repository is built for each file, and no cancelable is registered here, so a
        // cancel cannot reach this call.
        final AdvertisementPointResponse response = client.fetch(request);

        // A null result code below is taken to mean the fetch succeeded; any other code skips
        // parsing and is returned for the caller to judge.
        ServiceErrorResult result = response.toServiceResponse();

        // エラーが無ければコンテンツを処理する
        if (result.getResultCode() == null) {
            // 各コンテンツを分解
            try {
                // The body is parsed only after a fetch without a result code; each case parses
                // into its own type, stores it in staticTextData and marks the data loaded.
                final JsonMap jsonData = new JsonMap(response.getBody());

                switch (kind) {
                    case TITLE:
                        // タイトルのテキスト
                        TitleText titleText = new TitleText();
                        titleText.parse(jsonData);

                        staticTextData.setTitleText(titleText);

                        setLoaded(true);
                        break;
                    case SHOP_LOGO:
                        // ロゴ
                        ShopLogoText logoText = new ShopLogoText();
                        logoText.parse(jsonData);

                        // The logo list is replaced on each successful logo parse, so getShopLogos
                        // then returns these names instead of its empty fallback.
                        staticTextData.setShopLogoText(logoText);

                        // ロゴリストをセット
                        shopLogos = logoText.getLogoNames();

                        setLoaded(true);
                        break;
                    case BUTTON:
                        // 外部検索ボタン
                        ButtonText buttonText = new ButtonText();
                        buttonText.parse(jsonData);

                        staticTextData.setButtonText(buttonText);

                        setLoaded(true);
                        break;
                    case EXPLAIN:
                        // 画面の説明文
                        ExplainText explainText = new ExplainText();
                        explainText.parse(jsonData);

                        staticTextData.setExplainText(explainText);

                        setLoaded(true);
                        break;
                    // Not reached, since each of the four kinds has its own case.
                    default:
                        break;
                }
            } catch (IOException ex) {
                // コンテンツのJSON解析失敗
                Log.d("", "staticTextFileData.getContent():" + response.getBody());
                // A JSON failure is only logged: this kind stays unset and does not set loaded,
                // and the fetch result is still returned, so the loop goes on to the next file.
                Log.d("", "ex:" + ex);
            }
        }

        return result;
    }

    /**
     * テキストデータのロード状況を返す。
     *
     * @return boolean 取得状況
     */
    private boolean isLoaded() {
        return loaded;
    }

    /**
     * 店舗画面表示用データ取得時のエラー判定を実施する。
     *
     * @param result 取得結果
     * @return boolean {@code true}:エラーあり {@code false}:エラーなし
     */
    private boolean hasError(ServiceErrorResult result) {
        // Only results reported as outside the auth family, or as EZZ01, count as errors and stop
        // the load.
        return result.isNotAuthFamily() || result.isEZZ01();
    }

    /**
     * テキストデータロードの結果をセットする。
     *
     * @param isLoaded テキストデータ取得結果
     */
    private void setLoaded(boolean isLoaded) {
        this.loaded = isLoaded;
    }

    /**
     * ロゴ名一覧を返す。
     *
     * @return List&lt;String&gt; ロゴ名一覧
     */
    public List<String> getShopLogos() {
        if (shopLogos == null) {
            // Before any logo file has parsed, callers get a list of nine empty names; it is an
            // ArrayList, so it can be modified.
            shopLogos = new ArrayList<>(Arrays.asList("", "", "", "", "", "", "", "", ""));
        }
        return shopLogos;
    }

    /**
     * 店舗画面表示用データを返す。
     *
     * @return テキストデータ
     */
    public StorePointSummary getStaticTextData() {
        // Created lazily when read before any load; loadStaticTexts swaps in a new summary each
        // time, so a reference taken earlier does not see later loads.
        if (staticTextData == null) {
            staticTextData = new StorePointSummary();
        }
        return staticTextData;
    }

    /**
     * 店舗画面表示用データを取得する。
     *
     * @param cb 処理結果を受け取るコールバック
     */
    public void requestShopPoints(final StorePointCallback cb) {

        final DeviceHeader body = buildRequestParams();

        // コンテンツ取得のリクエスト作成
        final AdvertisementPointRequest parameter = new AdvertisementPointRequest();

        // This single request travels as task data and is shared by all four file fetches; only
        // its path changes per file.
        final ApiRequest<AdvertisementPointRequest> request = new ApiRequest<>();
        request.setHeader(body);
        request.setParameter(parameter);

        // 非UIスレッド処理
        final AsyncTaskState params = new AsyncTaskState();
        params.setData(request);
        params.setTask(cb);

        final TaskManager tm = getAppProvider().getTaskManager();
        tm.enqueue(new LogicTaskBase(tm, params) {
            @Override
            protected void onCancelled() {
                // Cancellation reports an auth error through onStoreLoaded rather than
                // onStoreFailed, and is skipped when no callback was stored.
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState params, TaskListener callback, Object[] data) {
                        // キャンセル時
                        StorePointCallback logicCallback = (StorePointCallback) callback;
                        if (logicCallback != null) {
                            logicCallback.onStoreLoaded(ServiceErrorResult.createAuthError());
                        }
                    }
                });
            }

            @Override
            public void execute() {
                // Delivery happens inside loadStaticTexts, which posts its own main-thread
                // callback once the loop ends.
                loadStaticTexts(this);
            }
        });
    }

}
