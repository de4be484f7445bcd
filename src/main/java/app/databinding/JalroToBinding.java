/*
 * Binds a layout to a view model whose summary LiveData holds a JalroToState. Each pass reads that
 * state and pushes its titles, amounts, lists and banner flag into text and visibility adapters.
 * Three dirty bits drive the work: 0x1 when the summary reports a new value, 0x2 when setViewModel
 * swaps the view model, and 0x4 on a full invalidation. executeBindings snapshots the bits under
 * the lock, re-registers the LiveData observer, and applies the state-driven views whenever any
 * bit is set. The fixed-size setup on the recycler views runs only on invalidation.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import ui.binding.ViewBindingsKt;
import jp.co.valvilio.kc.rakutencardapp.android.BR;
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.JalroToViewModel;
import jalroto.JalroToState;

public class JalroToBinding extends FragmentJalroToBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids 18 to 39 are views that are only referenced from code. Slots 0 to 17 are filled from
        // the binding tags of the views that carry expressions, which is why none of those numbers
        // appear in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.state_notify_icon, 18);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.state_notify_text, 19);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.state_notify_arrow, 20);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.summary_info_container, 21);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.top_separate_line, 22);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.top_separate_second_line, 23);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.usage_amount_bottom_line, 24);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.bottom_separate_line, 25);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.bottom_separate_second_line, 26);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.cancel_info_title, 27);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.statement_cancel_list, 28);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.summary_text, 29);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.cancellation_container, 30);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.state_notify_text2, 31);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.state_notify_arrow2, 32);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolving_title, 33);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.sectionPdfPrinting, 34);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.sectionPdfPrintingLabel, 35);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.sectionPdfPrintingMain, 36);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.sectionPdfPrintingIcon, 37);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.sectionPdfPrintingTitle, 38);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.arrow, 39);
    }

    public JalroToBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 40 slots cover indices 0 through 39, the highest being arrow at 39.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private JalroToBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, local field 0, which holds the summary LiveData.
        // The casts follow the superclass constructor's parameter order; for example, arrow is
        // mapped to 39 and is the first view argument.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[39]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[24]
            );
        // These eighteen views fill slots 0 to 17. Clearing their tags releases the markers that
        // mapBindings used to place them.
        this.cancelAmountLayout.setTag(null);
        this.transactionList.setTag(null);
        this.firstCommonLayout.setTag(null);
        this.secondCommonLayout.setTag(null);
        this.listView1.setTag(null);
        this.listView2.setTag(null);
        this.firstCommonTitle.setTag(null);
        this.secondCommonTitle.setTag(null);
        this.footerLayout.setTag(null);
        this.recyclerView3.setTag(null);
        this.bannerLayout.setTag(null);
        this.recyclerView4.setTag(null);
        this.scrollView.setTag(null);
        this.cancelBannerIcon.setTag(null);
        this.recyclerView5.setTag(null);
        this.titleText.setTag(null);
        this.cancelAmountText.setTag(null);
        this.totalAmountText.setTag(null);
        setRootTag(root);
        // invalidateAll sets only 0x4, but 0x4 falls inside the 0x7 mask, so the first pass also
        // applies the state-driven views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this call dirtyFlags is 0x4. In executeBindings, 0x4 & 0x7 and 0x4 & 0x4
                // are both nonzero, so both blocks run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, by updateLiveDataRegistration in
        // executeBindings, so any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-value changes mark the binding dirty. Returning true lets the base class schedule
     * a rebind, while any other fieldId returns false and leaves the flags untouched.
     */
    private boolean onChangeSummaryLiveData(androidx.lifecycle.LiveData SummaryLiveData, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == BR._all) {
            synchronized(this) {
                    // ORs in 0x1 without clearing other bits, so a pending view-model change or
                    // invalidation survives until the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable JalroToViewModel viewModel) {
        // The field is written before the flag is raised, so the pass that the flag triggers reads
        // the new view model.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 & 0x7 is nonzero, so the next pass reapplies the state-driven views. Without
            // 0x4, it skips the fixed-size setup.
            mDirtyFlags |= 0x2L;
        }
        // 7 is the binding id of the view model variable
        notifyPropertyChanged(7);
        // Schedules executeBindings rather than running it here. Several setter calls made before
        // the pass merge into one pass through the OR-ed flags.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A change that arrives while the
            // views are being updated therefore sets a fresh bit and asks for another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works with a single view model even if
        // setViewModel is called meanwhile.
        JalroToViewModel viewModel = this.viewModel;
        java.lang.String viewModelCancelTotalAmount = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelTotalAmount = null;
        java.lang.String viewModelCommonTitle1 = null;
        ArrayList viewModelCommonList2 = null;
        ArrayList viewModelRevolvingCarryOverList = null;
        java.lang.String viewModelCommonTitle2 = null;
        ArrayList viewModelCommonList1 = null;
        // These defaults reach the views when the view model, its summary or the summary's value
        // is null: null text and lists, and false for the cancel banner flag.
        boolean viewModelVisibleCancelBanner = false;

        if ((dirtyFlags & 0x7L) != 0) {
                LiveData viewModelSummary = null;
                if (viewModel != null) {
                    // read viewModel.summary
                    viewModelSummary = viewModel.getSummary();
                }
                // Called even when viewModelSummary is null: it moves the observer on local field
                // 0 to the current LiveData, or drops it. A replaced view model's old LiveData
                // then stops triggering passes. LiveData updates arrive only while a lifecycle
                // owner is set on the binding.
                updateLiveDataRegistration(0, viewModelSummary);

                JalroToState viewModelSummaryGetValue = null;
                if (viewModelSummary != null) {
                    // read viewModel.summary.value
                    viewModelSummaryGetValue = (JalroToState) viewModelSummary.getValue();
                }

                // A LiveData that has no value yet returns null from getValue, which leaves every
                // local at its default.
                if (viewModelSummaryGetValue != null) {
                    // read viewModel.summary.value.cancelTotalAmount
                    viewModelCancelTotalAmount = viewModelSummaryGetValue.getCancelTotalAmount();
                    // read viewModel.summary.value.title
                    viewModelTitle = viewModelSummaryGetValue.getTitle();
                    // read viewModel.summary.value.totalAmount
                    viewModelTotalAmount = viewModelSummaryGetValue.getTotalAmount();
                    // read viewModel.summary.value.commonTitle1
                    viewModelCommonTitle1 = viewModelSummaryGetValue.getCommonTitle1();
                    // read viewModel.summary.value.commonList2
                    viewModelCommonList2 = viewModelSummaryGetValue.getCommonList2();
                    // read viewModel.summary.value.revolvingCarryOverInfoList
                    viewModelRevolvingCarryOverList = viewModelSummaryGetValue.getRevolvingCarryOverInfoList();
                    // read viewModel.summary.value.commonTitle2
                    viewModelCommonTitle2 = viewModelSummaryGetValue.getCommonTitle2();
                    // read viewModel.summary.value.commonList1
                    viewModelCommonList1 = viewModelSummaryGetValue.getCommonList1();
                    // read viewModel.summary.value.isVisibleCancelBanner
                    viewModelVisibleCancelBanner = viewModelSummaryGetValue.isVisibleCancelBanner();
                }
        }
        // Uses the same mask as the read block, so views are only touched in passes where the
        // values were just read.
        if ((dirtyFlags & 0x7L) != 0) {
            // The cancel amount string drives both this layout's visibility and, further down, the
            // localized text of cancelAmountText.
            ViewBindingsKt.setVisibleIfNotEmpty(this.cancelAmountLayout, viewModelCancelTotalAmount);
            ViewBindingsKt.setVisibleWhenListNotEmpty(this.firstCommonLayout, viewModelCommonList1, false);
            ViewBindingsKt.setVisibleWhenListNotEmpty(this.secondCommonLayout, viewModelCommonList2, false);
            TextViewBindingAdapter.setText(this.firstCommonTitle, viewModelCommonTitle1);
            TextViewBindingAdapter.setText(this.secondCommonTitle, viewModelCommonTitle2);
            // isVisibleCancelBanner sets both the footer layout and the cancel banner icon, so the
            // two always receive the same flag value.
            ViewBindingsKt.setVisibilityFlag(this.footerLayout, viewModelVisibleCancelBanner);
            ViewBindingsKt.setVisibleWhenListNotEmpty(this.bannerLayout, viewModelRevolvingCarryOverList, false);
            ViewBindingsKt.setVisibilityFlag(this.cancelBannerIcon, viewModelVisibleCancelBanner);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            ViewBindingsKt.setLocalizedText(this.cancelAmountText, viewModelCancelTotalAmount);
            TextViewBindingAdapter.setText(this.totalAmountText, viewModelTotalAmount);
        }
        // 0x4 is set only by invalidateAll, so this setup runs on the first pass and after an
        // explicit invalidation. A summary update sets 0x1, and 0x1 & 0x4 is 0, so that update
        // skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingsKt.setHasFixedSize(this.transactionList, true);
            ViewBindingsKt.setHasFixedSize(this.listView1, true);
            ViewBindingsKt.setHasFixedSize(this.listView2, true);
            ViewBindingsKt.setHasFixedSize(this.recyclerView3, true);
            ViewBindingsKt.setHasFixedSize(this.recyclerView4, true);
            ViewBindingsKt.setHasFixedSize(this.recyclerView5, true);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.summary
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each typed setter reports through notifyPropertyChanged.
        if (variableId == 7) {
            // A variable of the wrong type throws ClassCastException here instead of returning
            // false. null is accepted and clears the view model.
            setViewModel((JalroToViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
