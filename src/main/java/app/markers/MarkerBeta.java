/*
 * Element-free marker annotation kept at runtime and tagged with ValueMetaAnnotation for
 * reflection.
 */
package app.markers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.annotation.ValueMetaAnnotation;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@ValueMetaAnnotation
public @interface MarkerBeta {
}
