/*
 * Declares a documented annotation retained at runtime that carries a string array value and is
 * allowed only on type uses and type parameters.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {
        ElementType.TYPE_USE,
        ElementType.TYPE_PARAMETER
})
public @interface TypeUseNamedStrings {
    String[] value();
}
