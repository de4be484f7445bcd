/*
 * Adapts a one-argument function to a LiveData Observer so that the function runs on every
 * onChanged. Equality and hash are both based on the wrapped function. Two wrappers around the
 * same function therefore count as the same observer.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserverWrapper implements Observer, FunctionAdapter {
   private final Function1 function;

   FunctionObserverWrapper(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final Function getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final boolean equals(Object other) {
      // Equal only to objects that are both an Observer and a FunctionAdapter and wrap an equal
      // function delegate; any other object, including null, gives false.
      return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate()) : false;
   }

   @Override
   public final int hashCode() {
      // Hashes the wrapped function, which keeps hashCode consistent with equals.
      return this.getFunctionDelegate().hashCode();
   }
}
