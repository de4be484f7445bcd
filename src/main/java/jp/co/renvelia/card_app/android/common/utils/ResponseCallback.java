/*
 * Callback with one method for a successful response and one for failure.
 */
package jp.co.renvelia.card_app.android.common.utils;

/**
 * 通信結果のコールバック.
 */
public interface ResponseCallback {

  void onSuccess();

  void onFailure();
}
