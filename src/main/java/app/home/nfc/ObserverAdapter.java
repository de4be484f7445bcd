/*
 * Adapts a one-argument function to a LiveData Observer by forwarding each value to it. Equality
 * and hashing follow the wrapped function, so two adapters around the same function count as the
 * same observer.
 */
package app.home.nfc;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ObserverAdapter implements Observer, FunctionAdapter {
  private final Function1 function;

  ObserverAdapter(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
  }

  @Override
  public final Function<?> getFunctionDelegate() {
    return this.function;
  }

  @Override
  public final void onChanged(Object object) {
    this.function.invoke(object);
  }

  @Override
  public final boolean equals(Object other) {
      // Any other Observer that also exposes a function delegate compares equal when the two
      // delegates are equal.
      return ((other instanceof Observer) && (other instanceof FunctionAdapter)) ?
              Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
  }

  @Override
  public final int hashCode() {
    return getFunctionDelegate().hashCode();
  }
}
