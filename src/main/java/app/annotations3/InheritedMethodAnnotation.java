/*
 * Element-less marker annotation for methods and constructors, meta-annotated @Inherited, with the
 * default class-file retention since none is declared.
 */
package app.annotations3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Target;

@Inherited
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface InheritedMethodAnnotation {
}
