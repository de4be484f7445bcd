/*
 * Kotlin function object that takes each list emitted by the observed items and pushes it into the
 * wrapped PaymentMethodAdapter, replacing what the adapter shows.
 */
package statement.ui;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import statements.PaymentMethodAdapter;

final class AdapterUpdater extends Lambda implements Function1 {

	final PaymentMethodAdapter adapter;

	AdapterUpdater(PaymentMethodAdapter adapter) {
		super(1);
		this.adapter = adapter;
	}

	public final void updateItems(List items) {
		// A null list fails this check with a NullPointerException before the adapter is touched.
		Intrinsics.checkNotNullExpressionValue(items, "it");
		adapter.setItems(items);
	}

	@Override
	public Object invoke(Object items) {
		updateItems((List) items);
		// Function1 must return a value, and Unit marks that there is none.
		return Unit.INSTANCE;
	}
}
