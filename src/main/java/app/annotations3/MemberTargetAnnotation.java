/*
 * Element-less marker annotation usable on types, fields, methods and constructors, itself marked
 * @KeepForSdk, with the default class-file retention.
 */
package app.annotations3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import com.google.android.gms.common.annotation.KeepForSdk;

@Target({
  ElementType.TYPE,

  ElementType.FIELD,
  ElementType.METHOD,

  ElementType.CONSTRUCTOR,
})
@KeepForSdk
public @interface MemberTargetAnnotation {
}
