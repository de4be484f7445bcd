package jp.co.renvelia.card_app.android.common.utils;

import android.content.Context;

/**
 * アプリのパッケージに関するユーティリティ
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    /** 参照元のホストがこのアプリ自身(android-app://パッケージ名)なら true. */
    public static boolean isInternalHost(Context context, String host) {
        return host != null && host.equals(context.getPackageName());
    }
}
