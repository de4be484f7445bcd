/*
 * Untyped predicate that tests a single Object and returns a boolean.
 */
package app.functional;

public interface Condition {
    boolean test(Object in1);
}
