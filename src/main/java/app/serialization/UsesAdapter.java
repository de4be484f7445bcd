package app.serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the adapter class for a type or field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface UsesAdapter {
    // Adapter class to use for the annotated type or field.
    Class<?> value();

    // Reads true unless set explicitly.
    boolean nullSafe() default true;
}
