/*
 * Binds StatementDetailViewModel data to the statement detail views through the data binding
 * runtime. The view model supplies ten LiveData sources, each observed under a local field id 0–9.
 * A change to one marks its bit of mDirtyFlags; a new view model marks bit 10 and invalidateAll
 * marks bit 11. requestRebind later leads to executeBindings, which takes and clears the flags
 * under a lock, re-reads and re-registers only the sources whose bits are set, and writes their
 * values to text or visibility. Slot numbers in the bindings array tie each view to a superclass
 * constructor parameter.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import jp.co.valvilio.kc.rakutencardapp.android.BR;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementDetailViewModel;
import ui.binding.ViewBindingsKt;

public class StatementDetailBindingImpl extends StatementDetailFragmentBinding  {

    /**
     * With no included layouts, mapBindings has nothing to resolve from includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 12–23 of the bindings array; these views have ids but no binding
        // expressions. Slots 0–11 are the twelve views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_info_container, 12);
        sViewsWithIds.put(R.id.statement_note_layout, 13);
        sViewsWithIds.put(R.id.remain_character, 14);
        sViewsWithIds.put(R.id.textView, 15);
        sViewsWithIds.put(R.id.detail_info_list, 16);
        sViewsWithIds.put(R.id.copy_button, 17);
        sViewsWithIds.put(R.id.info_bottom_image, 18);
        sViewsWithIds.put(R.id.payment_list, 19);
        sViewsWithIds.put(R.id.help_container, 20);
        sViewsWithIds.put(R.id.help_icon, 21);
        sViewsWithIds.put(R.id.help_text, 22);
        sViewsWithIds.put(R.id.help_arrow, 23);
    }

    public StatementDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the total number of slots: 12 tagged views plus the 12 views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array built by mapBindings; slot 0 holds the NestedScrollView.
     */
    private StatementDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable fields, matching localFieldId 0–9 in onFieldChange
        // and the registrations in executeBindings. The casts fix which slot feeds each superclass
        // parameter, so reordering either list would hand the wrong view to a field.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Binding tags are cleared once the views are mapped, leaving each view's tag free for
        // other uses.
        this.statementContainer.setTag(null);
        this.statementDivider.setTag(null);
        this.summaryLayout.setTag(null);
        this.summaryAmount.setTag(null);
        this.summaryDate.setTag(null);
        this.summaryStatus.setTag(null);
        this.detailScrollView.setTag(null);
        this.detailTitle.setTag(null);
        this.detailSubtitle.setTag(null);
        this.memoInput.setTag(null);
        this.memoCounter.setTag(null);
        this.memoHint.setTag(null);
        // setRootTag lets the runtime find this binding again from the root view.
        setRootTag(root);
        // Schedules the first executeBindings so every view gets its initial value without waiting
        // for a data change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any earlier bits. Bit 11 alone is enough,
                // because every mask in executeBindings includes 0x800, so all blocks run.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * No included or child bindings exist, so pending work is judged from this binding's own flags
     * alone.
     */
    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as every write to mDirtyFlags, so a bit set on another thread is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementDetailViewModel ViewModel) {
        // The field is written before the flag is set, so the next executeBindings reads the new
        // view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 10 appears in every mask, so a new view model re-reads and re-registers all ten
            // LiveData sources.
            mDirtyFlags |= 0x400L;
        }
        // 7 is the same variable id that setVariable routes here; observers of this binding learn
        // the view model changed.
        notifyPropertyChanged(7);
        // Defers the view updates to a later executeBindings pass instead of binding now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateLiveDataRegistration for that source,
        // so case n sets bit 1<<n. The cast to LiveData matches the type registered under each id.
        switch (localFieldId) {
            case 0 :
                return onChangeLabelText((LiveData) object, fieldId);
            case 1 :
                return onChangeSecondaryText((LiveData) object, fieldId);
            case 2 :
                return onChangeStatusText((LiveData) object, fieldId);
            case 3 :
                return onChangeFourthText((LiveData) object, fieldId);
            case 4 :
                return onChangeRowText((LiveData) object, fieldId);
            case 5 :
                return onChangeListData((LiveData) object, fieldId);
            case 6 :
                return onChangeMainAmount((LiveData) object, fieldId);
            case 7 :
                return onChangeDetailText((LiveData) object, fieldId);
            case 8 :
                return onChangeAdditionalText((LiveData) object, fieldId);
            case 9 :
                return onChangeVisibility((LiveData) object, fieldId);
        }
        // Unknown ids report no change, so nothing is rebound.
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0; other field ids return false and leave the
     * flags untouched. The remaining onChange methods follow the same rule for bits 1 through 9.
     */
    private boolean onChangeLabelText(LiveData LabelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the runtime that a rebind is needed.
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryText(LiveData SecondaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusText(LiveData StatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthText(LiveData FourthText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowText(LiveData RowText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListData(LiveData ListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainAmount(LiveData MainAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailText(LiveData DetailText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdditionalText(LiveData AdditionalText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(LiveData Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock. A change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local once, so every block in this pass uses the same view model even if
        // setViewModel runs meanwhile.
        jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementDetailViewModel viewModel = this.viewModel;
        java.util.List androidxLifecycleMutableLiveDataValueViewModelListData = null;
        java.lang.String androidxLifecycleMutableLiveDataValueViewModelMainAmountGetValue = null;
        LiveData viewModelVisibility = null;
        java.lang.String androidxLifecycleMutableLiveDataValueViewModelSecondaryTextGetValue = null;
        java.lang.String androidxLifecycleMutableLiveDataValueViewModelDetailTextGetValue = null;
        java.lang.String androidxLifecycleMutableLiveDataValueViewModelStatusTextGetValue = null;
        java.lang.String androidxLifecycleMutableLiveDataValueViewModelFourthTextGetValue = null;
        java.lang.String androidxLifecycleMutableLiveDataValueViewModelLabelTextGetValue = null;
        java.lang.String androidxLifecycleMutableLiveDataValueViewModelRowTextGetValue = null;
        java.lang.String androidxLifecycleMutableLiveDataValueViewModelAdditionalTextGetValue = null;
        // Stays 0 unless the visibility block runs, and it is read only under the same 0xe00
        // condition.
        int viewModelVisibilityViewVISIBLEViewGONE = 0;

        // 0xfff covers bits 0 through 11: the ten sources, the view model and invalidateAll.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is bit 0 plus bits 10 and 11. The slot-0 source, getStatementNumber(), is
            // re-read when it changed, when the view model was replaced, or after invalidateAll.
            // Each later mask follows the same pattern for its own bit.
            if ((dirtyFlags & 0xc01L) != 0) {

                    // read viewModel.labelText
                    LiveData viewModelLabelText = ((viewModel != null) ? viewModel.getStatementNumber() : null);
                    // Registration moves the observer off any previous LiveData in slot 0 and onto
                    // this one. Passing null, as happens when the view model is null, stops
                    // observation for that slot.
                    updateLiveDataRegistration(0, viewModelLabelText);
                    // A null LiveData leaves the value null, so memoHint is later bound to null
                    // text. A non-String value would fail the cast below.
                    if (viewModelLabelText != null) {
                        // read viewModel.labelText.getValue()
                        androidxLifecycleMutableLiveDataValueViewModelLabelTextGetValue = (java.lang.String) viewModelLabelText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    // read viewModel.secondaryText
                    LiveData viewModelSecondaryText = ((viewModel != null) ? viewModel.getStatementDate() : null);
                    // Slot 1 holds getStatementDate(), re-observed whenever bit 1, 10 or 11 is
                    // set.
                    updateLiveDataRegistration(1, viewModelSecondaryText);
                    if (viewModelSecondaryText != null) {
                        // read viewModel.secondaryText.getValue()
                        androidxLifecycleMutableLiveDataValueViewModelSecondaryTextGetValue = (java.lang.String) viewModelSecondaryText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    // read viewModel.statusText
                    LiveData viewModelStatusText = ((viewModel != null) ? viewModel.getAmountText() : null);
                    updateLiveDataRegistration(2, viewModelStatusText);
                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.getValue()
                        androidxLifecycleMutableLiveDataValueViewModelStatusTextGetValue = (java.lang.String) viewModelStatusText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    // read viewModel.fourthText
                    LiveData viewModelFourthText = ((viewModel != null) ? viewModel.getPaymentDate() : null);
                    updateLiveDataRegistration(3, viewModelFourthText);
                    if (viewModelFourthText != null) {
                        // read viewModel.fourthText.getValue()
                        androidxLifecycleMutableLiveDataValueViewModelFourthTextGetValue = (java.lang.String) viewModelFourthText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    // read viewModel.rowText
                    LiveData viewModelRowText = ((viewModel != null) ? viewModel.getRemarks() : null);
                    updateLiveDataRegistration(4, viewModelRowText);
                    if (viewModelRowText != null) {
                        // read viewModel.rowText.getValue()
                        androidxLifecycleMutableLiveDataValueViewModelRowTextGetValue = (java.lang.String) viewModelRowText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    // read viewModel.listData
                    LiveData viewModelListData = ((viewModel != null) ? viewModel.getPaymentServices() : null);
                    // The list is passed on without checking its contents; a null LiveData or
                    // unset value reaches the summary layout's visibility call as null.
                    updateLiveDataRegistration(5, viewModelListData);
                    if (viewModelListData != null) {
                        // read viewModel.listData.getValue()
                        androidxLifecycleMutableLiveDataValueViewModelListData = (java.util.List) viewModelListData.getValue();
                    }
            }
            // Slot 6 observes getUserName(); its single value later feeds two visibility calls and
            // one text.
            if ((dirtyFlags & 0xc40L) != 0) {

                    // read viewModel.mainAmount
                    LiveData viewModelMainAmount = ((viewModel != null) ? viewModel.getUserName() : null);
                    updateLiveDataRegistration(6, viewModelMainAmount);
                    if (viewModelMainAmount != null) {
                        // read viewModel.mainAmount.getValue()
                        androidxLifecycleMutableLiveDataValueViewModelMainAmountGetValue = (java.lang.String) viewModelMainAmount.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    // read viewModel.detailText
                    LiveData viewModelDetailText = ((viewModel != null) ? viewModel.getPaymentServiceName() : null);
                    updateLiveDataRegistration(7, viewModelDetailText);
                    if (viewModelDetailText != null) {
                        // read viewModel.detailText.getValue()
                        androidxLifecycleMutableLiveDataValueViewModelDetailTextGetValue = (java.lang.String) viewModelDetailText.getValue();
                    }
            }
            // 0xd00 selects bit 8 (getScreenMessage()) together with bits 10 and 11.
            if ((dirtyFlags & 0xd00L) != 0) {

                    // read viewModel.additionalText
                    LiveData viewModelAdditionalText = ((viewModel != null) ? viewModel.getScreenMessage() : null);
                    updateLiveDataRegistration(8, viewModelAdditionalText);
                    if (viewModelAdditionalText != null) {
                        // read viewModel.additionalText.getValue()
                        androidxLifecycleMutableLiveDataValueViewModelAdditionalTextGetValue = (java.lang.String) viewModelAdditionalText.getValue();
                    }
            }
            // 0xe00 selects bit 9, the isChangeable() source, with bits 10 and 11.
            if ((dirtyFlags & 0xe00L) != 0) {

                    // read viewModel.visibility
                    viewModelVisibility = ((viewModel != null) ? viewModel.isChangeable() : null);
                    updateLiveDataRegistration(9, viewModelVisibility);
                    // read viewModel.visibility.getValue()
                    java.lang.Boolean androidxLifecycleMutableLiveDataValueViewModelVisibilityGetValue = ((viewModelVisibility != null) ? (java.lang.Boolean) viewModelVisibility.getValue() : null);
                // read safeUnbox(viewModel.visibility.getValue())
                boolean androidxLifecycleMutableLiveDataValueViewModelVisibilityGetValueJavaLangObjectNullViewModelVisibilityGetValueBooleanFalseViewModelVisibilityGetValueViewModelVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleMutableLiveDataValueViewModelVisibilityGetValue);


                // Bits 12 and 13 are set only in the local copy and record whether the value
                // unboxed to true or false.
                if((dirtyFlags & 0xe00L) != 0) {
                    // safeUnbox turns a null Boolean into false. For example, Boolean.TRUE gives
                    // View.VISIBLE with bit 0x2000, while a missing view model, a null LiveData or
                    // an unset value all give View.GONE with bit 0x1000.
                    if(androidxLifecycleMutableLiveDataValueViewModelVisibilityGetValueJavaLangObjectNullViewModelVisibilityGetValueBooleanFalseViewModelVisibilityGetValueViewModelVisibilityGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read safeUnbox(viewModel.visibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelVisibilityViewVISIBLEViewGONE = ((androidxLifecycleMutableLiveDataValueViewModelVisibilityGetValueJavaLangObjectNullViewModelVisibilityGetValueBooleanFalseViewModelVisibilityGetValueViewModelVisibilityGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // Writes happen after all reads, so each view gets values from the same pass. The
        // screen-message value drives both statementContainer's visibility and memoCounter's text.
        if ((dirtyFlags & 0xd00L) != 0) {

            ViewBindingsKt.setVisibleIfNotEmpty(this.statementContainer, androidxLifecycleMutableLiveDataValueViewModelAdditionalTextGetValue);
            TextViewBindingAdapter.setText(this.memoCounter, androidxLifecycleMutableLiveDataValueViewModelAdditionalTextGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // GONE rather than INVISIBLE, so the divider also gives up its space when isChangeable
            // is false or unset.
            this.statementDivider.setVisibility(viewModelVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // The payment-services list decides summaryLayout's visibility through ViewBindingsKt;
            // the third argument is fixed at false.
            ViewBindingsKt.setVisibleWhenListNotEmpty(this.summaryLayout, androidxLifecycleMutableLiveDataValueViewModelListData, false);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // summaryAmount shows getPaymentServiceName(), re-read under bit 7.
            TextViewBindingAdapter.setText(this.summaryAmount, androidxLifecycleMutableLiveDataValueViewModelDetailTextGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // summaryDate's visibility follows getUserName() even though its text is set from
            // getAmountText() below; summaryStatus takes both its visibility and its text from
            // getUserName().
            ViewBindingsKt.setVisibleIfNotEmpty(this.summaryDate, androidxLifecycleMutableLiveDataValueViewModelMainAmountGetValue);
            ViewBindingsKt.setVisibleIfNotEmpty(this.summaryStatus, androidxLifecycleMutableLiveDataValueViewModelMainAmountGetValue);
            TextViewBindingAdapter.setText(this.summaryStatus, androidxLifecycleMutableLiveDataValueViewModelMainAmountGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // getAmountText() supplies summaryDate's text; its visibility is handled in the 0xc40
            // block.
            TextViewBindingAdapter.setText(this.summaryDate, androidxLifecycleMutableLiveDataValueViewModelStatusTextGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // detailTitle shows getRemarks().
            TextViewBindingAdapter.setText(this.detailTitle, androidxLifecycleMutableLiveDataValueViewModelRowTextGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // detailSubtitle shows getStatementDate().
            TextViewBindingAdapter.setText(this.detailSubtitle, androidxLifecycleMutableLiveDataValueViewModelSecondaryTextGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // memoInput is an EditText, so a rebind under bit 3, 10 or 11 replaces its current
            // text with getPaymentDate()'s value when the two differ.
            TextViewBindingAdapter.setText(this.memoInput, androidxLifecycleMutableLiveDataValueViewModelFourthTextGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // memoHint shows getStatementNumber(), the slot-0 source.
            TextViewBindingAdapter.setText(this.memoHint, androidxLifecycleMutableLiveDataValueViewModelLabelTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.labelText
        flag 1 (0x2L): viewModel.secondaryText
        flag 2 (0x4L): viewModel.statusText
        flag 3 (0x8L): viewModel.fourthText
        flag 4 (0x10L): viewModel.rowText
        flag 5 (0x20L): viewModel.listData
        flag 6 (0x40L): viewModel.mainAmount
        flag 7 (0x80L): viewModel.detailText
        flag 8 (0x100L): viewModel.additionalText
        flag 9 (0x200L): viewModel.visibility
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): invalidateAll
        flag 12 (0x1000L): safeUnbox(viewModel.visibility.getValue()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): safeUnbox(viewModel.visibility.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each typed setter reports through notifyPropertyChanged.
        if (variableId == 7) {
            // A variable of another type throws ClassCastException here.
            setViewModel((jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementDetailViewModel) variable);
        } else {
            // Returning false tells the caller this layout has no variable with that id.
            return false;
        }
        return true;
    }
}
