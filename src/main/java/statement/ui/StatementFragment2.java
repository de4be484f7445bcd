/*
 * Shows a list of payment services backed by three view models of different scope.
 * StatementViewModel lives on the statements_graph back stack entry, MelreNiaServiceViewModel on
 * this fragment, and SharedViewModel on the activity. When the view is created, the modal data
 * held by StatementViewModel is copied into MelreNiaServiceViewModel, whose item list then drives
 * a PaymentMethodAdapter through a LiveData observer. Row taps go to PaymentItemClickListener,
 * which calls back through sharedViewModelOf, dismiss and the tracker; the close icon also
 * dismisses. Each resume reports a menu screen view to the injected StatementTracker.
 */
package statement.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.MelreNiaModalBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import javax.inject.Inject;

import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice.StatementPaymentServiceModalData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.MelreNiaServiceViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import statement2.StatementTracker;

import statements.PaymentMethodAdapter;

public final class StatementFragment2 extends HiltGeneralFragment {

	public StatementFragment2() {
		super();
		// The back stack entry is looked up only when a provider first reads this Lazy. The
		// fragment must therefore be inside the statements_graph navigation graph by the time
		// StatementViewModel is first used.
		Lazy backStackEntry = LazyKt.lazy(new NavGraphEntryProvider(this, jp.co.valvilio.kc.rakutencardapp.android.R.id.statements_graph));
		// Store and factory both draw on the same back stack entry. The view model therefore lives
		// as long as that graph entry and is built by a Hilt factory.
		statementViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StatementViewModel.class), new BackStackEntryStoreProvider(backStackEntry, null), new NavGraphCreationExtrasProvider(null, backStackEntry), new BackStackEntryFactoryProvider(this, backStackEntry, null));
		Function0 fragmentProducer = new FragmentProvider(this);
		// The owner resolves to this fragment through FragmentProvider, so
		// MelreNiaServiceViewModel is scoped to the fragment itself.
		Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProducer));
		melreNiaServiceViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MelreNiaServiceViewModel.class), new NavEntryStoreProvider(ownerLazy), new NavEntryExtrasProvider(null, ownerLazy), new NavEntryFactoryProvider(this, ownerLazy));
		// All three providers read from the activity, so every fragment of that activity that asks
		// for SharedViewModel this way gets one instance.
		sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityCreationExtrasProvider(null, this), new ActivityViewModelFactoryProvider(this));
	}

	@Inject
	public StatementTracker statementTrackingService;

	/**
	 * Set in onCreateView; every later access checks it and throws if it was never set.
	 */
	private MelreNiaModalBinding binding;

	/**
	 * Each Lazy creates its view model on the first getValue and returns the same instance
	 * afterwards.
	 */
	private final Lazy statementViewModel;
	private final Lazy melreNiaServiceViewModel;
	private final Lazy sharedViewModel;

	/**
	 * Static access point for PaymentItemClickListener, since the getter itself is private.
	 */
	public static final SharedViewModel sharedViewModelOf(StatementFragment2 statementFragment) {
		return statementFragment.getSharedViewModel();
	}

	/**
	 * Copies the statement's payment service modal data into MelreNiaServiceViewModel. When there
	 * is none, the service view model is left as it was.
	 */
	private void forwardPaymentServiceData() {
		StatementPaymentServiceModalData data = this.getStatementViewModel().getPaymentServiceModal();
		if (data != null) {
			this.getMelreNiaServiceViewModel().setModalData(data);
		}
	}

	private SharedViewModel getSharedViewModel() {
		return (SharedViewModel) sharedViewModel.getValue();
	}

	private StatementViewModel getStatementViewModel() {
		return (StatementViewModel) statementViewModel.getValue();
	}

	private MelreNiaServiceViewModel getMelreNiaServiceViewModel() {
		return (MelreNiaServiceViewModel) melreNiaServiceViewModel.getValue();
	}

	/**
	 * Needs binding to be set, so it can only run after inflation in onCreateView.
	 */
	private void setupStatementAdapter() {
		PaymentMethodAdapter adapter = new PaymentMethodAdapter();
		adapter.setOnItemClickListener(new PaymentItemClickListener(adapter, this));
		MelreNiaModalBinding melreNiaModalBinding = binding;
		if (melreNiaModalBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			melreNiaModalBinding = null;
		}
		melreNiaModalBinding.serviceList.setAdapter(adapter);
		// The observer is tied to the view lifecycle, so updates stop when the view is destroyed.
		// Each emitted list replaces the adapter's items.
		this.getMelreNiaServiceViewModel().getItems().observe(
				this.getViewLifecycleOwner(),
				new FunctionObserver(new AdapterUpdater(adapter))
		);
	}

	/**
	 * Dismisses the fragment in response to a close-icon click.
	 */
	private static final void onCloseClick(StatementFragment2 statementFragment, View view) {
		Intrinsics.checkNotNullParameter(statementFragment, "this$0");
		statementFragment.dismiss();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// Inflated without a parent; the fragment machinery attaches the returned root view.
		binding = MelreNiaModalBinding.inflate(inflater, null, false);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, null, false)");
		MelreNiaModalBinding melreNiaModalBinding = binding;
		if (melreNiaModalBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			melreNiaModalBinding = null;
		}
		// Lets LiveData-bound expressions in the layout update for as long as the view exists.
		melreNiaModalBinding.setLifecycleOwner(this.getViewLifecycleOwner());
		melreNiaModalBinding = binding;
		if (melreNiaModalBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			melreNiaModalBinding = null;
		}
		melreNiaModalBinding.setViewModel(getMelreNiaServiceViewModel());
		// The modal data is handed over before setupStatementAdapter starts observing the item
		// list.
		forwardPaymentServiceData();
		setupStatementAdapter();
		melreNiaModalBinding = binding;
		if (melreNiaModalBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			melreNiaModalBinding = null;
		}
		melreNiaModalBinding.closeIcon.setOnClickListener(view -> onCloseClick(this, view));

		ViewDataBinding binding1 = binding;
		if (binding1 != null) {
			View view = binding1.getRoot();
			Intrinsics.checkNotNullExpressionValue(view, "binding.root");
			return view;
		}
		Intrinsics.throwUninitializedPropertyAccessException("binding");
		return null;
	}

	/**
	 * Throws UninitializedPropertyAccessException when injection has not set the tracker.
	 */
	public final StatementTracker getStatementTrackingService() {
		StatementTracker statementTracker = statementTrackingService;
		if (statementTracker != null) {
			return statementTracker;
		}
		Intrinsics.throwUninitializedPropertyAccessException("statementTrackingService");
		return null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports the screen on every resume, not only the first display.
		getStatementTrackingService().trackMenuScreen();
	}

	@Override
	public float getPeekHeightRatio() {
		return 0.934f;
	}
}
