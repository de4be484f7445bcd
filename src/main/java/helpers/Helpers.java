/*
 * Final with only a private constructor, so it can never be instantiated or extended.
 */
package helpers;

public final class Helpers {
    private Helpers() {
    }
}
