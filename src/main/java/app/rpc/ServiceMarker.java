package app.rpc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 型に付けるマーカー
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface ServiceMarker {}
