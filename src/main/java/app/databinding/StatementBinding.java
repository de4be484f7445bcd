/*
 * Connects the statement screen's layout to two view models. The typed setters store a
 * SharedViewModel or a StatementViewModel, set a dirty bit and schedule a rebind;
 * executeBindings() later copies LiveData values into the views. Four LiveData sources are
 * registered under local ids 0 to 3: the emergency banner, an integer used as a background colour,
 * the monthly statement list and a loading flag. Each change reaches onFieldChange(), which sets
 * that source's own bit. All of this shares mDirtyFlags under synchronized(this): writers OR in
 * bits, executeBindings() takes and clears them, and each update block runs only when its mask
 * shares a bit with the snapshot.
 */
package app.databinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

import app.datetime.DateTime;
import model.MonthlyStatementList;
import jp.co.valvilio.kc.rakutencardapp.android.BR;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.EmergencyBanner;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BannerView;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.CenterItemRecycleView;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.statement.view.statement.custom.StatementScrollView;
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementViewModel;
import ui.binding.ViewBindingsKt;

public class StatementBinding extends FragmentStatementBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slots 0 to 6 are filled from layout
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_appeal_zero_bottom, 7);
        sViewsWithIds.put(R.id.content_scroll_view, 8);
        sViewsWithIds.put(R.id.main_layout, 9);
        sViewsWithIds.put(R.id.topContent, 10);
        sViewsWithIds.put(R.id.topBannerImage, 11);
        sViewsWithIds.put(R.id.content_container, 12);
        sViewsWithIds.put(R.id.content_pager, 13);
        sViewsWithIds.put(R.id.payment_support_button, 14);
        sViewsWithIds.put(R.id.melreNiaServiceButtonBackground, 15);
        sViewsWithIds.put(R.id.payment_support_image, 16);
        sViewsWithIds.put(R.id.year_month_list_area, 17);
        sViewsWithIds.put(R.id.year_month_list_area_space, 18);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout2;

    /**
     * Starts with every bit set. The constructor's invalidateAll() then narrows this to 0x40.
     */
    private long mDirtyFlags = -1L;


    /**
     * Nineteen slots in total: 0 to 6 for the views that have bound expressions, 7 to 18 for the
     * ids listed in sViewsWithIds.
     */
    public StatementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private StatementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData fields handled by onFieldChange, local ids 0–3.
        super(bindingComponent, root, 4
                , (ConstraintLayout) bindings[12]
                , (ViewPager2) bindings[13]
                , (StatementScrollView) bindings[8]
                , (BannerView) bindings[1]
                , (ImageView) bindings[7]
                , (ConstraintLayout) bindings[9]
                , (CardView) bindings[14]
                , (ImageView) bindings[16]
                , (ImageView) bindings[15]
                , (LottieAnimationView) bindings[6]
                , (SwipeRefreshLayout) bindings[0]
                , (ImageView) bindings[11]
                , (ConstraintLayout) bindings[10]
                , (CenterItemRecycleView) bindings[3]
                , (View) bindings[17]
                , (Space) bindings[18]
                , (CardView) bindings[2]
                , (View) bindings[4]);
        // Only the views in slots 0 to 6 that take bound values have their tags cleared. The
        // id-only slots 7 to 18 are not touched here.
        this.bannerView.setTag(null);
        this.contentLayout2 = (ConstraintLayout) bindings[5];
        this.contentLayout2.setTag(null);
        this.loadingAnimation.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.transactionList.setTag(null);
        this.detailCard.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        // Requests the first full bind, so every block in executeBindings() runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough for a full rebind, because every mask tested in executeBindings() includes
            // it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any bit still set, including a change that arrives between binds, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returning true makes the base class schedule a rebind, while unknown ids return false. The
     * casts are unchecked and rely on the local ids used by updateLiveDataRegistration() in
     * executeBindings().
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBannerLiveData((LiveData<EmergencyBanner>) object, fieldId);
            case 1:
                return onChangeIntegerLiveData((LiveData<Integer>) object, fieldId);
            case 2:
                return onChangeListLiveData((LiveData<MonthlyStatementList>) object, fieldId);
            case 3:
                return onChangeBooleanLiveData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 marks the banner value as stale. Across the four handlers the LiveData bits are 0x1
     * to 0x8; the setters use 0x10 and 0x20, and invalidateAll() uses 0x40.
     */
    private boolean onChangeBannerLiveData(LiveData<EmergencyBanner> LiveData, int fieldId) {
        // LiveData changes arrive with BR._all, and any other field id is ignored without setting
        // a bit.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Sets 0x2, which feeds the background colour block.
     */
    private boolean onChangeIntegerLiveData(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Sets 0x4, which feeds the detail card and divider block.
     */
    private boolean onChangeListLiveData(LiveData<MonthlyStatementList> LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Sets 0x8, which feeds the loading visibility block.
     */
    private boolean onChangeBooleanLiveData(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Setting bit 0x10 alone refreshes the banner and the background, because both of their masks
     * contain 0x10.
     */
    @Override
    public void setSharedViewModel(@Nullable SharedViewModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Reports id 6, the same id that setVariable() maps back to this setter, then schedules
        // executeBindings().
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Bit 0x20 marks the statement list and loading blocks for a rerun.
     */
    @Override
    public void setStatementViewModel(@Nullable StatementViewModel statementViewModel) {
        this.statementViewModel = statementViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * The flags are snapshotted and cleared under the lock, so bits set by changes during this
     * pass are kept and trigger another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<EmergencyBanner> sharedViewModelCardInfoLive = null;
        MonthlyStatementList statementViewModelStatementLiveDataValue = null;
        LiveData<Integer> sharedViewModelIxraVanLiveData = null;
        Boolean statementViewModelLoadingLiveDataValue = null;
        EmergencyBanner sharedViewModelCardInfoLiveDataValue = null;
        Integer sharedViewModelIxraVanLiveDataValue = null;
        // The view models are read once into locals, so a setter that runs mid-pass cannot mix two
        // models within one bind; its bit schedules the next pass instead.
        StatementViewModel statementViewModel = this.statementViewModel;
        int sharedViewModelIxraVanLiveDataValueUnboxed = 0;
        boolean statementViewModelLoadingLiveDataValueUnboxed = false;
        LiveData<Boolean> statementViewModelLoadingLive = null;
        LiveData<MonthlyStatementList> statementViewModelStatementLive = null;
        List<DateTime> statementViewModelStatementLiveDataValueItems = null;
        SharedViewModel sharedViewModel = this.sharedViewModel;
        DateTime statementViewModelStatementLiveDataValueFirstItem = null;
        String statementViewModelStatementLiveDataValueFirstItemLabel = null;
        String sharedViewModelCardInfoLiveDataValueCloseDialogMessage = null;
        String sharedViewModelCardInfoLiveDataValueMessage = null;
        String sharedViewModelCardInfoLiveDataValueAllowCloseFlag = null;
        String sharedViewModelCardInfoLiveDataValueTargetUrl = null;
        String sharedViewModelCardInfoLiveDataValueBannerType = null;

        // Mask 0x51 is 0x40 | 0x10 | 0x1: the banner values are re-read on a full rebind, a new
        // SharedViewModel or a banner change. Example: after only setStatementViewModel() the
        // snapshot is 0x20; 0x20 & 0x51 is 0, so this block is skipped.
        if ((dirtyFlags & 0x51L) != 0) {


            if (sharedViewModel != null) {
                // read sharedViewModel.cardInfoLive
                sharedViewModelCardInfoLive = sharedViewModel.getEmergencyBannerLive();
            }
            // Re-registers local id 0 on the current LiveData, or drops the registration when it
            // is null, so later banner changes call onFieldChange(0, ...). LiveData is observed
            // only once the binding has a lifecycle owner.
            updateLiveDataRegistration(0, sharedViewModelCardInfoLive);


            if (sharedViewModelCardInfoLive != null) {
                // read sharedViewModel.cardInfoLive.getValue()
                sharedViewModelCardInfoLiveDataValue = sharedViewModelCardInfoLive.getValue();
            }


            // With a null view model, LiveData or value, all five strings stay null and
            // bindBannerView() receives nulls.
            if (sharedViewModelCardInfoLiveDataValue != null) {
                // read sharedViewModel.cardInfoLive.getValue().getCloseDialogMessage()
                sharedViewModelCardInfoLiveDataValueCloseDialogMessage = sharedViewModelCardInfoLiveDataValue.getCloseDialogMessage();
                // read sharedViewModel.cardInfoLive.getValue().getMessage()
                sharedViewModelCardInfoLiveDataValueMessage = sharedViewModelCardInfoLiveDataValue.getMessage();
                // read sharedViewModel.cardInfoLive.getValue().getAllowCloseFlag()
                sharedViewModelCardInfoLiveDataValueAllowCloseFlag = sharedViewModelCardInfoLiveDataValue.getAllowCloseFlag();
                // read sharedViewModel.cardInfoLive.getValue().getTargetUrl()
                sharedViewModelCardInfoLiveDataValueTargetUrl = sharedViewModelCardInfoLiveDataValue.getTargetUrl();
                // read sharedViewModel.cardInfoLive.getValue().getBannerType()
                sharedViewModelCardInfoLiveDataValueBannerType = sharedViewModelCardInfoLiveDataValue.getBannerType();
            }
        }
        // 0x52 combines the integer LiveData bit 0x2 with the full-rebind and SharedViewModel
        // bits.
        if ((dirtyFlags & 0x52L) != 0) {

            if (sharedViewModel != null) {
                // read sharedViewModel.ixraVanLive
                sharedViewModelIxraVanLiveData = sharedViewModel.getIxraVanLive();
            }
            updateLiveDataRegistration(1, sharedViewModelIxraVanLiveData);


            // When the LiveData or its value is null, safeUnbox() below yields 0, and the
            // background becomes a ColorDrawable of colour 0.
            if (sharedViewModelIxraVanLiveData != null) {
                // read sharedViewModel.ixraVanLive.getValue()
                sharedViewModelIxraVanLiveDataValue = sharedViewModelIxraVanLiveData.getValue();
            }


            // read ViewDataBinding.safeUnbox(sharedViewModel.ixraVanLive.getValue())
            sharedViewModelIxraVanLiveDataValueUnboxed = ViewDataBinding.safeUnbox(sharedViewModelIxraVanLiveDataValue);
        }
        // 0x64 is 0x40 | 0x20 | 0x4: a full rebind, a new StatementViewModel or a statement list
        // change.
        if ((dirtyFlags & 0x64L) != 0) {

            if (statementViewModel != null) {
                // read statementViewModel.statementLive
                statementViewModelStatementLive = statementViewModel.getMonthlyStatementsLiveData();
            }
            updateLiveDataRegistration(2, statementViewModelStatementLive);


            if (statementViewModelStatementLive != null) {
                // read statementViewModel.statementLive.getValue()
                statementViewModelStatementLiveDataValue = statementViewModelStatementLive.getValue();
            }
            if (statementViewModelStatementLiveDataValue != null) {
                // read statementViewModel.statementLive.getValue().getItems()
                statementViewModelStatementLiveDataValueItems = statementViewModelStatementLiveDataValue.getMonths();
            }
            // getFromList() returns null for an index outside the list. An empty months list
            // therefore leaves the first item and its label null, and setInvisibleIfEmpty()
            // receives null.
            if (statementViewModelStatementLiveDataValueItems != null) {
                // read the first item of the list
                statementViewModelStatementLiveDataValueFirstItem = ViewDataBinding.getFromList(statementViewModelStatementLiveDataValueItems, 0);
            }
            if (statementViewModelStatementLiveDataValueFirstItem != null) {
                statementViewModelStatementLiveDataValueFirstItemLabel = statementViewModelStatementLiveDataValueFirstItem.getDisplayText();
            }
        }
        // 0x68 pairs the loading LiveData bit 0x8 with 0x40 and 0x20. A null LiveData or value
        // unboxes to false.
        if ((dirtyFlags & 0x68L) != 0) {

            if (statementViewModel != null) {
                // read statementViewModel.loadingLive
                statementViewModelLoadingLive = statementViewModel.getLoading();
            }
            updateLiveDataRegistration(3, statementViewModelLoadingLive);


            if (statementViewModelLoadingLive != null) {
                // read statementViewModel.loadingLive.getValue()
                statementViewModelLoadingLiveDataValue = statementViewModelLoadingLive.getValue();
            }


            // read ViewDataBinding.safeUnbox(statementViewModel.loadingLive.getValue())
            statementViewModelLoadingLiveDataValueUnboxed = ViewDataBinding.safeUnbox(statementViewModelLoadingLiveDataValue);
        }
        // View updates come after all reads and reuse the same masks, so a view is written only
        // when its values were recomputed in this pass; otherwise the null or zero defaults above
        // would overwrite it.
        if ((dirtyFlags & 0x51L) != 0) {
            // Passes the banner fields in this order: target URL, type, message, close message and
            // allow-close flag, followed by a constant true.
            ViewBindingsKt.bindBannerView(this.bannerView, sharedViewModelCardInfoLiveDataValueTargetUrl, sharedViewModelCardInfoLiveDataValueBannerType, sharedViewModelCardInfoLiveDataValueMessage, sharedViewModelCardInfoLiveDataValueCloseDialogMessage, sharedViewModelCardInfoLiveDataValueAllowCloseFlag, true);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The same loading flag drives both contentLayout2 and the loading animation.
            ViewBindingsKt.setVisibilityFlag(this.contentLayout2, statementViewModelLoadingLiveDataValueUnboxed);
            ViewBindingsKt.setLottieAnimationVisible(this.loadingAnimation, statementViewModelLoadingLiveDataValueUnboxed);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // Replaces the SwipeRefreshLayout background with a colour drawable built from the
            // unboxed integer.
            ViewBindingAdapter.setBackground(this.swipeRefreshLayout, Converters.convertColorToDrawable(sharedViewModelIxraVanLiveDataValueUnboxed));
        }
        // The argument is the constant true, so this runs only on a full rebind, such as the first
        // one requested by the constructor.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindingsKt.setHasFixedSize(this.transactionList, true);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Both views depend on the statement list: the detail card on the first month's label
            // and the divider on the months list itself.
            ViewBindingsKt.setInvisibleIfEmpty(this.detailCard, statementViewModelStatementLiveDataValueFirstItemLabel);
            ViewBindingsKt.setVisibleWhenListNotEmpty(this.bottomDivider, statementViewModelStatementLiveDataValueItems, true);
        }
    }

    /**
     * Returns false for any other id, so the caller can tell that the variable does not belong to
     * this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each typed setter reports through notifyPropertyChanged.
        if (variableId == 6) {
            setSharedViewModel((SharedViewModel) variable);
        } else if (variableId == 7) {
            setStatementViewModel((StatementViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
