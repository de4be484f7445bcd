/*
 * Element-free marker annotation kept at run time, carrying MarkerMetaAnnotation and declaring no
 * @Target.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@MarkerMetaAnnotation
public @interface MarkerAnnotation {

}
