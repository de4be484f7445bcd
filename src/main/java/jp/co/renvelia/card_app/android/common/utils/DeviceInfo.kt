/*
 * Reads device model, OS, locale, input method, installed-app, proxy and connectivity information
 * from Android system APIs and JVM properties through one stateless singleton. Each getter queries
 * the system again on every access rather than caching a value. deviceName combines modelName and
 * modelManufacturer, androidVersion wraps systemVersion in AppVersion, and isRakutenPayInstalled
 * passes a fixed package name to isAppInstalled.
 */
package jp.co.renvelia.card_app.android.common.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import java.util.Locale
import jp.co.renvelia.card_app.android.common.component.AppVersion

/**
 * 端末情報
 */
object DeviceInfo {

    /**
     * Result of getConnectionType; an active network with neither Wi-Fi nor cellular transport
     * also maps to NO_CONNECTION.
     */
    enum class ConnectionType {
        WIFI, CELLULAR, NO_CONNECTION
    }

    /**
     * Package name that isRakutenPayInstalled looks up.
     */
    private const val RAKUTEN_PAY_APP_PACKAGE = "jp.co.valvilio.pay"
    private const val RAKUTEN_KEYWORD = "rakuten"

    /**
     * 端末の機種名
     */
    @JvmStatic
    val modelName: String
        get() = Build.MODEL

    /**
     * 端末のメーカー名
     */
    val modelManufacturer: String
        get() = Build.MANUFACTURER

    /**
     * 端末の種類
     */
    @JvmStatic
    val deviceType: String
        get() = "android"

    /**
     * OSのバージョン
     */
    @JvmStatic
    val androidVersion: AppVersion
        get() = AppVersion(systemVersion)

    /**
     * 現在の入力メソッドのIDを取得する。
     *
     * @return 入力メソッドのID。取得に失敗した場合は空文字
     */
    @JvmStatic
    fun getCurrentInputMethod(con: Context): String {
        // Any exception from the secure settings lookup is printed and turned into an empty
        // string.
        return try {
            val imeId = Settings.Secure.getString(con.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
            imeId
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 端末の名前
     *
     * @return normalize されている端末の名前
     */
    @JvmStatic
    val deviceName: String
        get() {

            val model = modelName
            val manufacturer = modelManufacturer

            val model_lower = model.lowercase()
            val manufacturer_lower = manufacturer.lowercase()

            // Case-insensitive containment avoids repeating the maker: manufacturer "Acme" with
            // model "acme X1" yields normalize("acme X1"), while model "X1" yields normalize("Acme
            // X1").
            return if (model_lower.contains(manufacturer_lower)) {
                StringUtils.normalize(model)
            } else {
                StringUtils.normalize("$manufacturer $model")
            }
        }

    /**
     * OSのバージョン
     *
     * @return バージョン番号（例："4.0.4"）
     */
    @JvmStatic
    val systemVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * @return 端末の言語コード
     */
    @JvmStatic
    val systemLanguage: String
        get() = Locale.getDefault().language

    /**
     * 楽天ペイがインストールされているかどうかを返します
     *
     * @param context   コンテキスト[Context]
     * @return          ``true``  - 楽天ペイがインストールされている場合<br>``false`` - 上記以外の場合
     */
    fun isRakutenPayInstalled(context: Context?): Boolean {
        // A null context gives false without any package lookup, and == true turns the nullable
        // result into a plain Boolean.
        return context?.let { ctx ->
            isAppInstalled(ctx, RAKUTEN_PAY_APP_PACKAGE)
        } == true
    }

    /**
     * 指定のPackage名のアプリがインストールされているか否かを返します
     *
     * @param context       コンテキスト[Context]
     * @param appPackage    Package名
     * @return              ``true``  - インストールされている<br>``false`` - インストールされていない
     */
    @JvmStatic
    fun isAppInstalled(context: Context, appPackage: String?): Boolean {
        return try {
            val packageManager = context.packageManager
            // getApplicationInfo throws NameNotFoundException for an absent package, which becomes
            // false; a null appPackage throws NullPointerException here, which is not caught.
            packageManager.getApplicationInfo(appPackage!!, PackageManager.GET_META_DATA)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 接続プロキシ
     *
     * true で proxy 経由接続中
     */
    @JvmStatic
    val isUsingProxy: Boolean
        get() {
            try {
                // Only the JVM property http.proxyHost is checked; if reading it throws, the
                // exception is printed and the result is false.
                if (!StringUtils.isEmpty(System.getProperty("http.proxyHost"))) {
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

    /**
     * 接続可能なネットワーク種別
     */
    @JvmStatic
    fun getConnectionType(context: Context): ConnectionType {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, activeNetwork is null, the capabilities are null, and the result
        // falls to NO_CONNECTION.
        val network = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return when {
            // Wi-Fi is tested first, so a network that reports both transports is classed as WIFI.
            network?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> {
                ConnectionType.WIFI
            }
            network?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> {
                ConnectionType.CELLULAR
            }
            else -> {
                ConnectionType.NO_CONNECTION
            }
        }
    }
}
