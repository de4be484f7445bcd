/*
 * File and date helpers for the tracker. daysBetween counts whole days from the start date's
 * midnight. readBytes and writeBytes move raw bytes in and out of app-private internal storage. A
 * failed read throws, while a failed write is only logged.
 */
package com.valvilio.tech.mobile.analytics.rat

import android.content.Context
import androidx.annotation.RestrictTo
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.min

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal object StorageUtils {
    private val log: RatLogger = RatLogger()

    /**
     * Only start is truncated to midnight and toDays truncates the result. For example, start 10
     * Jan 23:00 and end 11 Jan 01:00 gives a 25-hour difference, which counts as 1 day. An end
     * before start gives a negative count.
     */
    fun daysBetween(start: Date, end: Date): Long {
        val startCal: Calendar = GregorianCalendar(Locale.US)
        startCal.isLenient = false
        startCal.time = start
        startCal[Calendar.MILLISECOND] = 0
        startCal[Calendar.SECOND] = 0
        startCal[Calendar.MINUTE] = 0
        startCal[Calendar.HOUR_OF_DAY] = 0

        // Cloning keeps the start calendar's settings. Setting time replaces every field, so end
        // keeps its own time of day.
        val endCal: Calendar = startCal.clone() as Calendar
        endCal.time = end

        val diffTimeMsec: Long = endCal.timeInMillis - startCal.timeInMillis
        return TimeUnit.MILLISECONDS.toDays(diffTimeMsec)
    }

    @Throws(IOException::class)
    fun readBytes(ctx: Context, fileName: String, size: Int): ByteArray {
        ctx.openFileInput(fileName).use { fis ->
            val len: Int = min(fis.available(), size)
            val buffer: ByteArray = ByteArray(len)
            // An empty file or a size of 0 makes len 0, so read returns 0 and this throws.
            if (fis.read(buffer, 0, len) != 0) {
                return buffer
            } else {
                throw IOException("zero bytes read")
            }
        }
    }

    fun writeBytes(ctx: Context, fileName: String, bytes: ByteArray) {
        try {
            ctx.openFileOutput(fileName, Context.MODE_PRIVATE)
                .use(fun(fos: FileOutputStream) { fos.write(bytes) })
        } catch (e: IOException) {
            // The error is only logged, so the caller never learns that the write failed.
            log.error(e, "Failed to write guid to internal cache")
        }
    }
}
