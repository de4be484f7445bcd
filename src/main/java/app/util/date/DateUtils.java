/*
 * Tells whether a seventeen-character date string lies no more than 14 whole days before now,
 * parsing it with DateTimeUtils and returning false when parsing yields null.
 */
package app.util.date;

import java.util.concurrent.TimeUnit;

import app.datetime.DateTime;
import app.datetime.DateTimeUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class DateUtils {

    public static final boolean isWithinTwoWeeks(String dateString) {
        Intrinsics.checkNotNullParameter(dateString, "<this>");
        DateTime parsed = DateTimeUtils.INSTANCE.parseSeventeenCharDate(dateString);
        // toDays truncates, so an age of 14 days 23 hours counts as 14 and passes; a future date
        // gives a negative count and also passes.
        return parsed != null && TimeUnit.MILLISECONDS.toDays(new DateTime().toDate().getTime() - parsed.toDate().getTime()) <= 14;
    }
}
