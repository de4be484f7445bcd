/*
 * Keeps the revolving confirmation screen's texts and visibilities in step with a
 * RevolvingConfirmViewModel through the data-binding library. Each of twelve LiveData values from
 * the view model owns one bit of mDirtyFlags (1 through 2048). A new view model sets 0x1000 and
 * invalidateAll sets 0x2000. Observer callbacks arrive in onFieldChange, which only sets the
 * matching bit. The rebind this schedules runs executeBindings, which takes and clears the flags
 * under the lock, re-reads and re-registers only the LiveData whose mask matches, and then pushes
 * the values into views. Every mask also holds 0x3000, so a new view model or a full invalidation
 * refreshes every bound view.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import jp.co.valvilio.kc.rakutencardapp.android.BR;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel.RevolvingConfirmViewModel;

public class RevolvingConfirmBinding extends FragmentRevolvingConfirmBinding {

    /**
     * No included layouts, so mapBindings has nothing to bind inside includes.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to binding-array slots 14 to 41. These views are only looked up by id and
     * carry no expressions. Slots 0 to 13 are the bound views, which mapBindings finds through the
     * tags the layout gives them.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.revolvingConfirmScrollView, 14); //0e
        sViewsWithIds.put(R.id.revolvingConfirmLayout, 15);    //0f
        sViewsWithIds.put(R.id.revolvingConfirmInformationMessageLabel, 16);   //10
        sViewsWithIds.put(R.id.revolvingConfirmSimulatorAmountLayout, 17);     //11
        sViewsWithIds.put(R.id.revolvingConfirmSimulatorBeforeChangeLabel, 18);    //12
        sViewsWithIds.put(R.id.revolvingConfirmSimulatorAfterChangeLabel, 19);     //13
        sViewsWithIds.put(R.id.revolvingConfirmBorder, 20); //14
        sViewsWithIds.put(R.id.revolvingConfirmInformationTitleLabel, 21); //15
        sViewsWithIds.put(R.id.revolvingConfirmTotalTitleLabel, 22);   //16
        sViewsWithIds.put(R.id.revolvingConfirmAttentionMessageAsterisk,23);   //17
        sViewsWithIds.put(R.id.revolvingConfirmAttentionMessage,24);           //18
        sViewsWithIds.put(R.id.revolvingConfirmCurrentMonthCardView,25);   //19
        sViewsWithIds.put(R.id.revolvingConfirmCurrentMonthContentsLayout,26); //1a
        sViewsWithIds.put(R.id.revolvingConfirmCurrentMonthHeaderLayout,27);   //1b
        sViewsWithIds.put(R.id.evolvingConfirmCurrentMonthTotalTitleLabel,28); //1c
        sViewsWithIds.put(R.id.revolvingConfirmPaymentCurrentMonthRecyclerView,29); //1d
        sViewsWithIds.put(R.id.revolvingConfirmFollowingMonthContentsLayout,30);   //1e
        sViewsWithIds.put(R.id.revolvingConfirmFollowingMonthHeaderLayout,31); //1f
        sViewsWithIds.put(R.id.evolvingConfirmFollowingMonthTotalTitleLabel,32);   //20
        sViewsWithIds.put(R.id.revolvingConfirmPaymentFollowingMonthRecyclerView,33);   //21
        sViewsWithIds.put(R.id.revolvingConfirmUnderConstraintLayout,34);   //22
        sViewsWithIds.put(R.id.revolvingConfirmUnderBorder, 35);   //23
        sViewsWithIds.put(R.id.revolvingConfirmPaymentNoteMessageAsterisk, 36);   //24
        sViewsWithIds.put(R.id.revolvingConfirmPaymentNoteMessageLabel, 37);   //25
        sViewsWithIds.put(R.id.revolvingConfirmCommissionNoteMessageAsterisk, 38);   //26
        sViewsWithIds.put(R.id.revolvingConfirmCommissionNoteMessageLabel, 39);   //27
        sViewsWithIds.put(R.id.revolvingConfirmRegisterButton, 40);    //28
        sViewsWithIds.put(R.id.revolvingConfirmButtonSpaceLayout, 41); //29
    }
    // variables
    private long mDirtyFlags = -1L;
    // Held here as well: the superclass keeps this view under labelFour.
    private final androidx.appcompat.widget.AppCompatTextView followingTotalText;

    /**
     * mapBindings walks the root once and fills a 42-slot array that the private constructor
     * unpacks. The count must cover slot 41, the highest index the constructor reads.
     */
    public RevolvingConfirmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    /**
     * The 12 passed to super is the number of observable slots, matching local field ids 0 to 11
     * in onFieldChange and in the updateLiveDataRegistration calls. Each cast must match the view
     * type found at that slot, or construction fails with ClassCastException. The arguments follow
     * the superclass constructor's parameter order, which is why the slot numbers jump around.
     */
    private RevolvingConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
                , (android.widget.ImageView) bindings[11] // closeIcon
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28] // evolvingConfirmCurrentMonthTotalTitleLabel
                , (android.widget.ImageView) bindings[6] // headerIcon
                , (androidx.appcompat.widget.AppCompatTextView) bindings[32] //evolvingConfirmFollowingMonthTotalTitleLabel
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19] // revolvingConfirmSimulatorAfterChangeLabel
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24] // revolvingConfirmAttentionMessage
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5] // footerTitleText
                , (android.view.View) bindings[20] // revolvingConfirmBorder
                , (android.view.View) bindings[41] //revolvingConfirmButtonSpaceLayout
                , (androidx.appcompat.widget.AppCompatTextView) bindings[38] // revolvingConfirmCommissionNoteMessageAsterisk
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3] // helpText
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31] // revolvingConfirmFollowingMonthHeaderLayout
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13] // bottomLayout
                , (androidx.cardview.widget.CardView) bindings[25] // revolvingConfirmCurrentMonthCardView
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26] // revolvingConfirmCurrentMonthContentsLayout
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34] // revolvingConfirmUnderConstraintLayout
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10] // labelOne
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12] // labelTwo
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15] // revolvingConfirmLayout
                , (androidx.cardview.widget.CardView) bindings[9] // secondCardView
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30] // revolvingConfirmFollowingMonthContentsLayout
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0] // topLayout
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1] // labelThree
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7] // followingTotalText
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23] // revolvingConfirmAttentionMessageAsterisk
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16] // revolvingConfirmInformationMessageLabel
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21] // revolvingConfirmInformationTitleLabel
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8] // middleLayout
                , (androidx.recyclerview.widget.RecyclerView) bindings[29] // revolvingConfirmPaymentCurrentMonthRecyclerView
                , (androidx.recyclerview.widget.RecyclerView) bindings[33] // revolvingConfirmPaymentFollowingMonthRecyclerView
                , (androidx.appcompat.widget.AppCompatTextView) bindings[36] // revolvingConfirmPaymentNoteMessageAsterisk
                , (androidx.appcompat.widget.AppCompatTextView) bindings[37] // revolvingConfirmPaymentNoteMessageLabel
                , (androidx.appcompat.widget.AppCompatButton) bindings[40] // revolvingConfirmRegisterButton
                , (androidx.core.widget.NestedScrollView) bindings[14] // revolvingConfirmScrollView
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4] // detailText
                , (androidx.appcompat.widget.AppCompatTextView) bindings[39] // revolvingConfirmCommissionNoteMessageLabel
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17] // revolvingConfirmSimulatorAmountLayout
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18] // revolvingConfirmSimulatorBeforeChangeLabel
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2] // totalText
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22] // revolvingConfirmTotalTitleLabel
                , (android.view.View) bindings[35] // revolvingConfirmUnderBorder
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27] // revolvingConfirmCurrentMonthHeaderLayout
        );
        // Clears the binding tag on each of the 14 bound views (slots 0 to 13), here or a few
        // lines below, now that mapBindings has used the tags to find them.
        headerIcon.setTag(null);
        closeIcon.setTag(null);
        detailText.setTag(null);
        topLayout.setTag(null);
        middleLayout.setTag(null);
        footerTitleText.setTag(null);
        // bindings[7] is the same object handed to super above, so this field and the superclass
        // field refer to one TextView. Java allows this assignment only after the super call.
        this.followingTotalText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        followingTotalText.setTag(null);
        bottomLayout.setTag(null);
        secondCardView.setTag(null);
        labelOne.setTag(null);
        labelTwo.setTag(null);
        labelThree.setTag(null);
        helpText.setTag(null);
        totalText.setTag(null);

        // setRootTag ties this binding to the root view. invalidateAll then replaces the initial
        // -1 in mDirtyFlags with 0x2000, so the first executeBindings reads every value and
        // updates every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(RevolvingConfirmViewModel viewModel) {
        // The view model is stored before 0x1000 is flagged, so the scheduled pass reads the new
        // one. Because 0x1000 is in every mask, that pass re-registers all twelve LiveData slots
        // against the new view model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        // Reports variable id 7, the same id setVariable accepts, to property-change listeners
        // before the rebind is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 0x2000 left by invalidateAll before the first
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped. That loses nothing, because
            // 0x2000 is part of every mask in executeBindings and every read and view update runs.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // Case n must stay paired with the LiveData read under mask 0x3000 | (1 << n); for
        // example, slot 3 is getFollowingMonthTitle with bit 8. Unknown slots return false,
        // meaning nothing was marked dirty.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAmountFlag(
                        (LiveData) object, fieldId);
            case 1:
                return onChangeViewModelPaymentFlag(
                        (LiveData) object, fieldId);
            case 2:
                return onChangeViewModelTitleFlag(
                        (LiveData) object, fieldId);
            case 3:
                return onChangeViewModelMessageFlag(
                        (LiveData) object, fieldId);
            case 4:
                return onChangeViewModelStateFlag(
                        (LiveData) object, fieldId);
            case 5:
                return onChangeViewModelTotalFlag(
                        (LiveData) object, fieldId);
            case 6:
                return onChangeViewModelHeaderIconVisibleFlag(
                        (LiveData) object, fieldId);
            case 7:
                return onChangeViewModelCurrentFlag(
                        (LiveData) object, fieldId);
            case 8:
                return onChangeViewModelFollowingFlag(
                        (LiveData) object, fieldId);
            case 9:
                return onChangeViewModelCommissionFlag(
                        (LiveData) object, fieldId);
            case 10:
                return onChangeViewModelBorderFlag(
                        (LiveData) object, fieldId);
            case 11:
                return onChangeViewModelNoteFlag(
                        (LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Each of the twelve handlers reacts only to BR._all, the id sent for a whole LiveData change.
     * It sets its slot's bit, here 1 for slot 0 (getRevolvingAmount, shown in helpText), and
     * returns true so the library schedules a rebind.
     */
    private boolean onChangeViewModelAmountFlag(LiveData data, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Slot 1, bit 2: makes executeBindings re-read getRevolvingPresent and reset secondCardView's
     * visibility.
     */
    private boolean onChangeViewModelPaymentFlag(LiveData data, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Slot 2, bit 4: getCurrentMonthTitle, whose value lands in labelThree.
     */
    private boolean onChangeViewModelTitleFlag(LiveData data, int fieldId) {

        if (fieldId != BR._all) {
            return false;

        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }


    /**
     * Slot 3, bit 8: getFollowingMonthTitle, whose value lands in labelTwo.
     */
    private boolean onChangeViewModelMessageFlag(LiveData data, int fieldId) {

        if (fieldId != BR._all) {
            return false;

        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Slot 4, bit 16: getRevolvingFlag, which drives headerIcon's selected state and
     * middleLayout's visibility.
     */
    private boolean onChangeViewModelStateFlag(LiveData data, int fieldId) {

        if (fieldId != BR._all) {
            return false;

        }
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Slot 5, bit 32: getFixedFlagLiveData, which drives closeIcon's selected state and
     * bottomLayout's visibility.
     */
    private boolean onChangeViewModelTotalFlag(LiveData data, int fieldId) {

        if (fieldId != BR._all) {
            return false;

        }
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Slot 6, bit 64: getPayoffFlag, which drives headerIcon's visibility only.
     */
    private boolean onChangeViewModelHeaderIconVisibleFlag(LiveData data, int fieldId) {

        if (fieldId != BR._all) {
            return false;

        }
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Slot 7, bit 128: getCurrentMonthAmount, shown in labelOne.
     */
    private boolean onChangeViewModelCurrentFlag(LiveData data, int fieldId) {

        if (fieldId != BR._all) {
            return false;

        }
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        return true;
    }

    /**
     * Slot 8, bit 256: getFollowingMonthAmount, shown in followingTotalText.
     */
    private boolean onChangeViewModelFollowingFlag(LiveData data, int fieldId) {

        if (fieldId != BR._all) {
            return false;

        }
        synchronized (this) {
            mDirtyFlags |= 256L;
        }
        return true;
    }

    /**
     * Slot 9, bit 512: getCurrentMonthTotal, shown in detailText.
     */
    private boolean onChangeViewModelCommissionFlag(LiveData data, int fieldId) {

        if (fieldId != BR._all) {
            return false;

        }
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        return true;
    }

    /**
     * Slot 10, bit 1024: getFollowingMonthTotal, shown in footerTitleText.
     */
    private boolean onChangeViewModelBorderFlag(LiveData data, int fieldId) {

        if (fieldId != BR._all) {
            return false;

        }
        synchronized (this) {
            mDirtyFlags |= 1024L;
        }
        return true;
    }

    /**
     * Slot 11, bit 2048: getRevolvingNote, shown in totalText.
     */
    private boolean onChangeViewModelNoteFlag(LiveData data, int fieldId) {

        if (fieldId != BR._all) {
            return false;

        }
        synchronized (this) {
            mDirtyFlags |= 2048L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during this pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when the view model or a LiveData is null. Texts stay null and
        // each boolean stays false, which the ternaries below turn into View.GONE.
        String viewModelAmount = null;
        boolean viewModelValuePayment = false;
        String viewModelValueTitle = null;
        String viewModelValueMessage = null;
        String viewModelValueBorder = null;
        String viewModelValueNote = null;
        String viewModelValueFollowing = null;
        String viewModelValueCommission = null;
        String viewModelValueCurrent = null;
        int viewModelValuePaymentViewGONE = 0;
        boolean viewModelValueState = false;
        int viewModelValueStateViewGONE = 0;
        boolean viewModelValueTotal = false;
        int viewModelValueTotalViewGONE = 0;
        boolean viewModelValueHeaderIconVisible = false;
        int viewModelValueHeaderIconVisibleViewGONE = 0;

        // Read once into a local, so every block in this pass works with the same view model even
        // if setViewModel runs meanwhile.
        RevolvingConfirmViewModel viewModel = this.mViewModel;

        // 0x3fff covers the twelve slot bits plus 0x1000 and 0x2000. Each inner block runs when
        // its own slot bit or either of those two bits is set.
        if ((dirtyFlags & 0x3fffL) != 0) {// dirtyFlags and binding-target exist flag
            // Example: if only slot 0 changed, dirtyFlags is 1. Then 1 & 0x3001 is non-zero, so
            // only this read runs, and later only helpText is updated.
            if ((dirtyFlags & 0x3001L) != 0) {
                LiveData<String> _amount = null;
                if (viewModel != null) {
                    _amount = viewModel.getRevolvingAmount();
                }
                // A null argument clears whatever slot 0 was observing, so removing the view model
                // also stops its LiveData from triggering this binding.
                updateLiveDataRegistration(0, _amount);// LiveData item

                if (_amount != null) {
                    viewModelAmount = _amount.getValue();// item from viewModel
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                LiveData<Boolean> _viewModelPayment = null;
                if (viewModel != null) {
                    _viewModelPayment = viewModel.getRevolvingPresent();
                }
                updateLiveDataRegistration(1, _viewModelPayment);// LiveData item

                if (_viewModelPayment != null
                ) {
                    // safeUnbox turns a null Boolean into false, so an unset value hides
                    // secondCardView below.
                    viewModelValuePayment = ViewDataBinding.safeUnbox(_viewModelPayment.getValue());// item from viewModel
                }
                if ((dirtyFlags
                        & 0x3002L) != 0) {// dirtyFlags and binding-target exist flag
                    if (viewModelValuePayment) {// viewModel.payment
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // True shows secondCardView. False, including null, sets it to GONE, so it takes
                // no space in the layout.
                viewModelValuePaymentViewGONE = (viewModelValuePayment) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                LiveData<String> _viewModelTitle = null;
                if (viewModel != null) {
                    _viewModelTitle = viewModel.getCurrentMonthTitle();
                }
                updateLiveDataRegistration(2, _viewModelTitle);

                if (_viewModelTitle != null) {
                    viewModelValueTitle = _viewModelTitle.getValue();// item from viewModel
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                LiveData<String> _viewModelMessage = null;
                if (viewModel != null) {
                    // Slot 3 holds getFollowingMonthTitle; its value ends up in labelTwo.
                    _viewModelMessage = viewModel.getFollowingMonthTitle();
                }
                updateLiveDataRegistration(3, _viewModelMessage);// LiveData item

                if (_viewModelMessage != null) {
                    viewModelValueMessage = _viewModelMessage.getValue();// item from viewModel
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                LiveData<Boolean> _viewModelState = null;
                if (viewModel != null) {
                    // The one boolean from slot 4 both selects headerIcon and shows or hides
                    // middleLayout.
                    _viewModelState = viewModel.getRevolvingFlag();
                }
                updateLiveDataRegistration(4, _viewModelState);// LiveData item

                if (_viewModelState != null
                ) {
                    viewModelValueState = ViewDataBinding.safeUnbox(_viewModelState.getValue());// item from viewModel
                }
                if ((dirtyFlags
                        & 0x3010L) != 0) {// dirtyFlags and binding-target exist flag
                    if (viewModelValueState) {// viewModel.state
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                viewModelValueStateViewGONE = (viewModelValueState) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                LiveData<Boolean> _viewModelTotal = null;
                if (viewModel != null) {
                    // Slot 5's boolean selects closeIcon and shows or hides bottomLayout.
                    _viewModelTotal = viewModel.getFixedFlagLiveData();
                }
                updateLiveDataRegistration(5, _viewModelTotal);// LiveData item

                if (_viewModelTotal != null
                ) {
                    viewModelValueTotal = ViewDataBinding.safeUnbox(_viewModelTotal.getValue());// item from viewModel
                }
                if ((dirtyFlags
                        & 0x3020L) != 0) {// dirtyFlags and binding-target exist flag
                    if (viewModelValueTotal) {// viewModel.total
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                viewModelValueTotalViewGONE = (viewModelValueTotal) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                LiveData<Boolean> _viewModelHeaderIconVisible = null;
                if (viewModel != null) {
                    // Slot 6 only sets headerIcon's visibility. Its selected state comes from slot
                    // 4, so the two change independently.
                    _viewModelHeaderIconVisible = viewModel.getPayoffFlag();
                }
                updateLiveDataRegistration(6, _viewModelHeaderIconVisible);// LiveData item

                if (_viewModelHeaderIconVisible != null
                ) {
                    viewModelValueHeaderIconVisible = ViewDataBinding.safeUnbox(_viewModelHeaderIconVisible.getValue());// item from viewModel
                }
                if ((dirtyFlags
                        & 0x3040L) != 0) {// dirtyFlags and binding-target exist flag
                    if (viewModelValueHeaderIconVisible) {// viewModel.headerIconVisible
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }

                viewModelValueHeaderIconVisibleViewGONE = (viewModelValueHeaderIconVisible) ? View.VISIBLE : View.GONE;

            }
            // Slots 7 to 11 are plain strings with no conversion. Each is read and later passed to
            // TextViewBindingAdapter.setText, with null when the view model or LiveData is absent.
            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData<String> _viewModelCurrent = null;
                if (viewModel != null) {
                    _viewModelCurrent = viewModel.getCurrentMonthAmount();
                }
                updateLiveDataRegistration(7, _viewModelCurrent);// LiveData item

                if (_viewModelCurrent != null) {
                    viewModelValueCurrent = _viewModelCurrent.getValue();// item from viewModel
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                LiveData<String> _viewModelFollowing = null;
                if (viewModel != null) {
                    _viewModelFollowing = viewModel.getFollowingMonthAmount();
                }
                updateLiveDataRegistration(8, _viewModelFollowing);// LiveData item

                if (_viewModelFollowing != null) {
                    viewModelValueFollowing = _viewModelFollowing.getValue();// item from viewModel
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                LiveData<String> _viewModelCommission = null;
                if (viewModel != null) {
                    _viewModelCommission = viewModel.getCurrentMonthTotal();
                }
                updateLiveDataRegistration(9, _viewModelCommission);// LiveData item

                if (_viewModelCommission != null
                ) {
                    viewModelValueCommission = _viewModelCommission.getValue();// item from viewModel
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                LiveData<String> _viewModelBorder = null;
                if (viewModel != null) {
                    _viewModelBorder = viewModel.getFollowingMonthTotal();
                }
                updateLiveDataRegistration(10, _viewModelBorder);// LiveData item

                if (_viewModelBorder != null) {
                    viewModelValueBorder = _viewModelBorder.getValue();// item from viewModel
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                LiveData<String> _viewModelNote = null;
                if (viewModel != null) {
                    _viewModelNote = viewModel.getRevolvingNote();
                }
                updateLiveDataRegistration(11, _viewModelNote); // LiveData item

                if (_viewModelNote != null) {
                    viewModelValueNote = _viewModelNote.getValue(); // item from viewModel
                }
            }
        }

        // update view/container
        if ((dirtyFlags & 0x3040L) != 0) {
            // View updates reuse the same masks as the reads, so a view is touched only when the
            // value it shows was read in this pass.
            this.headerIcon.setVisibility(viewModelValueHeaderIconVisibleViewGONE);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // headerIcon gets its visibility from slot 6 above and its selected state here from
            // slot 4.
            this.headerIcon.setSelected(viewModelValueState);
            // ステータス更新
            this.middleLayout.setVisibility(viewModelValueStateViewGONE);
        }

        // closeIcon's selected state and bottomLayout's visibility both follow slot 5.
        if ((dirtyFlags & 0x3020L) != 0) {
            // closeIcon
            this.closeIcon.setSelected(viewModelValueTotal);
            // ステータス更新
            this.bottomLayout.setVisibility(viewModelValueTotalViewGONE);

        }
        // TextViewBindingAdapter.setText skips the set when the new text matches the current one,
        // so rebinds with unchanged values leave the view alone.
        if ((dirtyFlags & 0x3200L) != 0) {
            // バインド情報表示
            TextViewBindingAdapter.setText(this.detailText, viewModelValueCommission);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // バインド情報表示
            TextViewBindingAdapter.setText(this.footerTitleText, viewModelValueBorder);
        }
        // Uses this class's own followingTotalText field, which points at the same view the
        // superclass holds.
        if ((dirtyFlags & 0x3100L) != 0) {
            // バインド情報表示
            TextViewBindingAdapter.setText(this.followingTotalText, viewModelValueFollowing);
        }
        // secondCardView follows slot 1 (getRevolvingPresent).
        if ((dirtyFlags & 0x3002L) != 0) {
            // ステータス更新
            this.secondCardView.setVisibility(viewModelValuePaymentViewGONE);
        }
        // labelOne shows slot 7 (getCurrentMonthAmount).
        if ((dirtyFlags & 0x3080L) != 0) {
            // バインド情報表示
            TextViewBindingAdapter.setText(this.labelOne, viewModelValueCurrent);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // バインド情報表示
            TextViewBindingAdapter.setText(this.labelTwo, viewModelValueMessage);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // バインド情報表示
            TextViewBindingAdapter.setText(this.labelThree, viewModelValueTitle);
        }
        // helpText shows slot 0 (getRevolvingAmount).
        if ((dirtyFlags & 0x3001L) != 0) {
            // バインド情報表示
            TextViewBindingAdapter.setText(this.helpText, viewModelAmount);

        }
        // totalText shows slot 11 (getRevolvingNote).
        if ((dirtyFlags & 0x3800L) != 0) {
            // バインド情報表示
            TextViewBindingAdapter.setText(this.totalText, viewModelValueNote);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each typed setter reports through notifyPropertyChanged.
        if (variableId == 7) {
            // An object of another type throws ClassCastException here. Any id other than 7
            // returns false, which tells the caller the variable is not part of this layout.
            setViewModel((RevolvingConfirmViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
