/*
 * Declares an empty, documented marker annotation that can only be placed on methods.
 */
package annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
public @interface MethodAnnotation {
}
