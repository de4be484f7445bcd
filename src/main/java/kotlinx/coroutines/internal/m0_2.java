/*
 * Each static method passes its arguments unchanged to one method of n0_2 or o0_2 and returns that
 * result, adding no logic of its own. a and d call n0_2, and the other five call o0_2. f and g
 * forward two extra trailing arguments, an int and an Object, as they are. Only d is marked
 * @Nullable, so its result may be null.
 */
package kotlinx.coroutines.internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Facade forwarding to the system property helper parts.
@kotlin.Metadata(bv = {1, 0, 3}, d1 = {"kotlinx/coroutines/internal/n0", "kotlinx/coroutines/internal/o0"}, d2 = {}, k = 4, mv = {1, 4, 0})
public final class m0_2 {
    public static final int a() {
        return n0_2.a();
    }

    public static final int b(@NotNull String string, int n, int n2, int n3) {
        return o0_2.a(string, n, n2, n3);
    }

    public static final long c(@NotNull String string, long l, long l2, long l3) {
        return o0_2.b(string, l, l2, l3);
    }

    @Nullable
    public static final String d(@NotNull String string) {
        return n0_2.b(string);
    }

    public static final boolean e(@NotNull String string, boolean bl) {
        return o0_2.c(string, bl);
    }

    public static int f(String string, int n, int n2, int n3, int n4, Object object) {
        return o0_2.d(string, n, n2, n3, n4, object);
    }

    public static long g(String string, long l, long l2, long l3, int n, Object object) {
        return o0_2.e(string, l, l2, l3, n, object);
    }
}
