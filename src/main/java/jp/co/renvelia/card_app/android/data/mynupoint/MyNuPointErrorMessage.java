package jp.co.renvelia.card_app.android.data.mynupoint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * マイナポイントのハブページに表示するエラーメッセージ(静的ファイル)。
 */
public class MyNuPointErrorMessage implements ResponseParser {

    private static final String MESSAGE_KEY = "message";

    private String message;

    @Nullable
    public String getMessage() {
        return message;
    }

    @Override
    public void parseResponse(@NonNull final JsonMap json) {
        message = json.getString(MESSAGE_KEY);
    }
}
