/*
 * Reads and writes small files in the app's private internal storage, and converts the time
 * between two dates into whole days. Callers use the single shared instance. A failed write is
 * reported to the analytics error handler, when one is set, and logged rather than thrown. A
 * failed read reaches the caller as an IOException.
 */
package com.valvilio.tech.mobile.analytics.rat;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsException;
import analytics.Analytics;
import kotlin.jvm.functions.Function1;

/**
 * Handles reading and writing cache files.
 */
public final class CacheFiles {

    public static final CacheFiles INSTANCE = new CacheFiles();
    private static final RatLogger logger = new RatLogger();

    private CacheFiles() {}

    /**
     * Gets the number of days between two dates.
     */
    public long daysBetween(Date start, Date end) {
        // The result is truncated toward zero: 36 hours gives 1, and an end before the start gives
        // a negative count.
        return TimeUnit.DAYS.convert(end.getTime() - start.getTime(), TimeUnit.MILLISECONDS);
    }

    public byte[] readFile(Context ctx, String fileName, int bytesToRead) throws IOException {
        try (FileInputStream inputStream = ctx.openFileInput(fileName)) {
            int availableBytes = inputStream.available();
            // Reads at most bytesToRead bytes, and no more than the stream reports as available
            // without blocking.
            byte[] result = new byte[Math.min(availableBytes, bytesToRead)];
            int amountRead = inputStream.read(result, 0, result.length);
            // An empty file gives a zero-length buffer, so read returns 0 and this throws.
            if (amountRead == 0) {
                throw new IOException("zero bytes read");
            }
            return result;
        }
    }

    public void writeFile(Context ctx, String fileName, byte[] bytes) {
        try (FileOutputStream outputStream = ctx.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            outputStream.write(bytes);
        } catch (IOException e) {
            String message = "Failed to write guid to internal cache";
            Function1<? super Exception, ?> callback = Analytics.Companion.getErrorHandler();
            if (callback != null) {
                callback.invoke(
                        new AnalyticsException(
                                message, e
                        )
                );
            }
            logger.warnThrowable(e, message);
        }
    }
}
