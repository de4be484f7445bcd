/*
 * Bundles a device header and one authenticated client parameter into a single request model.
 * toJsonMap nests each part's own map under "header" and "parameter". Both parts can be passed to
 * the constructor or set later, but both must be non-null before toJsonMap is called.
 * getParameterClass reports which concrete parameter subtype the request carries.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient;

import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;

/**
 * <p>
 * 外部サービスクライアント埋め込み用のリクエストデータモデルクラス
 * </p>
 *
 */
public class ApiRequest<ApiParameter extends AuthenticatedServiceClient>
        implements ParameterClassProvider {

    /** ヘッダーフィールド名 */
    protected static final String HEADER_KEY = "header";

    /** APIリクエストパラメーターフィールド名 */
    protected static final String PARAMETER_KEY = "parameter";

    /** ヘッダー */
    private DeviceHeader header = null;

    /** APIリクエストパラメーター */
    private ApiParameter parameter = null;

    /**
     * コンストラクタ
     */
    public ApiRequest() {
        // Leaves header and parameter null, so setHeader and setParameter must both be called
        // before toJsonMap, which dereferences both.
        this(null, null);
    }

    /**
     * コンストラクタ
     *
     * @param header ヘッダー
     * @param parameter APIリクエストパラメーター
     */
    public ApiRequest(DeviceHeader header, ApiParameter parameter) {
        this.header = header;
        this.parameter = parameter;
    }

    @Override
    public Class<?> getParameterClass() {
        // Gives the runtime subtype, for example CardHashAuthentication when one is set, and null
        // while no parameter is set.
        return parameter == null ? null : parameter.getClass();
    }

    @Override
    public JsonMap toJsonMap() {
        final JsonMap map = new JsonMap();
        // putMap stores the nested JsonMap's inner Map, so the result is a tree of plain maps; a
        // null header or parameter throws NullPointerException on these lines.
        map.putMap(HEADER_KEY, getHeader().toJsonMap());
        map.putMap(PARAMETER_KEY, getParameter().toJsonMap());
        return map;
    }

    // Getter & Setter

    public DeviceHeader getHeader() {
        return header;
    }

    public ApiParameter getParameter() {
        return parameter;
    }

    public void setHeader(DeviceHeader header) {
        this.header = header;
    }

    public void setParameter(ApiParameter parameter) {
        this.parameter = parameter;
    }

}
