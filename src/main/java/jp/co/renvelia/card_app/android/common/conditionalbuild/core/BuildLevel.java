package jp.co.renvelia.card_app.android.common.conditionalbuild.core;

/**
 * ログ出力レベル。<br>
 * NONE は出力しないことを表す。
 */
public enum BuildLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE
}
