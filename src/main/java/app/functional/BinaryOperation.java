/*
 * Untyped callback that combines two Object inputs into one result.
 */
package app.functional;

public interface BinaryOperation {
    Object apply(Object in1, Object in2);
}
