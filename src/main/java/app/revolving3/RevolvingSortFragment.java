/*
 * Bottom sheet that lists sort options and applies the chosen one to a RevolvingInputViewModel
 * shared through the revolving navigation graph's back stack entry. On each resume it asks the
 * view model to load sort items, observes the resulting list with the view lifecycle, and builds a
 * new SortItemAdapter for every emitted list. Tapping an option sends its sort type to the view
 * model, records the option and a sheet-closed event, and dismisses; tapping the container only
 * records the close and dismisses. The sheet-opened event is recorded at the end of each onResume.
 */
package app.revolving3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.hilt.navigation.HiltViewModelFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.banner.RevolvingSortModel;

import app.databinding.RevolvingSortModalBinding;

import app.util.ItemClickListener;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel.RevolvingInputViewModel;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import revolving.RevolvingAnalytics;

import ui.revolving.SortItemAdapter;

import kotlin.reflect.KProperty;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RevolvingSortFragment extends Hilt_RevolvingSortFragment {
	public static final Companion Companion = new Companion(null);

	/**
	 * Assigned by RevolvingSortFieldInjector when the base class injects on attach; read through
	 * getRevolvingTrackingService, which throws while it is still null.
	 */
	public RevolvingAnalytics revolvingTrackingService;
	/**
	 * Set in onCreateView; every later read checks it and throws an uninitialized-property error
	 * if it is still null.
	 */
	private RevolvingSortModalBinding binding;

	/**
	 * Replaced by a new adapter each time the sort list emits.
	 */
	private SortItemAdapter adapter;
	/**
	 * Nothing behind this is resolved until the first getViewModel call; only then are the
	 * navigation controller and back stack entry looked up.
	 */
	private final Lazy viewModelLazy;

	public RevolvingSortFragment() {
		// The view model is shared through the back stack entry of the revolving navigation graph.
		Lazy backStackEntry = LazyKt.lazy(new NavGraphEntryProvider(this, R.id.revolving_graph));
		// Supplies the graph entry's ViewModelStore, so the view model lives with that entry
		// rather than with this sheet.
		ViewModelStoreProvider stackEntryProvider = new ViewModelStoreProvider(backStackEntry, null);
		// Creation extras and the Hilt factory come from the same entry, so fragments asking that
		// entry for RevolvingInputViewModel receive one shared instance.
		viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RevolvingInputViewModel.class), stackEntryProvider, () -> ((NavBackStackEntry) backStackEntry.getValue()).getDefaultViewModelCreationExtras(), new ViewModelFactoryProvider(this, backStackEntry, null));
	}

	private final RevolvingInputViewModel getViewModel() {
		return (RevolvingInputViewModel) this.viewModelLazy.getValue();
	}

	/**
	 * Container tap path: dismisses first, then records the sheet as closed with false.
	 */
	private static final void onCloseClicked(RevolvingSortFragment this$0, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.dismiss();
		this$0.getRevolvingTrackingService().trackRevoSortSheet(false);
	}

	/**
	 * Captures the exact list the adapter was built from, so a click position always indexes into
	 * that list.
	 */
	private final ItemClickListener createSortClickListener(final List<RevolvingSortModel> list) {
		return new ItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
                Intrinsics.checkNotNullParameter(view, "view");
                // Order is view model, option tracking, close tracking, dismiss; for example
                // tapping position 1 sends list.get(1).getSortType() to both the view model and
                // trackRevoSortOption.
                RevolvingSortFragment.this.getViewModel().onSortOrderChanged(list.get(position).getSortType());
                RevolvingSortFragment.this.getRevolvingTrackingService().trackRevoSortOption(
					list.get(position).getSortType());
                RevolvingSortFragment.this.getRevolvingTrackingService().trackRevoSortSheet(false);
                RevolvingSortFragment.this.dismiss();
            }
        };
    }

    /**
     * Only inflates and stores the binding; the click listener and list observer are attached
     * later in onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        RevolvingSortModalBinding inflatedBinding = RevolvingSortModalBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(inflater, container, false)");
        this.binding = inflatedBinding;

		if (inflatedBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			inflatedBinding = null;
		}

		View view = inflatedBinding.getRoot();
		Intrinsics.checkNotNullExpressionValue(view, "binding.root");
		return view;
	}

	/**
	 * Throws rather than returning null when injection has not yet set the field.
	 */
	public final RevolvingAnalytics getRevolvingTrackingService() {
		RevolvingAnalytics revolvingAnalytics = this.revolvingTrackingService;
		if (revolvingAnalytics != null) {
			return revolvingAnalytics;
		}
		Intrinsics.throwUninitializedPropertyAccessException("revolvingTrackingService");
		return null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Requested on every resume, so coming back to the sheet reloads the sort items.
		getViewModel().loadSortItems();
		RevolvingSortModalBinding revolvingSortModalBinding = this.binding;
		if (revolvingSortModalBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			revolvingSortModalBinding = null;
		}
		// A new listener replaces the previous one each time the fragment resumes.
		revolvingSortModalBinding.container.setOnClickListener(new View.OnClickListener() { 
			@Override
			public final void onClick(View 	view) {
				RevolvingSortFragment.onCloseClicked(RevolvingSortFragment.this, view);
			}
		});
		// Observed with the view lifecycle owner, so delivery stops once the sheet's view is
		// destroyed.
		LiveData sortItems = getViewModel().getSortItemList();
		LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

		// For each emitted list, builds an adapter plus click listener over that list and gives
		// the RecyclerView a LinearLayoutManager.
		FunctionObserver observerFunc = new FunctionObserver(new Function1() {
			public final void invoke(List<RevolvingSortModel> data) {
				RevolvingSortModalBinding revolvingSortModalBinding3 = RevolvingSortFragment.this	.binding;
						if (revolvingSortModalBinding3 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							revolvingSortModalBinding3 = null;
						}
						RecyclerView recyclerView = revolvingSortModalBinding3.sortList;
						Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.revolvingSortList");
						Intrinsics.checkNotNullExpressionValue(data, "data");
						RevolvingSortFragment.this.adapter = new SortItemAdapter(data, 
									RevolvingSortFragment.this.createSortClickListener(data));
								SortItemAdapter sortItemAdapter = RevolvingSortFragment.this.adapter;
						if (sortItemAdapter == null) {
							Intrinsics.throwUninitializedPropertyAccessException("adapter");
							sortItemAdapter = null;
						}
						recyclerView.setAdapter(sortItemAdapter);
						// Orientation 1 is vertical and false keeps items in normal, non-reversed
						// order.
						recyclerView.setLayoutManager(new LinearLayoutManager(RevolvingSortFragment.this.getContext(), 1, false));
				}
				
				// Bridges the untyped Function1 signature to the typed overload and returns Unit
				// as Kotlin function types require.
				@Override
				public Object invoke(Object obj) {
					this.invoke((List<RevolvingSortModel>)obj);
					return Unit.INSTANCE;
				}
		});
		
        sortItems.observe(lifecycleOwner, observerFunc);
        // Recorded after the observer is in place, with true marking the sheet as shown.
        getRevolvingTrackingService().trackRevoSortSheet(true);
    }

	@Override
	public float getPeekHeightRatio() {
		return 0.534f;
	}
	/**
	 * Holds no members; the marker constructor only delegates to the private one.
	 */
	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}

	/**
	 * Lazy source of the back stack entry for the given graph id, found through the fragment's
	 * NavController; getBackStackEntry throws if that id is not on the back stack.
	 */
	public static final class NavGraphEntryProvider extends Lambda implements Function0 {
		final Fragment fragment;

		final int id;

		public NavGraphEntryProvider(Fragment fragment, int id) {
			super(0);
			this.fragment = fragment;
			this.id = id;
		}

		@Override
		public final NavBackStackEntry invoke() {
			return FragmentKt.findNavController(this.fragment).getBackStackEntry(this.id);
		}
	}

	/**
	 * Builds a HiltViewModelFactory from the host activity and the shared back stack entry;
	 * requireActivity throws if the fragment is not attached, and the constructor here passes null
	 * for property.
	 */
	public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
		final Fragment fragment;
		final Lazy backStackEntry;
		final KProperty property;
		public ViewModelFactoryProvider(Fragment fragment, Lazy lazy, KProperty property) {
			super(0);
			this.fragment = fragment;
			this.backStackEntry = lazy;
			this.property = property;
		}

		@Override
		public final ViewModelProvider.Factory invoke() {
			FragmentActivity fragmentActivity = this.fragment.requireActivity();
			Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
			NavBackStackEntry backStackEntry = (NavBackStackEntry)this.backStackEntry.getValue();
			Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
			return HiltViewModelFactory.create(fragmentActivity, backStackEntry);
		}
	}

	/**
	 * Gives the view model lookup the back stack entry's store instead of the fragment's own,
	 * which is what makes the instance shared.
	 */
	public static final class ViewModelStoreProvider extends Lambda implements Function0 {

		final Lazy backStackEntry;

		final KProperty property;

		public ViewModelStoreProvider(Lazy lazy, KProperty property) {
			super(0);
			this.backStackEntry = lazy;
			this.property = property;
		}

		@Override
		public final ViewModelStore invoke() {
			NavBackStackEntry backStackEntry = (NavBackStackEntry)this.backStackEntry.getValue();
			Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
			ViewModelStore viewModelStore = backStackEntry.getViewModelStore();
			Intrinsics.checkNotNullExpressionValue(viewModelStore, "backStackEntry.viewModelStore");
			return viewModelStore;
		}
	}

	/**
	 * Adapts a Kotlin Function1 into a LiveData Observer, forwarding each value to the function.
	 */
	static final class FunctionObserver implements Observer, FunctionAdapter {
		private final Function1 function;

		FunctionObserver(Function1 function1) {
			Intrinsics.checkNotNullParameter(function1, "function");
			this.function = function1;
		}

		@Override
		public final Function getFunctionDelegate() {
			return this.function;
		}

		@Override
		public final void onChanged(Object obj) {
			this.function.invoke(obj);
		}

		/**
		 * Two adapters are equal when they wrap equal functions, so wrappers around one function
		 * count as the same observer; hashCode follows the same delegate.
		 */
		@Override
		public final boolean equals(Object obj) {
			if (obj instanceof Observer && obj instanceof FunctionAdapter) {
				return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
			}
			return false;
		}

		@Override
		public final int hashCode() {
			return getFunctionDelegate().hashCode();
		}
    }
}
