/*
 * Run-time annotation tagged with ValueMetaAnnotation, with one optional string element named
 * value.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@ValueMetaAnnotation
public @interface ValueAnnotation {

    // String 型のメソッド
    String value() default "";

}
