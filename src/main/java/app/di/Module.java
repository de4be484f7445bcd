/*
 * Declares a runtime-retained type annotation with two class-array elements, includes and
 * subcomponents, each an empty array unless given.
 */
package app.di;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Module {

    Class<?>[] includes() default {};

    Class<?>[] subcomponents() default {};
}
