/*
 * Non-instantiable holder class with no members besides its private constructor.
 */
package app.util3;

public final class Utils {
    private Utils() {
    }
}
