/*
 * Its private constructor blocks instantiation from outside, and it declares no members.
 */
package holders;

public final class ConstantsHolder {

    private ConstantsHolder() {
    }
}
