/*
 * Declares a runtime-retained annotation with no @Target, so it may mark any declaration; it also
 * carries MarkerMetaAnnotation.
 */
package app.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.annotation.MarkerMetaAnnotation;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@MarkerMetaAnnotation
public @interface ComponentScope {}
