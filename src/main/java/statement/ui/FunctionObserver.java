package statement.ui;

import androidx.lifecycle.Observer;

import functions.Function1;

import kotlin.Function;

import collections.FunctionAdapter;

import collections.Intrinsics;

/**
 * Adapts a Function1 to a LiveData Observer.
 */
final class FunctionObserver implements Observer, FunctionAdapter {

	private final Function1 function;

	FunctionObserver(Function1 function) {
		Intrinsics.f(function, "function");
		this.function = function;
	}

	@Override
	public final Function getFunctionDelegate() {
		return this.function;
	}

	@Override
	public final void onChanged(Object obj) {
		function.invoke(obj);
	}

	@Override
	public final boolean equals(Object obj) {
		// Two wrappers around the same function compare equal. LiveData relies on this equality
		// when adding or removing observers.
		return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.a(this.getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) : false;
	}

	@Override
	public final int hashCode() {
		return this.getFunctionDelegate().hashCode();
	}
}
