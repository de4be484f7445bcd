/*
 * Final holder with a private constructor and no members, so nothing can create an instance.
 */
package app.util;

public final class ConstantsHolder {
    private ConstantsHolder() {}
}
