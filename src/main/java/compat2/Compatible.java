package compat2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker for types and methods. The annotation is also applied to its own declaration.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
@Compatible
public @interface Compatible {

    // Both flags default to false, so a bare @Compatible, as on this annotation's own declaration,
    // sets neither flag.
    boolean emulated() default false;

    boolean serializable() default false;
}
