/*
 * Three build environments as plain constants with no extra state.
 */
package jp.co.renvelia.card_app.android.common.conditionalbuild.core;

public enum BuildEnvironment {
    PRODUCTION,
    STAGING,
    LOCAL
}
