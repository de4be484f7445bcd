/*
 * Declares a documented annotation, retained at runtime, that carries an array of strings through
 * its single value element.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NamedStrings {
    String[] value();
}
