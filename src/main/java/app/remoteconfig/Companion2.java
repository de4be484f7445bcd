/*
 * Holds one boolean captured at construction and returns it for any non-null string, so the
 * string's content never changes the answer.
 */
package app.remoteconfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Answers every query with the RAT tracking toggle read from remote config.
final class Companion2 extends Lambda implements Function1 {
    final boolean $enableRatTracking;

    Companion2(boolean enabled) {
        super(1);
        this.$enableRatTracking = enabled;
    }

    public final Boolean invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(($enableRatTracking));
    }

    @Override
    public Object invoke(Object o) {
        // Untyped entry point; an argument that is not a String fails the cast with
        // ClassCastException.
        return invoke((String) o);
    }
}
