/*
 * Function object that always returns the fragment it was built with. StatementFragment2 uses it
 * as the producer of a view model store owner.
 */
package statement.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentProvider extends Lambda implements Function0 {
	final Fragment fragment;

	public FragmentProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Fragment invoke() {
		return this.fragment;
	}
}
