/*
 * Routes scheduler creation through optional static hooks. initScheduler gets a scheduler from a
 * Callable, either directly or through initHandler, and hookScheduler passes an existing scheduler
 * through schedulerHandler. A null hook means the default path is taken.
 */
package scheduler.plugins;

import java.util.concurrent.Callable;

import app.callback.r_2;
import na.b_2;
import app.functional.e_2;

public abstract class SchedulerPlugins {
   private static volatile e_2 initHandler;
   private static volatile e_2 schedulerHandler;

   /**
    * Any Throwable from the handler is rethrown as whatever b_2.a returns for it.
    */
   static Object applyFunction(e_2 function, Object arg) {
      try {
         return function.a(arg);
      } catch (Throwable ex) {
         throw b_2.a(ex);
      }
   }

   static r_2 applyCallableHandler(e_2 handler, Callable s) {
      r_2 result = (r_2)applyFunction(handler, s);
      if (result == null) {
         throw new NullPointerException("Scheduler Callable returned null");
      } else {
         return result;
      }
   }

   /**
    * The null check sits inside the try, so its NullPointerException is also passed to b_2.a
    * before being thrown.
    */
   static r_2 callScheduler(Callable s) {
      try {
         r_2 result = (r_2)s.call();
         if (result == null) {
            throw new NullPointerException("Scheduler Callable returned null");
         } else {
            return result;
         }
      } catch (Throwable ex) {
         throw b_2.a(ex);
      }
   }

   public static r_2 initScheduler(Callable defaultScheduler) {
      if (defaultScheduler == null) {
         throw new NullPointerException("scheduler == null");
      } else {
         e_2 f = initHandler;
         return f == null ? callScheduler(defaultScheduler) : applyCallableHandler(f, defaultScheduler);
      }
   }

   public static r_2 hookScheduler(r_2 scheduler) {
      if (scheduler == null) {
         throw new NullPointerException("scheduler == null");
      } else {
         e_2 f = schedulerHandler;
         // Unlike initScheduler, a null returned by the hook is not rejected here.
         return f == null ? scheduler : (r_2)applyFunction(f, scheduler);
      }
   }
}
