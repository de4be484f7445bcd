/*
 * Runs the statement detail screen. It shows one month's statement info and payment-service lists,
 * steps between months with the host activity's toolbar icons, edits a memo of at most 60
 * characters, copies the statement number and submits an approval for the current month. Three
 * view models are resolved lazily: a StatementViewModel shared through the statements_graph
 * back-stack entry, a StatementDetailViewModel owned by this fragment, and an activity-scoped
 * SharedViewModel. onCreateView stores the binding, onViewCreated wires listeners, copies data and
 * attaches observers, and onResume configures MainActivity. Memo edits are compared against
 * originalText and saved on Done or on a touch outside the memo.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.statementdetail.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.statement.adapter.PaymentServiceAdapter;
import app.statement.adapter.StatementInfoAdapter;

import statement.ui.HiltStatementScreenFragment;

import app.databinding.MainActivityBinding;
import app.databinding.StatementDetailFragmentBinding;

import androidcontext.ActivityExtensionsKt;
import androidcontext.ContextUtilsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.individual.StatementPaymentServiceIndividualData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementDetailViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import listener.ActivityButtonListener;

import app.statement.model.MonthlyDetailListModel;
import app.statement.model.StatementMonthlyState;

import app.screen.Resource;
import app.screen.Screen;

import state.StatementInfoState;

import statement2.StatementTracker;

import app.util.TextFormatter;

/**
 * getViewModel, getSharedViewModel and getScreenFlag answer hooks of HiltStatementScreenFragment
 * using this class's lazies and a Screen flag.
 */
public final class StatementDetailFragment extends HiltStatementScreenFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Set once in onCreateView. Every read checks it for null and calls
     * throwUninitializedPropertyAccessException naming "binding", so access before onCreateView
     * fails with that exception instead of a NullPointerException.
     */
    private StatementDetailFragmentBinding binding;
    /**
     * Public and not assigned anywhere in this class. getStatementTrackingService throws
     * UninitializedPropertyAccessException if it is still null when tracking is first needed.
     */
    public StatementTracker statementTrackingService;
    /**
     * Scoped to the statements_graph back-stack entry. Fragments in that graph that resolve it the
     * same way receive the same instance, which supplies the month list and payment-service data
     * read in initData.
     */
    private final Lazy statementViewModel;
    private final Lazy statementDetailViewModel;
    private final Lazy sharedViewModel;
    /**
     * Baseline for isMemoChanged. It starts empty and is replaced with the detail view model's
     * payment date in initData and after each toolbar month change. After a successful save it
     * becomes the memo text.
     */
    private String originalText;
    /**
     * Attached to the memo input in initMemoView. It keeps the remaining-character label current
     * and removes newlines from the memo.
     */
    private TextWatcher textWatcher;
    /**
     * Created once and reused, so the same listener instance is set on the memo input each time
     * initMemoView runs.
     */
    private final View.OnFocusChangeListener focusChangeListener;

    public StatementDetailFragment() {
        // Resolved on first use, not in the constructor. findNavController needs the fragment
        // attached under a navigation host, and the lookup throws when statements_graph is not on
        // the back stack. LazyKt.lazy synchronizes, so the entry is looked up only once.
        Lazy backStackEntryLazy = LazyKt.lazy(new NavControllerProvider(this, R.id.statements_graph));
        // Store, creation extras and factory all come from that back-stack entry. The extras
        // source is null, so the entry's default extras are used, and the factory is a Hilt
        // factory built for the activity and the entry.
        this.statementViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StatementViewModel.class), new BackStackEntryStoreProvider(backStackEntryLazy, null), new BackStackEntryExtrasProvider(null, backStackEntryLazy), new BackStackEntryFactoryProvider(this, backStackEntryLazy, null));
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // This owner lazy resolves to the fragment itself through FragmentProvider.
        // LazyThreadSafetyMode.NONE skips locking, so its first read should happen on one thread,
        // as main-thread fragment callbacks do.
        Lazy detailOwnerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(fragmentProvider));
        // With the fragment as owner, this view model lives in the fragment's own store and is
        // cleared with it. The fallback factory ends up as the fragment's default factory because
        // a Fragment provides one.
        this.statementDetailViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StatementDetailViewModel.class), new BackStackEntryStoreOwnerProvider(detailOwnerLazy), new BackStackEntryExtrasProvider(null, detailOwnerLazy), new BackStackEntryFactoryFallbackProvider(this, detailOwnerLazy));
        // Store, extras and factory come from the hosting activity. This instance is therefore
        // shared with the activity and with other fragments that resolve SharedViewModel at
        // activity scope.
        this.sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ActivityViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ActivityViewModelFactoryProvider(this));
        this.originalText = "";
        this.textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                StatementDetailFragmentBinding currentBinding = StatementDetailFragment.accessBinding(StatementDetailFragment.this);
                StatementDetailFragmentBinding memoBinding = null;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    currentBinding = null;
                }
                // The text is read from the binding rather than from the Editable argument, so it
                // reflects the view's current content.
                String text = currentBinding.memoInput.getText().toString();
                if (StringsKt.contains(text, "\n", false)) {
                    String newText = StringsKt.replace(text, "\n", "", false);
                    StatementDetailFragmentBinding latestBinding = StatementDetailFragment.accessBinding(StatementDetailFragment.this);
                    if (latestBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        memoBinding = latestBinding;
                    }
                    memoBinding.memoInput.setText(newText);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
                StatementDetailFragment.accessUpdateRemainingCharacters(StatementDetailFragment.this, s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
                StatementDetailFragment.accessUpdateRemainingCharacters(StatementDetailFragment.this, s);
            }
        };
        // Forwards to onMemoFocusChange, which swaps the memo background, toggles the toolbar
        // icons and shows or hides the counter.
        this.focusChangeListener = (v, hasFocus) -> onMemoFocusChange(StatementDetailFragment.this, v, hasFocus);
    }

    /**
     * Static bridges let the local and anonymous classes in this file reach private members. Each
     * one only forwards to the field or method it names.
     */
    public static final StatementDetailFragmentBinding accessBinding(StatementDetailFragment statementDetailFragment) {
        return statementDetailFragment.binding;
    }

    public static final boolean accessIsTouchOutsideMemo(StatementDetailFragment statementDetailFragment, MotionEvent motionEvent) {
        return statementDetailFragment.isTouchOutsideMemo(motionEvent);
    }

    public static final StatementItemClickListener accessCreateItemClickListener(StatementDetailFragment statementDetailFragment, List list) {
        return statementDetailFragment.createItemClickListener(list);
    }

    public static final void accessUpdateRemainingCharacters(StatementDetailFragment statementDetailFragment, CharSequence charSequence) {
        statementDetailFragment.updateRemainingCharacters(charSequence);
    }

    public static final void accessSetToolbarButtonsEnabled(StatementDetailFragment statementDetailFragment, boolean isBackEnabled, boolean isMenuEnabled) {
        statementDetailFragment.setToolbarButtonsEnabled(isBackEnabled, isMenuEnabled);
    }

    /**
     * Used by the save-result observer to move the baseline, so isMemoChanged turns false once a
     * save is confirmed.
     */
    public static final void accessSetOriginalText(StatementDetailFragment statementDetailFragment, String originalText) {
        statementDetailFragment.originalText = originalText;
    }

    public static final void accessSaveMemoChanges(StatementDetailFragment statementDetailFragment) {
        statementDetailFragment.saveMemoChanges();
    }

    public static final void accessDeleteStatement(StatementDetailFragment statementDetailFragment) {
        statementDetailFragment.deleteStatement();
    }

    /**
     * Copies the month list and payment-service data from the graph-scoped StatementViewModel into
     * this screen's view model. It then takes the payment date as the memo baseline, using "" when
     * that LiveData has no value. The first call to getStatementViewModel here is what resolves
     * the back-stack entry.
     */
    private final void initData() {
        MonthlyDetailListModel breakdownList = getStatementViewModel().getMonthlyDetailListModel();
        getViewModel().setMonthlyData(breakdownList);
        StatementPaymentServiceIndividualData serviceData = getStatementViewModel().getPaymentServiceIndividual();
        getViewModel().setPaymentServiceData(serviceData);
        String paymentDate = (String) getViewModel().getPaymentDate().getValue();
        this.originalText = paymentDate == null ? "" : paymentDate;
    }

    /**
     * The first call creates or fetches the graph-scoped view model. Later calls return the same
     * instance.
     */
    private final StatementViewModel getStatementViewModel() {
        return (StatementViewModel) this.statementViewModel.getValue();
    }

    /**
     * Tapping anywhere on the memo layout focuses the input, which runs onMemoFocusChange. The
     * input then gets Done handling, the shared focus listener, the text watcher and the
     * editor-action listener.
     */
    private final void initMemoView() {
        StatementDetailFragmentBinding layoutBinding = this.binding;
        StatementDetailFragmentBinding statementDetailFragmentBinding = null;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            layoutBinding = null;
        }
        StatementDetailFragment fragment = this;
        layoutBinding.memoLayout.setOnClickListener(view -> onMemoLayoutClick(fragment, view));
        StatementDetailFragmentBinding inputBinding = this.binding;
        if (inputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            statementDetailFragmentBinding = inputBinding;
        }
        EditText memoInput = statementDetailFragmentBinding.memoInput;
        // With this raw input type the keyboard offers Done rather than a newline key, and
        // onMemoEditorAction handles Done.
        memoInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        memoInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
        memoInput.setOnFocusChangeListener(this.focusChangeListener);
        memoInput.addTextChangedListener(this.textWatcher);
        // The lambda captures memoInput, so onMemoEditorAction clears focus on the same view that
        // fired the action.
        memoInput.setOnEditorActionListener((v, actionId, event) -> onMemoEditorAction(fragment, memoInput, v, actionId, event));
    }

    private static final void onMemoLayoutClick(StatementDetailFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        StatementDetailFragmentBinding statementDetailFragmentBinding = this$0.binding;
        if (statementDetailFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            statementDetailFragmentBinding = null;
        }
        // requestFocus triggers the focus listener, so background, counter, keyboard and toolbar
        // state all change from here.
        statementDetailFragmentBinding.memoInput.requestFocus();
    }

    private static final boolean onMemoEditorAction(StatementDetailFragment this$0, EditText memoInput, TextView textView, int actionId, KeyEvent event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(memoInput, "$this_apply");
        boolean handled;
        // Only soft keyboard actions arrive with a null event. Done or unspecified saves
        // first, then hides the keyboard and clears focus. Clearing focus runs onMemoFocusChange,
        // which hides the counter and re-enables the toolbar icons. Anything else returns false,
        // so default handling applies.
        if (event == null && (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
            this$0.saveMemoChanges();
            FragmentActivity activity = this$0.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            ContextUtilsKt.hideKeyboardFromActivity(activity);
            memoInput.clearFocus();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Compares the memo text with originalText as exact strings, so whitespace counts. For
     * example, "note " differs from a baseline of "note", even though saveMemoChanges would store
     * the trimmed "note".
     */
    private final boolean isMemoChanged() {
        StatementDetailFragmentBinding statementDetailFragmentBinding = this.binding;
        if (statementDetailFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            statementDetailFragmentBinding = null;
        }
        return !Intrinsics.areEqual(statementDetailFragmentBinding.memoInput.getText().toString(), this.originalText);
    }

    /**
     * Registers the header, title and container taps on this layout, and routes MainActivity's
     * toolbar back and menu icons to month navigation.
     */
    private final void initClickListeners() {
        StatementDetailFragmentBinding headerBinding = this.binding;
        StatementDetailFragmentBinding statementDetailFragmentBinding = null;
        if (headerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            headerBinding = null;
        }
        StatementDetailFragment fragment = this;
        headerBinding.statementHeader.setOnClickListener(view -> onStatementHeaderClick(fragment, view));
        // The back icon shows the previous month and the menu icon shows the next. The click
        // handlers in setupToolbarListeners call these and then reload originalText.
        setupToolbarListeners(new ActivityButtonListener() {
            @Override
            public void onBackIconClick() {
                StatementDetailFragment.this.getViewModel().showPreviousMonth();
            }

            @Override
            public void onMenuIconClick() {
                StatementDetailFragment.this.getViewModel().showNextMonth();
            }
        });
        StatementDetailFragmentBinding titleBinding = this.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            titleBinding = null;
        }
        titleBinding.statementTitle.setOnClickListener(view -> onStatementTitleClick(fragment, view));
        StatementDetailFragmentBinding containerBinding = this.binding;
        if (containerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            statementDetailFragmentBinding = containerBinding;
        }
        statementDetailFragmentBinding.statementContainer.setOnClickListener(view -> onStatementContainerClick(fragment, view));
    }

    /**
     * Opens a fixed help page through MainActivity. Nothing happens when getMainActivity returns
     * null.
     */
    private static final void onStatementHeaderClick(StatementDetailFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this$0);
        if (mainActivity != null) {
            MainActivity.openWebPage$default(mainActivity, "https://www.card-service.example/service/app/howto/statement/v2/?scid=wi_app_statementdetail_howtostatement", null, 2, null);
        }
    }

    private static final void onStatementTitleClick(StatementDetailFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String statementNumber = (String) this$0.getViewModel().getStatementNumber().getValue();
        // Nothing is copied and no toast appears while the statement number has no value.
        if (statementNumber != null) {
            FragmentActivity activity = this$0.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            ContextUtilsKt.copyToClipboard(activity, statementNumber);
            // The toast uses the activity as context and is shown only after copyToClipboard
            // returns.
            Toast.makeText(this$0.requireActivity(), this$0.getString(R.string.copied_toast_message), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A statement item marked as saved needs confirmation first, and the dialog's delete button
     * runs ConfirmDeleteAction, which calls deleteStatement. With no item, or an unsaved one,
     * deleteStatement runs at once.
     */
    private static final void onStatementContainerClick(StatementDetailFragment this$0, View view) {
        boolean confirmationRequired;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        StatementMonthlyState monthlyState = this$0.getViewModel().getStatementItem();
        if (monthlyState != null) {
            confirmationRequired = monthlyState.isSaved();
        } else {
            confirmationRequired = false;
        }
        if (confirmationRequired) {
            Context requireContext = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            String message = this$0.getString(R.string.statementDetailScreenDeleteConfirmationText);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.state\u2026enDeleteConfirmationText)");
            String okText = this$0.getString(R.string.statementDetailScreenDeleteConfirmationDelete);
            Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.state\u2026DeleteConfirmationDelete)");
            ConfirmDeleteAction confirmDeleteAction = new ConfirmDeleteAction(this$0);
            String cancelText = this$0.getString(R.string.statementDetailScreenDeleteConfirmationCancel);
            Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.state\u2026DeleteConfirmationCancel)");
            ContextUtilsKt.showAlertDialog(requireContext, null, message, okText, confirmDeleteAction, cancelText, null, true, 0.4F);
        } else {
            this$0.deleteStatement();
        }
    }

    /**
     * Returns true only when the raw screen point lies outside all four regions: the memo layout,
     * MainActivity's bottom sheet, the transaction list and the statement header.
     * getGlobalVisibleRect fills each Rect in screen coordinates, which match getRawX and getRawY.
     */
    private final boolean isTouchOutsideMemo(MotionEvent event) {
        Rect rectMemo = new Rect();
        Rect rectBottomSheet = new Rect();
        Rect rectTransactionList = new Rect();
        Rect rectStatementHeader = new Rect();
        StatementDetailFragmentBinding statementDetailFragmentBinding = this.binding;
        StatementDetailFragmentBinding headerBinding = null;
        if (statementDetailFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            statementDetailFragmentBinding = null;
        }
        statementDetailFragmentBinding.memoLayout.getGlobalVisibleRect(rectMemo);
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            MainActivityBinding activityBinding = mainActivity.getBinding();
            if (activityBinding != null) {
                // Without a MainActivity, binding or bottom sheet, rectBottomSheet stays empty.
                // Rect.contains returns false for an empty rect, so that region then never blocks.
                View bottomSheet = activityBinding.bottomSheetLayout;
                if (bottomSheet != null) {
                    bottomSheet.getGlobalVisibleRect(rectBottomSheet);
                }
            }
        }
        StatementDetailFragmentBinding statementDetailFragmentBinding2 = this.binding;
        if (statementDetailFragmentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            statementDetailFragmentBinding2 = null;
        }
        statementDetailFragmentBinding2.transactionList.getGlobalVisibleRect(rectTransactionList);
        StatementDetailFragmentBinding statementDetailFragmentBinding3 = this.binding;
        if (statementDetailFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            headerBinding = statementDetailFragmentBinding3;
        }
        headerBinding.statementHeader.getGlobalVisibleRect(rectStatementHeader);
        // For example, a tap inside the transaction list but outside the memo returns false, so
        // the memo keeps focus and nothing is saved.
        return !rectMemo.contains((int) event.getRawX(), (int) event.getRawY())
                && !rectBottomSheet.contains((int) event.getRawX(), (int) event.getRawY())
                && !rectTransactionList.contains((int) event.getRawX(), (int) event.getRawY())
                && !rectStatementHeader.contains((int) event.getRawX(), (int) event.getRawY());
    }

    /**
     * Attaches four observers bound to the view lifecycle. They deliver only while the view is
     * started and are removed when it is destroyed. Each local Lambda class is wrapped in
     * FunctionObserverWrapper to act as a LiveData Observer.
     */
    private final void observeViewModel() {
        LiveData infoItems = getViewModel().getInfoItems();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class InfoStateCallback extends Lambda implements Function1 {
            InfoStateCallback() {
                super(1);
            }

            /**
             * Each emission reapplies the previous and next enabled flags to the toolbar icons.
             * When items is non-null it also replaces the statement list adapter with a new one; a
             * null list leaves the old adapter.
             */
            public final void handle(StatementInfoState state) {
                StatementDetailFragment.accessSetToolbarButtonsEnabled(StatementDetailFragment.this, state.getPreviousEnabled(), state.getNextEnabled());
                List list = state.getItems();
                if (list != null) {
                    StatementDetailFragment fragment = StatementDetailFragment.this;
                    Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    StatementInfoAdapter statementInfoAdapter = new StatementInfoAdapter(requireContext, list);
                    StatementDetailFragmentBinding statementDetailFragmentBinding = StatementDetailFragment.accessBinding(fragment);
                    if (statementDetailFragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        statementDetailFragmentBinding = null;
                    }
                    statementDetailFragmentBinding.statementList.setAdapter(statementInfoAdapter);
                }
            }

            @Override
            public Object invoke(Object obj) {
                handle((StatementInfoState) obj);
                return Unit.INSTANCE;
            }
        }
        InfoStateCallback infoStateCallback = new InfoStateCallback();
        infoItems.observe(viewLifecycleOwner, new FunctionObserverWrapper(infoStateCallback));
        LiveData paymentServices = getViewModel().getPaymentServices();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        final class PaymentServicesCallback extends Lambda implements Function1 {
            PaymentServicesCallback() {
                super(1);
            }

            /**
             * Null or empty lists leave the current adapter in place. The click listener receives
             * the same list as the adapter, so a clicked position indexes the item it shows.
             */
            public final void handle(List list) {
                if (list != null && !list.isEmpty()) {
                    PaymentServiceAdapter paymentServiceAdapter = new PaymentServiceAdapter(list, StatementDetailFragment.accessCreateItemClickListener(StatementDetailFragment.this, list));
                    StatementDetailFragmentBinding statementDetailFragmentBinding = StatementDetailFragment.accessBinding(StatementDetailFragment.this);
                    if (statementDetailFragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        statementDetailFragmentBinding = null;
                    }
                    statementDetailFragmentBinding.transactionList.setAdapter(paymentServiceAdapter);
                }
            }

            @Override
            public Object invoke(Object obj) {
                handle((List) obj);
                return Unit.INSTANCE;
            }
        }
        PaymentServicesCallback paymentServicesCallback = new PaymentServicesCallback();
        paymentServices.observe(viewLifecycleOwner2, new FunctionObserverWrapper(paymentServicesCallback));
        LiveData saveResult = getViewModel().getSaveResult();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        final class SaveResultCallback extends Lambda implements Function1 {
            SaveResultCallback() {
                super(1);
            }

            /**
             * Acts only when getContentIfNotHandled returns true. The memo text is then copied
             * into the current statement item through setDueAmountText and becomes the new
             * originalText, so isMemoChanged reads false. The Statement screen flag is added to
             * the shared view model. A false or null result changes nothing.
             */
            public final void handle(Resource result) {
                Boolean saved = (Boolean) result.getContentIfNotHandled();
                if (saved != null) {
                    StatementDetailFragment fragment = StatementDetailFragment.this;
                    if (saved) {
                        StatementMonthlyState monthlyState = fragment.getViewModel().getStatementItem();
                        if (monthlyState != null) {
                            StatementDetailFragmentBinding stateBinding = StatementDetailFragment.accessBinding(fragment);
                            if (stateBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                stateBinding = null;
                            }
                            monthlyState.setDueAmountText(stateBinding.memoInput.getText().toString());
                        }
                        StatementDetailFragmentBinding textBinding = StatementDetailFragment.accessBinding(fragment);
                        if (textBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            textBinding = null;
                        }
                        StatementDetailFragment.accessSetOriginalText(fragment, textBinding.memoInput.getText().toString());
                        fragment.getSharedViewModel().addScreenFlags(new Screen.Statement(0, 1, null).getFlag());
                    }
                }
            }

            @Override
            public Object invoke(Object obj) {
                handle((Resource) obj);
                return Unit.INSTANCE;
            }
        }
        SaveResultCallback saveResultCallback = new SaveResultCallback();
        saveResult.observe(viewLifecycleOwner3, new FunctionObserverWrapper(saveResultCallback));
        LiveData approvalResult = getViewModel().getApprovalResult();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        final class ApprovalResultCallback extends Lambda implements Function1 {
            ApprovalResultCallback() {
                super(1);
            }

            /**
             * Any non-null result, true or false, ends the loading state that deleteStatement
             * started.
             */
            public final void handle(Resource result) {
                Boolean success = (Boolean) result.getContentIfNotHandled();
                if (success != null) {
                    StatementDetailFragment statementDetailFragment = StatementDetailFragment.this;
                    success.booleanValue();
                    MainActivity mainActivityFromFragment = ActivityExtensionsKt.getMainActivity(statementDetailFragment);
                    if (mainActivityFromFragment != null) {
                        mainActivityFromFragment.setLoading(false);
                    }
                }
            }

            @Override
            public Object invoke(Object obj) {
                handle((Resource) obj);
                return Unit.INSTANCE;
            }
        }
        ApprovalResultCallback approvalResultCallback = new ApprovalResultCallback();
        approvalResult.observe(viewLifecycleOwner4, new FunctionObserverWrapper(approvalResultCallback));
    }

    /**
     * The listener keeps this list and this fragment, reading the view models and tracker at click
     * time rather than at creation.
     */
    private final StatementItemClickListener createItemClickListener(List serviceList) {
        return new StatementItemClickListener(serviceList, this);
    }

    /**
     * Both the system back button and MainActivity's toolbar back action go through
     * handleBackPress. The system callback is removed with the view lifecycle, and onDestroy clears the
     * toolbar action.
     */
    private final void setupBackPress() {
        // Passing true enables the callback at once, so it takes every system back press while the
        // view lifecycle is active.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                StatementDetailFragment.this.handleBackPress();
            }
        });
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            final class ToolbarBackAction extends Lambda implements Function0 {
                ToolbarBackAction() {
                    super(0);
                }

                public final void perform() {
                    StatementDetailFragment.this.handleBackPress();
                }

                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }
            }
            // Replaces whatever back action MainActivity held before, so only the most recent
            // fragment's handler is active.
            mainActivity.setBackPressedAction(new ToolbarBackAction());
        }
    }

    /**
     * Registers only when MainActivity and its binding exist. Otherwise the toolbar icons keep
     * their previous click listeners.
     */
    private final void setupToolbarListeners(ActivityButtonListener listener) {
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            MainActivityBinding activityBinding = mainActivity.getBinding();
            if (activityBinding != null) {
                StatementDetailFragment fragment = this;
                activityBinding.menuIcon.setOnClickListener(view -> onMenuIconClick(listener, fragment, view));
                activityBinding.backIcon.setOnClickListener(view -> onBackIconClick(listener, fragment, view));
            }
        }
    }

    /**
     * Runs the month change first, then reads the payment date right away as the new baseline,
     * using "" when it has no value.
     */
    private static final void onMenuIconClick(ActivityButtonListener listener, StatementDetailFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        listener.onMenuIconClick();
        String paymentDate = (String) this$0.getViewModel().getPaymentDate().getValue();
        this$0.originalText = paymentDate == null ? "" : paymentDate;
    }

    /**
     * Same order as the menu handler: previous month first, then originalText reloaded from the
     * payment date or "".
     */
    private static final void onBackIconClick(ActivityButtonListener listener, StatementDetailFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        listener.onBackIconClick();
        String paymentDate = (String) this$0.getViewModel().getPaymentDate().getValue();
        this$0.originalText = paymentDate == null ? "" : paymentDate;
    }

    // Shows how many of the 60 allowed memo characters are left; at zero or below the text is highlighted.
    private final void updateRemainingCharacters(CharSequence s) {
        // For example, 58 characters leave 2 and use the plain string. At 60 characters the value
        // is 0, and at 63 it is -3; both use the red string, which is parsed as HTML.
        int remaining = 60 - s.length();
        StatementDetailFragmentBinding statementDetailFragmentBinding = this.binding;
        if (statementDetailFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            statementDetailFragmentBinding = null;
        }
        TextView summaryLabel = statementDetailFragmentBinding.summaryLabel;
        CharSequence text;
        if (remaining <= 0) {
            TextFormatter formatter = TextFormatter.INSTANCE;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = getString(R.string.red_remain_character_statement_note);
            Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.red_r\u2026character_statement_note)");
            String formatted = String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(remaining)}, 1));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
            text = formatter.parseHtml(formatted);
        } else {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = getString(R.string.remain_character_statement_note);
            Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.remai\u2026character_statement_note)");
            text = String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(remaining)}, 1));
            Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
        }
        summaryLabel.setText(text);
    }

    /**
     * isBackEnabled drives the back icon and isMenuEnabled drives the menu icon. Nothing
     * happens without a MainActivity binding.
     */
    private final void setToolbarButtonsEnabled(boolean isBackEnabled, boolean isMenuEnabled) {
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            MainActivityBinding mainActivityBinding = mainActivity.getBinding();
            if (mainActivityBinding != null) {
                mainActivityBinding.backIcon.setEnabled(isBackEnabled);
                mainActivityBinding.menuIcon.setEnabled(isMenuEnabled);
            }
        }
    }

    /**
     * Gaining focus switches to the focused background and disables both toolbar icons so the
     * month cannot change during editing. It then shows the counter label and keyboard and tracks
     * the tap. Losing focus hides the label and restores the normal background and icon states.
     */
    private static final void onMemoFocusChange(StatementDetailFragment this$0, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        StatementDetailFragmentBinding statementDetailFragmentBinding = null;
        if (hasFocus) {
            StatementDetailFragmentBinding statementDetailFragmentBinding2 = this$0.binding;
            if (statementDetailFragmentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                statementDetailFragmentBinding2 = null;
            }
            statementDetailFragmentBinding2.memoLayout.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.statement_note_background_focused));
            this$0.setToolbarButtonsEnabled(false, false);
            StatementDetailFragmentBinding statementDetailFragmentBinding3 = this$0.binding;
            if (statementDetailFragmentBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                statementDetailFragmentBinding3 = null;
            }
            String currentText = statementDetailFragmentBinding3.memoInput.getText().toString();
            // With both baseline and text empty, the counter is reset directly to 60 remaining.
            // Otherwise the cursor moves to the end of the existing text.
            if (this$0.originalText.length() == 0 && currentText.length() == 0) {
                this$0.updateRemainingCharacters("");
            } else {
                StatementDetailFragmentBinding statementDetailFragmentBinding4 = this$0.binding;
                if (statementDetailFragmentBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    statementDetailFragmentBinding4 = null;
                }
                statementDetailFragmentBinding4.memoInput.setSelection(currentText.length());
            }
            StatementDetailFragmentBinding labelBinding = this$0.binding;
            if (labelBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                statementDetailFragmentBinding = labelBinding;
            }
            statementDetailFragmentBinding.summaryLabel.setVisibility(View.VISIBLE);
            FragmentActivity activity = this$0.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            ContextUtilsKt.showKeyboard(activity);
            this$0.getStatementTrackingService().trackMemoInputClick();
        } else {
            StatementDetailFragmentBinding labelBinding = this$0.binding;
            if (labelBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                labelBinding = null;
            }
            labelBinding.summaryLabel.setVisibility(View.GONE);
            StatementDetailFragmentBinding layoutBinding = this$0.binding;
            if (layoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                statementDetailFragmentBinding = layoutBinding;
            }
            statementDetailFragmentBinding.memoLayout.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.statement_note_background));
            // Restores the icon states from the latest info state. If infoItems has no value yet,
            // both icons stay disabled from when focus was gained.
            StatementInfoState infoState = (StatementInfoState) this$0.getViewModel().getInfoItems().getValue();
            if (infoState != null) {
                this$0.setToolbarButtonsEnabled(infoState.getPreviousEnabled(), infoState.getNextEnabled());
            }
        }
    }

    /**
     * Does nothing unless isMemoChanged is true. The 60-character limit is checked on the
     * untrimmed text, so 58 letters plus 3 trailing spaces, 61 in all, are rejected even though
     * the trimmed 58 would fit.
     */
    private final void saveMemoChanges() {
        if (isMemoChanged()) {
            StatementDetailFragmentBinding statementDetailFragmentBinding = this.binding;
            StatementDetailFragmentBinding inputBinding = null;
            if (statementDetailFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                statementDetailFragmentBinding = null;
            }
            String currentText = statementDetailFragmentBinding.memoInput.getText().toString();
            if (currentText.length() > 60) {
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                String title = getString(R.string.input_error_title);
                String message = getString(R.string.input_error_over_max_length);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.input_error_over_max_length)");
                String okText = getString(R.string.commonOk);
                Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.commonOk)");
                final class RefocusMemoAction extends Lambda implements Function0 {
                    RefocusMemoAction() {
                        super(0);
                    }

                    public final void perform() {
                        StatementDetailFragmentBinding focusBinding = StatementDetailFragment.accessBinding(StatementDetailFragment.this);
                        if (focusBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            focusBinding = null;
                        }
                        focusBinding.memoInput.requestFocus();
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                // The OK button returns focus to the memo through RefocusMemoAction. The text
                // stays as typed and nothing is sent to the view model.
                ContextUtilsKt.showOkAlertDialog(requireContext, title, message, okText, new RefocusMemoAction(), false, 0.4F);
            } else {
                StatementDetailFragmentBinding statementDetailFragmentBinding2 = this.binding;
                if (statementDetailFragmentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    inputBinding = statementDetailFragmentBinding2;
                }
                // Writing the trimmed text back fires the watcher, which updates the counter,
                // before the same trimmed text is passed to saveMemo. originalText moves only when
                // saveResult later reports true.
                inputBinding.memoInput.setText(StringsKt.trim(currentText).toString());
                getViewModel().saveMemo(StringsKt.trim(currentText).toString());
            }
            // Tracked on both the over-length path and the save path, but never when the memo is
            // unchanged.
            getStatementTrackingService().trackMemoCompleteClick();
        }
    }

    /**
     * Tracks the tap, shows MainActivity's loading state and submits an approval for the current
     * month key of the graph-scoped StatementViewModel. The approval-result observer clears the
     * loading state when any result arrives.
     */
    private final void deleteStatement() {
        getStatementTrackingService().trackHouseholdImportClick();
        MainActivity mainActivityFromFragment = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivityFromFragment != null) {
            mainActivityFromFragment.setLoading(true);
        }
        getViewModel().submitApproval(getStatementViewModel().currentMonthKey());
    }

    /**
     * Inflates without attaching to the container and stores the binding. The layout gets the
     * detail view model and the view lifecycle owner, so its LiveData expressions update while the
     * view is alive. The first getViewModel call here creates the detail view model.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        StatementDetailFragmentBinding statementDetailFragmentBinding = StatementDetailFragmentBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(statementDetailFragmentBinding, "inflate(inflater, container, false)");
        this.binding = statementDetailFragmentBinding;
        ViewDataBinding rootBinding = null;
        if (statementDetailFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            statementDetailFragmentBinding = null;
        }
        statementDetailFragmentBinding.setViewModel(getViewModel());
        ViewDataBinding lifecycleBinding = this.binding;
        if (lifecycleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            lifecycleBinding = null;
        }
        lifecycleBinding.setLifecycleOwner(getViewLifecycleOwner());
        ViewDataBinding latestBinding = this.binding;
        if (latestBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            rootBinding = latestBinding;
        }
        View viewB = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(viewB, "binding.root");
        return viewB;
    }

    /**
     * Hides the statement navigation that onResume showed and resets MainActivity's toolbar. Each
     * step looks up MainActivity again and is skipped when it is null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            mainActivity.setBackPressedAction(null);
        }
        MainActivity mainActivity2 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity2 != null) {
            mainActivity2.setStatementNavigationVisible(false);
        }
        MainActivity mainActivity3 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity3 != null) {
            mainActivity3.resetToolbar();
        }
    }

    /**
     * Runs on every resume, so the touch hook, toolbar title and icon visibility are reapplied
     * after returning from another screen, and the detail screen is tracked each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        MainActivity mainActivityFromFragment = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivityFromFragment != null) {
            final class TouchEventCallback extends Lambda implements Function1 {
                TouchEventCallback() {
                    super(1);
                }

                public final void handle(MotionEvent motionEvent) {
                    if (motionEvent != null) {
                        StatementDetailFragment fragment = StatementDetailFragment.this;
                        // Only ACTION_DOWN, the start of a gesture, counts. A
                        // touch outside the memo saves, clears focus and hides the keyboard, while
                        // touches on the list, header or bottom sheet keep editing. This also runs
                        // when the memo has no focus, and saveMemoChanges does nothing if the text
                        // is unchanged.
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && StatementDetailFragment.accessIsTouchOutsideMemo(fragment, motionEvent)) {
                            // Saving runs before focus is cleared, so the focus-loss handler then
                            // restores the toolbar icons from the latest info state.
                            StatementDetailFragment.accessSaveMemoChanges(fragment);
                            StatementDetailFragmentBinding focusBinding = StatementDetailFragment.accessBinding(fragment);
                            StatementDetailFragmentBinding keyboardBinding = null;
                            if (focusBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                focusBinding = null;
                            }
                            focusBinding.memoInput.clearFocus();
                            MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(fragment);
                            if (mainActivity != null) {
                                StatementDetailFragmentBinding latestBinding = StatementDetailFragment.accessBinding(fragment);
                                if (latestBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                } else {
                                    keyboardBinding = latestBinding;
                                }
                                ContextUtilsKt.hideKeyboard(mainActivity, keyboardBinding.memoInput);
                            }
                        }
                    }
                }

                @Override
                public Object invoke(Object obj) {
                    handle((MotionEvent) obj);
                    return Unit.INSTANCE;
                }
            }
            // Replaces any touch listener MainActivity held before with one bound to this
            // fragment.
            mainActivityFromFragment.setOnTouchEventListener(new TouchEventCallback());
        }
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            // Sets the detail title and shows only the back button and statement navigation. The
            // menu, bottom navigation, notification, settings and share controls are hidden.
            String title = mainActivity.getString(R.string.statementDetailScreenTitle);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.statementDetailScreenTitle)");
            mainActivity.setToolbarTitle(title);
            mainActivity.showToolbar();
            mainActivity.setBackButtonVisible(true);
            mainActivity.setStatementNavigationVisible(true);
            mainActivity.setMenuButtonVisible(false);
            mainActivity.setBottomNavigationVisible(false);
            mainActivity.setNotificationIconVisible(false);
            mainActivity.setSettingsIconVisible(false);
            mainActivity.setShareIconVisible(false);
        }
        getStatementTrackingService().trackDetailScreen();
    }

    /**
     * binding is already set by onCreateView at this point. The steps run in this order:
     * background from the shared theme color, click listeners, data copy, observers, memo input,
     * back handling. The shared and graph-scoped view models are created here on first access if
     * nothing has created them yet.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        StatementDetailFragmentBinding statementDetailFragmentBinding = this.binding;
        if (statementDetailFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            statementDetailFragmentBinding = null;
        }
        View view2 = statementDetailFragmentBinding.detailScrollView;
        SharedViewModel sharedViewModel = getSharedViewModel();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        view2.setBackgroundColor(sharedViewModel.getThemeColor(requireContext));
        initClickListeners();
        initData();
        observeViewModel();
        initMemoView();
        setupBackPress();
    }

    /**
     * Throws UninitializedPropertyAccessException naming the field when the tracker was never
     * assigned. The null return after it is never reached.
     */
    public final StatementTracker getStatementTrackingService() {
        StatementTracker statementTracker = this.statementTrackingService;
        if (statementTracker != null) {
            return statementTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("statementTrackingService");
        return null;
    }

    @Override
    protected StatementDetailViewModel getViewModel() {
        return (StatementDetailViewModel) this.statementDetailViewModel.getValue();
    }

    /**
     * Hides the keyboard first. It asks before leaving only when the memo is both changed and
     * focused. A changed but unfocused memo, or an unchanged one, pops this fragment right away
     * without a prompt.
     */
    public final void handleBackPress() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ContextUtilsKt.hideKeyboardFromActivity(activity);
        if (isMemoChanged()) {
            StatementDetailFragmentBinding statementDetailFragmentBinding = this.binding;
            if (statementDetailFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                statementDetailFragmentBinding = null;
            }
            if (statementDetailFragmentBinding.memoInput.isFocused()) {
                Context requireContext = requireContext();
                String message = getString(R.string.statement_note_changed_message);
                String okText = getString(R.string.discard_changes);
                String cancelText = getString(R.string.commonCancel);
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.statement_note_changed_message)");
                Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.discard_changes)");
                final class DiscardChangesAction extends Lambda implements Function0 {
                    DiscardChangesAction() {
                        super(0);
                    }

                    public final void perform() {
                        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(StatementDetailFragment.this);
                        if (mainActivity != null) {
                            String name = StatementDetailFragment.this.getClass().getName();
                            Intrinsics.checkNotNullExpressionValue(name, "this::class.java.name");
                            mainActivity.popFragment(name);
                        }
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                DiscardChangesAction discardAction = new DiscardChangesAction();
                Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.commonCancel)");
                // Choosing discard pops this fragment by class name. Cancel has no action, so the
                // screen and the unsaved text stay as they are.
                ContextUtilsKt.showAlertDialog(requireContext, null, message, okText, discardAction, cancelText, null, false, 0.4F);
                return;
            }
        }
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            // StatementDetailFragment is final, so this name matches the getClass() name used by
            // the discard action.
            String name = StatementDetailFragment.class.getName();
            Intrinsics.checkNotNullExpressionValue(name, "this::class.java.name");
            mainActivity.popFragment(name);
        }
    }

    /**
     * Returns the flag of a new Screen.StatementDetail. The save observer and
     * StatementItemClickListener add other Screen flags to the shared view model.
     */
    @Override
    public int getScreenFlag() {
        return new Screen.StatementDetail(0, null, 3, null).getFlag();
    }

    @Override
    protected SharedViewModel getSharedViewModel() {
        return (SharedViewModel) this.sharedViewModel.getValue();
    }

    /**
     * Has no members. The public constructor taking DefaultConstructorMarker only forwards to the
     * private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }
    }
}
