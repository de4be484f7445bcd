/*
 * Implements AppLogger with methods that do nothing: both logging calls drop all their arguments,
 * and formatting any throwable yields an empty string rather than null.
 */
package app.buildconfig;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.AppLogger;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BuildLevel;

public class DefaultErrorLogger implements AppLogger {
	@Override
	public void log(BuildLevel buildLevel, String tag, Throwable error, String message) {
		// do nothing
	}

	@Override
	public void logWithArgs(BuildLevel buildLevel, String tag, Throwable error, String format, Object[] args) {
		// do nothing
	}

	@Override
	public String formatThrowable(Throwable error) {
		return "";
	}
}
