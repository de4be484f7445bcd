package jp.co.renvelia.card_app.android.data.externalserviceclient;

import jp.co.renvelia.card_app.android.data.ServiceResponseProvider;

/**
 * <p>
 * パラメータークラスの取得可否機能を定義するインタフェース
 * </p>
 *
 */
public interface ParameterClassProvider extends ServiceResponseProvider {

    /**
     * パラメーター用クラス情報の取得
     *
     * @return パラメータークラス
     */
    Class<?> getParameterClass();

}
