package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ReflectionTarget {
    /** The target class */
    Class<?> ofClass() default Void.class;

    /** The method called on the target class */
    String callMethod() default "";
}
