/*
 * Final with only a private constructor, so it can never be instantiated or extended.
 */
package constants;

public final class Constants {
    private Constants() {
    }
}
