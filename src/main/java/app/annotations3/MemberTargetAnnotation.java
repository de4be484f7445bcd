package app.annotations3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import sdk.SdkApi;

@Target({
  ElementType.TYPE,

  ElementType.FIELD,
  ElementType.METHOD,

  ElementType.CONSTRUCTOR,
})
@SdkApi
public @interface MemberTargetAnnotation {
}
