package jp.co.renvelia.card_app.android.common.conditionalbuild.core;

/**
 * ログ出力のIF。<br>
 */
public interface AppLogger {

    /**
     * ログを出力する。<br>
     *
     * @param buildLevel buildLevel
     * @param tag        tag
     * @param th         th
     * @param formatName formatName
     */
    void log(BuildLevel buildLevel, String tag, Throwable th, String formatName);

    /**
     * 引数付きでログを出力する。<br>
     *
     * @param buildLevel buildLevel
     * @param tag        tag
     * @param th         th
     * @param formatName formatName
     * @param args       args
     */
    void logWithArgs(BuildLevel buildLevel, String tag, Throwable th, String formatName, Object[] args);

    /**
     * formatThrowable.
     *
     * @param th th
     * @return String
     */
    String formatThrowable(Throwable th);
}
