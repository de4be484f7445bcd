/*
 * Abstract base for coroutine exception handlers that registers each instance under
 * CoroutineExceptionHandler.Key, the key coroutines use to look up a context's handler.
 */
package app.crash;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class ExceptionHandlerBase extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   private ExceptionHandlerBase() {
      super(CoroutineExceptionHandler.Key);
   }

   // Lets subclasses reach the private constructor
   public ExceptionHandlerBase(DefaultConstructorMarker marker) {
      this();
   }
}
