package app.serialization;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks whether a field takes part in serialization and deserialization.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldSerialization {
    /**
     * @return whether the field takes part in deserialization
     */
    boolean deserialize() default true;

    /**
     * @return whether the field takes part in serialization
     */
    boolean serialize() default true;

}
