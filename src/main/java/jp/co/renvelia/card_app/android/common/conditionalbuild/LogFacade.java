/*
 * Forwards log calls at fixed or caller-given levels to one logger chosen by reflection from
 * BuildVariant.loggerClass. Every public method first calls loadImpl, which creates the logger on
 * the first call and returns the cached instance afterwards. Each method then maps its arguments
 * onto either log or logWithArgs, with null for any omitted tag, throwable or message.
 * Plain-message methods go to log, and format methods hand the format string and varargs unchanged
 * to logWithArgs. No level check happens here, so every call reaches the loaded logger.
 */
package jp.co.renvelia.card_app.android.common.conditionalbuild;

import app.buildconfig.DefaultErrorLogger;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.AppLogger;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BuildLevel;

/**
 * ログ出力の実装を委譲するファサードクラス。
 * 具体的なロガー実装はビルド構成に応じて動的ロードされ、各メソッドへの呼び出しが委譲される
 */
public class LogFacade {

    /**
     * Cached logger shared by all methods; written only inside the synchronized loadImpl.
     */
    private static AppLogger impl;

    private LogFacade() {
    }

    /**
     * ロガーの実装を取得する（遅延初期化）。
     * インスタンス化に失敗した場合は DefaultErrorLogger をフォールバックとして使用する。
     *
     * @return AppLogger 実装クラス
     */
    private static synchronized AppLogger loadImpl() {
        // Static synchronized, so concurrent first calls create just one instance; later calls
        // still take the class lock before returning the cached one.
        if (impl == null) {
            try {
                // Reading loggerClass runs BuildVariant's static initializer if it has not run
                // yet, so the chosen class follows the resolved build type, e.g. the release
                // package's LoggerRelease for a release build.
                impl = (AppLogger) Class.forName(BuildVariant.loggerClass).newInstance();
            } catch (Exception e) {
                // Any exception from lookup, instantiation or the cast puts the default logger in
                // place, and it is kept for the life of the process, so loading is not retried.
                impl = new DefaultErrorLogger();
            }
        }
        return impl;
    }

    /**
     * Returns whatever text the loaded logger produces for the throwable; no formatting happens
     * here.
     */
    public static String formatThrowable(Throwable exception) {
        return loadImpl().formatThrowable(exception);
    }

    /**
     * The untagged variants pass null for both tag and throwable, so only the level and message
     * reach the logger.
     */
    public static void verbose(String message) {
        loadImpl().log(BuildLevel.VERBOSE, null, null, message);
    }

    public static void verboseTagged(String tag, String message) {
        loadImpl().log(BuildLevel.VERBOSE, tag, null, message);
    }

    /**
     * The format and args go through untouched; expanding them is left to logWithArgs.
     */
    public static void verboseFormat(String tag, String format, Object... args) {
        loadImpl().logWithArgs(BuildLevel.VERBOSE, tag, null, format, args);
    }

    public static void verboseWithThrowable(String tag, Throwable exception, String message) {
        loadImpl().log(BuildLevel.VERBOSE, tag, exception, message);
    }

    public static void verboseWithThrowableFormat(String tag, Throwable exception, String format, Object... args) {
        loadImpl().logWithArgs(BuildLevel.VERBOSE, tag, exception, format, args);
    }

    public static void info(String message) {
        loadImpl().log(BuildLevel.INFO, null, null, message);
    }

    public static void infoTagged(String tag, String message) {
        loadImpl().log(BuildLevel.INFO, tag, null, message);
    }

    public static void infoFormat(String tag, String format, Object... args) {
        loadImpl().logWithArgs(BuildLevel.INFO, tag, null, format, args);
    }

    public static void infoThrowable(String tag, Throwable exception, String message) {
        loadImpl().log(BuildLevel.INFO, tag, exception, message);
    }

    public static void infoThrowableFormat(String tag, Throwable exception, String format, Object... args) {
        loadImpl().logWithArgs(BuildLevel.INFO, tag, exception, format, args);
    }

    public static void warn(String message) {
        loadImpl().log(BuildLevel.WARN, null, null, message);
    }

    public static void warnTagged(String tag, String message) {
        loadImpl().log(BuildLevel.WARN, tag, null, message);
    }

    public static void warnFormat(String tag, String format, Object... args) {
        loadImpl().logWithArgs(BuildLevel.WARN, tag, null, format, args);
    }

    /**
     * The throwable-only variants pass a null message, so the logger receives just the tag and the
     * exception.
     */
    public static void warnThrowable(String tag, Throwable exception) {
        loadImpl().log(BuildLevel.WARN, tag, exception, null);
    }

    public static void warnTaggedThrowable(String tag, Throwable exception, String message) {
        loadImpl().log(BuildLevel.WARN, tag, exception, message);
    }

    public static void warnTaggedThrowableFormat(String tag, Throwable exception, String format, Object... args) {
        loadImpl().logWithArgs(BuildLevel.WARN, tag, exception, format, args);
    }

    /**
     * Sends neither tag nor message; only the WARN level and the exception are forwarded.
     */
    public static void warnThrowableOnly(Throwable exception) {
        loadImpl().log(BuildLevel.WARN, null, exception, null);
    }

    public static void debug(String message) {
        loadImpl().log(BuildLevel.DEBUG, null, null, message);
    }

    public static void debugTagged(String tag, String message) {
        loadImpl().log(BuildLevel.DEBUG, tag, null, message);
    }

    public static void debugFormat(String tag, String format, Object... args) {
        loadImpl().logWithArgs(BuildLevel.DEBUG, tag, null, format, args);
    }

    public static void debugThrowable(String tag, Throwable exception, String message) {
        loadImpl().log(BuildLevel.DEBUG, tag, exception, message);
    }

    public static void debugThrowableFormat(String tag, Throwable exception, String format, Object... args) {
        loadImpl().logWithArgs(BuildLevel.DEBUG, tag, exception, format, args);
    }

    public static void error(String message) {
        loadImpl().log(BuildLevel.ERROR, null, null, message);
    }

    public static void errorTagged(String tag, String message) {
        loadImpl().log(BuildLevel.ERROR, tag, null, message);
    }

    public static void errorFormat(String tag, String format, Object... args) {
        loadImpl().logWithArgs(BuildLevel.ERROR, tag, null, format, args);
    }

    public static void errorThrowable(String tag, Throwable exception) {
        loadImpl().log(BuildLevel.ERROR, tag, exception, null);
    }

    public static void errorTaggedThrowable(String tag, Throwable exception, String message) {
        loadImpl().log(BuildLevel.ERROR, tag, exception, message);
    }

    public static void errorTaggedThrowableFormat(String tag, Throwable exception, String format, Object... args) {
        loadImpl().logWithArgs(BuildLevel.ERROR, tag, exception, format, args);
    }

    public static void errorThrowableOnly(Throwable exception) {
        loadImpl().log(BuildLevel.ERROR, null, exception, null);
    }

    /**
     * The generic methods take the level from the caller instead of fixing it, e.g.
     * log(BuildLevel.INFO, tag, msg) reaches the same call as infoTagged(tag, msg).
     */
    public static void log(BuildLevel level, String tag, String message) {
        loadImpl().log(level, tag, null, message);
    }

    public static void logFormat(BuildLevel level, String tag, String format, Object... args) {
        loadImpl().logWithArgs(level, tag, null, format, args);
    }

    public static void logThrowable(BuildLevel level, String tag, Throwable exception, String message) {
        loadImpl().log(level, tag, exception, message);
    }

    /**
     * Most general form: every other format method here is this call with the level fixed or the
     * throwable set to null.
     */
    public static void logThrowableFormat(BuildLevel level, String tag, Throwable exception, String format, Object... args) {
        loadImpl().logWithArgs(level, tag, exception, format, args);
    }
}
