package app.crash;

import collections.ConstructorMarker;

import async.AbstractExceptionElement;
import async.ExceptionHandlerMarker;

public abstract class ExceptionHandlerBase extends AbstractExceptionElement implements ExceptionHandlerMarker {
   /**
    * Private, so a subclass must go through the marker constructor; the marker value is ignored.
    */
   private ExceptionHandlerBase() {
   }

   // Lets subclasses reach the private constructor
   public ExceptionHandlerBase(ConstructorMarker marker) {
      this();
   }
}
