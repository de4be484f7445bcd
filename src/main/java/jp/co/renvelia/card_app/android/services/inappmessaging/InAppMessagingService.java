package jp.co.renvelia.card_app.android.services.inappmessaging;

/**
 * アプリ内メッセージ。配信サービス(Firebase In-App Messaging)はこのビルドに含まれないため、
 * 表示するメッセージは無い。
 */
public class InAppMessagingService {
}
