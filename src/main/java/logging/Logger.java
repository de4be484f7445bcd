package logging;

import android.util.Log;

/**
 * Writes log lines under one tag. Debug lines are written only while enabled; warnings and errors
 * always. Messages are String.format patterns for the arguments that follow them.
 */
public class Logger {

    private final String tag;
    private boolean enabled;
    private int stackDepth;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * With a depth above 0, each line starts with the method that many frames up the call stack.
     */
    public void setStackDepth(int stackDepth) {
        this.stackDepth = stackDepth;
    }

    public void debug(String message, Object... args) {
        if (enabled) {
            Log.d(tag, format(message, args));
        }
    }

    public void debug(String message, Throwable throwable) {
        if (enabled) {
            Log.d(tag, format(message), throwable);
        }
    }

    public void warn(String message, Object... args) {
        Log.w(tag, format(message, args));
    }

    public void warnThrowable(Throwable throwable, String message, Object... args) {
        Log.w(tag, format(message, args), throwable);
    }

    public void error(Throwable throwable, String message, Object... args) {
        Log.e(tag, format(message, args), throwable);
    }

    public void logError(Throwable throwable, String message) {
        Log.e(tag, format(message), throwable);
    }

    private String format(String message, Object... args) {
        String text = args.length == 0 ? String.valueOf(message) : String.format(message, args);
        if (stackDepth > 0) {
            StackTraceElement[] stack = new Throwable().getStackTrace();
            if (stack.length > stackDepth) {
                StackTraceElement caller = stack[stackDepth];
                text = caller.getClassName() + "." + caller.getMethodName() + ": " + text;
            }
        }
        return text;
    }
}
