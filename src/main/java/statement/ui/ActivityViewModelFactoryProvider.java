/*
 * Returns the hosting activity's default ViewModelProvider.Factory, so a view model built with it
 * is created the same way as one the activity requests itself.
 */
package statement.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
	final Fragment fragment;

	public ActivityViewModelFactoryProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public ViewModelProvider.Factory invoke() {
		// Looked up on each call, so the fragment must be attached, or requireActivity throws.
		ViewModelProvider.Factory fragment = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
		Intrinsics.checkNotNullExpressionValue(fragment, "requireActivity().defaultViewModelProviderFactory");
		return fragment;
	}
}
