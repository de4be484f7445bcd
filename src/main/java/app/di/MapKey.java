/*
 * Declares a runtime-retained annotation usable only on other annotation types, with one boolean
 * element, unwrapValue, defaulting to true.
 */
package app.di;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface MapKey {

    boolean unwrapValue() default true;
}
