/*
 * Wraps android.util.Log so that each call logs only when ApiUtils.isDebuggable() is true. Each
 * message is prefixed with the calling method, which is found by walking the current thread's
 * stack trace. The methods without a tag also use the caller's simple class name as the tag. The
 * WithTag and warning variants take the given tag but still prepend the caller's method.
 * logThrowable writes only the stack frames, without the throwable's message.
 */
package app.util;

import android.util.Log;
import android.util.Pair;

import java.util.Arrays;

/**
 * This is a helper class used for logging. Calling this class's methods will prefix calling
 * methods with [tag] to help organise logcat.
 *
 */
@SuppressWarnings( {"unused", "WeakerAccess"})
public final class Logger {

    public static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static final void logDebug(String message) {
        if (ApiUtils.isDebuggable()) {
            Pair<String, String> callerInfo = getCallerInfo();
            Log.d(callerInfo.first, callerInfo.second + " - " + message);
        }
    }

    public static final void logDebugWithTag(String tag, String message) {
        if (ApiUtils.isDebuggable()) {
            Log.d(tag, getCallerInfo().second + " - " + message);
        }
    }

    public static final void logError(String message) {
        if (ApiUtils.isDebuggable()) {
            Pair<String, String> callerInfo = getCallerInfo();
            Log.e(callerInfo.first, callerInfo.second + " - " + message);
        }
    }

    public static final void logErrorWithTag(String tag, String message) {
        if (ApiUtils.isDebuggable()) {
            Log.e(tag, getCallerInfo().second + " - " + message);
        }
    }

    public static final void logThrowable(String tag, Throwable throwable) {
        if (ApiUtils.isDebuggable()) {
            Log.e(tag, Arrays.toString(throwable.getStackTrace()));
        }
    }

    // Skips the frames of the stack-trace calls themselves and of this class, and takes the first
    // remaining frame as the caller; for example, a call from app.ui.Foo.bar yields ("[Foo]",
    // "[bar]").
    private static Pair<String, String> getCallerInfo() {
        String callerClass = "";
        String callerMethod = "";
        String className = INSTANCE.getClass().getName();
        StackTraceElement[] ste = Thread.currentThread().getStackTrace();

        for (StackTraceElement stackTraceElement : ste) {
            if (!"getThreadStackTrace".equals(stackTraceElement.getMethodName()) &&
                !"getStackTrace".equals(stackTraceElement.getMethodName()) &&
                !className.equals(stackTraceElement.getClassName()) &&
                !INSTANCE.getClass().getName().equals(stackTraceElement.getClassName())) {
                String callerClassName = stackTraceElement.getClassName();
                int indexOfDot = callerClassName.lastIndexOf(".");
                // If the class name has no dot, lastIndexOf returns -1, and substring(0) keeps the
                // whole name.
                callerClassName = callerClassName.substring(indexOfDot + 1);
                callerClass = callerClassName;
                callerMethod = stackTraceElement.getMethodName();
                break;
            }
        }

        // If no frame qualifies, both parts stay empty and are left unbracketed, so the logged
        // text starts with " - ".
        if (callerClass.length() > 0) {
            callerClass = "[" + callerClass + "]";
        }

        if (callerMethod.length() > 0) {
            callerMethod = "[" +callerMethod + "]";
        }

        return new Pair<>(callerClass, callerMethod);
    }

    public static final void logWarning(String tag, String message) {
        if (ApiUtils.isDebuggable()) {
            Log.w(tag, getCallerInfo().second + " - " + message);
        }
    }
}
