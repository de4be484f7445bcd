/*
 * Binds a layout with an included panel to a SharedViewModel and keeps the panel's binding in step
 * with it. mapBindings collects 31 slots (views found by id or by binding tag, plus the included
 * layout's binding in slot 8), and the constructor hands them to the superclass. Setting the view
 * model, or a change in either observed LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears the flags, re-reads only the LiveData whose mask is
 * hit, and applies a theme drawable and an integer background colour. Invalidation, lifecycle
 * owner and pending checks are passed on to the included binding.
 */
package app.databinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.co.valvilio.kc.rakutencardapp.android.BR;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import theme.ThemeType;

public class StatementDetailBinding extends MainActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 1, the view that sIncludes marks as hosting the included statement_top_panel_view.
     */
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;
    /**
     * Slot 0, the root of the mapped tree.
     */
    private final android.widget.FrameLayout rootFrame;

    static {
        // 0x1f gives one entry per binding slot, 0 to 30; setIncludes says the view in slot 1
        // includes statement_top_panel_view, whose binding mapBindings stores in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(0x1f);
        sIncludes.setIncludes(0x1, new String[]{"statement_top_panel_view"},
                new int[]{0x8}, new int[]{R.layout.statement_top_panel_view});
        // Id-mapped views fill slots 5 to 7 and 9 to 30; slots 0 to 4 are not listed, so
        // mapBindings places them by the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_header_toolbar, 0x5);
        sViewsWithIds.put(R.id.card_header_toolbar_loading, 0x6);
        sViewsWithIds.put(R.id.top_dialog, 0x7);
        sViewsWithIds.put(R.id.statementTutorialContainer, 0x9);
        sViewsWithIds.put(R.id.statementTutorial, 0xa);
        sViewsWithIds.put(R.id.screenSafeArea, 0xb);
        sViewsWithIds.put(R.id.navHostFragmentMainArea, 0xc);
        sViewsWithIds.put(R.id.bottomNavigation, 0xd);
        sViewsWithIds.put(R.id.navigationHeader, 0xe);
        sViewsWithIds.put(R.id.cancelTextView, 0xf);
        sViewsWithIds.put(R.id.closeTextView, 0x10);
        sViewsWithIds.put(R.id.sharedHeaderArrowBack, 0x11);
        sViewsWithIds.put(R.id.sharedHeaderRevolvingHelpButton, 0x12);
        sViewsWithIds.put(R.id.sharedHeaderSettingButton, 0x13);
        sViewsWithIds.put(R.id.sharedHeaderTitleTextView, 0x14);
        sViewsWithIds.put(R.id.webViewControl, 0x15);
        sViewsWithIds.put(R.id.webview_control_back_button, 0x16);
        sViewsWithIds.put(R.id.webview_control_forward_button, 0x17);
        sViewsWithIds.put(R.id.statement_detail_controller, 0x18);
        sViewsWithIds.put(R.id.detailed_statement_previous, 0x19);
        sViewsWithIds.put(R.id.detailed_statement_next, 0x1a);
        sViewsWithIds.put(R.id.header_divider, 0x1b);
        sViewsWithIds.put(R.id.progressView, 0x1c);
        sViewsWithIds.put(R.id.progress_message_label, 0x1d);
        sViewsWithIds.put(R.id.progressBarCircle, 0x1e);
    }

    public StatementDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 0x1f, sIncludes, sViewsWithIds));
    }

    private StatementDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches cases 0 to 2 in onFieldChange. Slots 5, 6 and 7 may be null, and then
        // their sub-bindings stay null.
        super(bindingComponent, root, 0x3
                , (BottomNavigationView) bindings[0xd]
                , (TextView) bindings[0xf]
                , (ImageView) bindings[0x2]
                , (bindings[0x5] != null) ? CardPointHeaderBinding.bind((View) bindings[0x5]) : null
                , (FrameLayout) bindings[0x3]
                , (bindings[0x6] != null) ? CardHeaderBinding.bind((View) bindings[0x6]) : null
                , (TextView) bindings[0x10]
                , (ImageView) bindings[0x1a]
                , (ImageView) bindings[0x19]
                , (View) bindings[0x1b]
                , (Space) bindings[0xc]
                , (ConstraintLayout) bindings[0xe]
                , (ConstraintLayout) bindings[0x4]
                , (ProgressBar) bindings[0x1e]
                , (TextView) bindings[0x1d]
                , (ConstraintLayout) bindings[0x1c]
                , (Space) bindings[0xb]
                , (ImageButton) bindings[0x11]
                , (ImageButton) bindings[0x12]
                , (ImageButton) bindings[0x13]
                , (TextView) bindings[0x14]
                , (LinearLayout) bindings[0x18]
                , (ServiceCardBinding) bindings[0x8]
                , (LottieAnimationView) bindings[0xa]
                , (ConstraintLayout) bindings[0x9]
                , (bindings[0x7] != null) ? IkisuteToastBinding.bind((View) bindings[0x7]) : null
                , (LinearLayout) bindings[0x15]
                , (ImageButton) bindings[0x16]
                , (ImageButton) bindings[0x17]);
        // Every bit starts set; the invalidateAll() call below replaces them with 0x10.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings read to place these tagged views in their
        // slots.
        this.closeIcon.setTag(null);
        this.contentFrame.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.bottomSheetLayout.setTag(null);
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests go through this binding.
        setContainedBinding(this.includedNavBar);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Maps local field ids to dirty bits. Ids 0 and 1 must match the updateLiveDataRegistration calls in executeBindings(); unknown ids
     * report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeBackgroundData((LiveData) object, fieldId);
            }
            case 1: {
                return onChangeColorData((LiveData) object, fieldId);
            }
            case 2: {
                return onChangeHeader((ServiceCardBinding) object, fieldId);
            }
        }
        return false;
    }

    /**
     * This and the other two onChange methods react only to BR._all and return false for any
     * specific property id. Bit 0x4 is in neither mask in executeBindings, so it updates no view
     * here, though the included binding is still executed.
     */
    private boolean onChangeHeader(ServiceCardBinding Header, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Bit 0x1 falls only in mask 0x19, so a new theme value re-reads just the drawable branch.
     */
    private boolean onChangeBackgroundData(LiveData backgroundData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Bit 0x2 falls only in mask 0x1a, so a new badge-count value re-reads just the background
     * branch.
     */
    private boolean onChangeColorData(LiveData colorData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included binding observe its own LiveData under the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedNavBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable SharedViewModel ViewModel) {
        // The model is stored before the bit is raised so the next pass reads it; 0x8 lies in both
        // 0x19 and 0x1a, so both LiveData sources are fetched and registered again.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        // Notifies property listeners with id 7, the same id setVariable accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SharedViewModel ViewModel = this.viewModel;
        int colorInt = 0;
        Drawable drawable = null;
        ThemeType themeType;
        // 0x1b is the union of both branch masks. For example, flags 0x1 enter here, take the 0x19
        // branch, skip 0x1a, and leave colorInt at 0 without applying it.
        if ((0x1bL & dirtyFlags) != 0) {
            if (((0x19L & dirtyFlags) != 0)) {
                LiveData backgroundData;
                if (ViewModel != null) {
                    // A null view model yields null LiveData; registering null drops any earlier
                    // observer for that id, and themeType and drawable become null.
                    backgroundData = ViewModel.getThemeLive();
                } else {
                    backgroundData = null;
                }
                // Id 0 here must stay paired with case 0 in onFieldChange.
                updateLiveDataRegistration(0, backgroundData);
                themeType = backgroundData != null ? (ThemeType) backgroundData.getValue() : null;
                if (themeType != null) {
                    // The drawable comes from the theme, given the themeHeaderBackgroundImage
                    // string and the root's context.
                    drawable = themeType
                            .getDrawableAttr(this.closeIcon.getResources().getString(R.string.themeHeaderBackgroundImage), getRoot().getContext());
                } else {
                    drawable = null;
                }
            } else {
                themeType = null;
                drawable = null;
            }
            if (((0x1aL & dirtyFlags) != 0)) {
                LiveData colorData;
                if (ViewModel != null) {
                    colorData = ViewModel.getBadgeCountLive();
                } else {
                    colorData = null;
                }
                updateLiveDataRegistration(1, colorData);
                // safeUnbox turns a missing value into 0, so the background gets colour 0 when
                // there is no model or no value.
                colorInt = safeUnbox(colorData != null ? (Integer) colorData.getValue() : null);
            }
        } else {
            themeType = null;
        }
        // The apply steps reuse the same masks, so a view is written only when its value was
        // recomputed above; for example, flags 0x2 change only the background.
        if (((0x19L & dirtyFlags) != 0)) {
            ImageViewBindingAdapter.setImageDrawable(this.closeIcon, drawable);
            // The included binding receives the ThemeType itself, null included.
            this.includedNavBar.setViewModel(themeType);
        }
        if (((0x1aL & dirtyFlags) != 0)) {
            ViewBindingAdapter.setBackground(this.bottomSheetLayout, Converters.convertColorToDrawable(colorInt));
        }
        // This runs on every pass, after this binding's own updates, so pending work in the
        // included binding is flushed even when no local bit was set.
        executeBindingsOn(this.includedNavBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings is
        // what flushes it.
        if (this.includedNavBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs, dropping other bits; 0x10 alone still satisfies both masks in executeBindings().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x10L;
        }
        // Invalidating the included binding as well means a full rebind refreshes the panel, not
        // only this binding's views.
        this.includedNavBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each typed setter reports through notifyPropertyChanged.
        if (variableId == 7) {
            setViewModel((SharedViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
