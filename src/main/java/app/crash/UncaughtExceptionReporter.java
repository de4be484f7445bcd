/*
 * Coroutine exception handler that, below Android P, passes an exception to the handler returned
 * by Thread's getUncaughtExceptionPreHandler, which it finds by reflection. The lookup's outcome,
 * not-found included, is cached in a volatile field; on P and later, handleException does nothing.
 */
package app.crash;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class UncaughtExceptionReporter extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   // Holds this until the lookup has run, then the found method or null
   private volatile Object _preHandler;

   public UncaughtExceptionReporter() {
      super(CoroutineExceptionHandler.Key);
      // Starting the field at this rather than null lets a cached null mean the lookup ran and
      // found nothing.
      this._preHandler = this;
   }

   private final Method findUncaughtExceptionPreHandler() {
      Object cached = this._preHandler;
      if (cached != this) {
         return (Method) cached;
      } else {
         Method preHandler = null;

         Method declaredMethod;
         try {
            // Any failure here, such as NoSuchMethodException, leaves preHandler null.
            declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            boolean isPublic = Modifier.isPublic(declaredMethod.getModifiers());
            boolean isPublicStatic = false;
            // The method is invoked with a null receiver below, so only a public static one is
            // kept.
            if (isPublic && Modifier.isStatic(declaredMethod.getModifiers())) {
               isPublicStatic = true;
            }

            if (isPublicStatic) {
               preHandler = declaredMethod;
            }
         } catch (Throwable e) {
         }

         // Concurrent first calls may each run the lookup; each stores the same outcome.
         this._preHandler = preHandler;
         return preHandler;
      }
   }

   @Override
   public void handleException(CoroutineContext context, Throwable exception) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
         Method method = this.findUncaughtExceptionPreHandler();
         Object result;
         if (method != null) {
            try {
               result = method.invoke(null);
            } catch (IllegalAccessException | InvocationTargetException e) {
               // Reflection failures surface as an IllegalStateException that wraps the original
               // exception.
               throw new IllegalStateException(e);
            }
         } else {
            result = null;
         }

         // A null or non-handler result counts as no handler.
         if (!(result instanceof Thread.UncaughtExceptionHandler)) {
            result = null;
         }

         Thread.UncaughtExceptionHandler handler = (Thread.UncaughtExceptionHandler) result;
         if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), exception);
         }
      }

   }
}
