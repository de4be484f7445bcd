/*
 * Declares annotations kept in class files but not visible to runtime reflection: Keep and Marker
 * go on types, and ExcludeKeep goes on types or methods and lists annotation types, empty by
 * default.
 */
package annotations;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Keep {

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.TYPE)
    @interface Marker { }

    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.TYPE, ElementType.METHOD})
    @interface ExcludeKeep {
        /** Annotation types to exclude */
        Class<? extends Annotation>[] exclude() default {};
    }
}
