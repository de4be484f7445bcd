/*
 * Holds no members; the private constructor keeps it from being instantiated.
 */
package app.util2;

public final class Constants {
    private Constants() {
    }
}
