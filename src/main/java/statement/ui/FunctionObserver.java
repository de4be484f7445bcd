/*
 * Adapts a Kotlin Function1 to a LiveData Observer, passing each onChanged value straight to the
 * function. Equality and hash code follow the wrapped function, so two observers wrapping equal
 * functions count as one in lookups keyed by observer.
 */
package statement.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.Function;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {

	private final Function1 function;

	FunctionObserver(Function1 function) {
		Intrinsics.checkNotNullParameter(function, "function");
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
		// Only objects that are both Observer and FunctionAdapter can match; anything else,
		// including null, gives false.
		return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) : false;
	}

	@Override
	public final int hashCode() {
		// Kept consistent with equals by hashing the same delegate that equals compares.
		return this.getFunctionDelegate().hashCode();
	}
}
