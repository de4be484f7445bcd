/*
 * Supplies CreationExtras for a view model. An optional producer is asked first; if it is absent
 * or returns null, the hosting activity's default extras are used. StatementFragment2 passes a
 * null producer, so it always gets the activity's extras.
 */
package statement.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
	final Function0 producer;
	final Fragment fragment;

	public ActivityCreationExtrasProvider(Function0 producer, Fragment fragment) {
		super(0);
		this.producer = producer;
		this.fragment = fragment;
	}

	@Override
	public CreationExtras invoke() {
		Function0 producer = this.producer;
		if (producer != null) {
			CreationExtras extras = (CreationExtras) producer.invoke();
			if (extras != null) {
				return extras;
			}
		}
		// requireActivity throws IllegalStateException if the fragment is not attached when this
		// runs.
		CreationExtras extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
		Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
		return extras;
	}
}
