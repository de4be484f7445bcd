/*
 * Concrete data binding that keeps an emergency banner and a layout's visibility in step with two
 * LiveData values of a shared view model. setSharedViewModel or a LiveData change sets bits in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the lock,
 * re-registers the LiveData observers and updates only the views whose bits are set. The
 * constructor calls invalidateAll, so the first pass binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import jp.co.valvilio.kc.rakutencardapp.android.BR;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.EmergencyBanner;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.pointup.viewmodel.PointUpViewModel;
import ui.binding.ViewBindingsKt;

/**
 * Binds two LiveData of the shared view model. Registration 0 (getEmergencyBannerLive) feeds the banner
 * view, and registration 1 (getIxraVanLive) feeds the scroll view. Dirty bits: 0x1 and 0x2 for
 * those LiveData, 0x4 for the shared view model replaced, 0x10 for full invalidate.
 */
public class FragmentEmergencyBannerBinding extends PointUpBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 10 of the bindings array. Slots 0 and 1 have no entry here and
     * are found through their binding tags, which is why the constructor clears their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topContent, 2);
        sViewsWithIds.put(R.id.topBannerImage, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.errorContainer, 5);
        sViewsWithIds.put(R.id.pointUpImageView, 6);
        sViewsWithIds.put(R.id.pointUpButton, 7);
        sViewsWithIds.put(R.id.pointUpExplanationView, 8);
        sViewsWithIds.put(R.id.pointUpExplanationView2, 9);
        sViewsWithIds.put(R.id.pointUpUnderSpaceView, 10);
    }

    public FragmentEmergencyBannerBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size, covering slots 0 through 10, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEmergencyBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData registration slots, 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
            , (jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BannerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ScrollView) bindings[0]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView) bindings[4]
            );
        this.pointUpBanner.setTag(null);
        this.pointUpMainLayout.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value of dirtyFlags with the full-invalidate bit, so
        // the first pass binds every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR. The 0x10 bit alone lies in both masks used by
            // executeBindings, so no other bits are needed.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Handles registration 1, as routed by onFieldChange. A whole-value change marks the
     * visibility binding dirty; other field ids are reported as unhandled.
     */
    private boolean onChangeEmergencyBannerData(LiveData EmergencyBannerData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBannerIndexData(LiveData BannerIndexData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a change by registration slot. For example, a new banner value arrives on slot 0 and
     * onChangeBannerIndexData sets 0x1. On the next pass, 0x1 & 0x15 is non-zero while 0x1 & 0x16
     * is zero, so only the banner view is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBannerIndexData((LiveData) object, fieldId);
            case 1 :
                return onChangeEmergencyBannerData((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setSharedViewModel(SharedViewModel SharedViewModel) {
        this.sharedViewModel = SharedViewModel;
        synchronized(this) {
            // 0x4 lies in both binding masks, so a new model refreshes the banner and the
            // visibility together.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPointUpViewModel(PointUpViewModel PointUpViewModel) {
        // Only stores the model, with no dirty bit set and no rebind requested, because
        // executeBindings reads only the shared view model.
        this.pointUpViewModel = PointUpViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SharedViewModel sharedViewModel = this.sharedViewModel;
        int ixraVan = 0;
        String targetUrl = null;
        String bannerType = null;
        String message = null;
        String closeDialogMessage = null;
        String allowCloseFlag = null;

        // 0x17 is the union of the two masks below; when neither matches, no LiveData is read.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                LiveData cardInfoLive = null;
                if (sharedViewModel != null) {
                    cardInfoLive = sharedViewModel.getEmergencyBannerLive();
                }
                // Re-points registration 0 at the LiveData the current model returns, so later
                // changes to it come back through onFieldChange as slot 0.
                updateLiveDataRegistration(0, cardInfoLive);
                EmergencyBanner banner = null;
                if (cardInfoLive != null) {
                    banner = (EmergencyBanner) cardInfoLive.getValue();
                }
                // With no model, no LiveData or no value, all five strings stay null and are still
                // passed to bindBannerView.
                if (banner != null) {
                    closeDialogMessage = banner.getCloseDialogMessage();
                    message = banner.getMessage();
                    allowCloseFlag = banner.getAllowCloseFlag();
                    targetUrl = banner.getTargetUrl();
                    bannerType = banner.getBannerType();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData ixraVanLive = null;
                if (sharedViewModel != null) {
                    ixraVanLive = sharedViewModel.getIxraVanLive();
                }
                updateLiveDataRegistration(1, ixraVanLive);
                // A null Integer unboxes to 0, which setVisibility treats as View.VISIBLE.
                ixraVan = ViewDataBinding.safeUnbox(ixraVanLive != null ? (Integer) ixraVanLive.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingsKt.bindBannerView(this.pointUpBanner, targetUrl, bannerType, message, closeDialogMessage, allowCloseFlag, false);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.pointUpMainLayout.setVisibility(ixraVan);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each typed setter reports through notifyPropertyChanged.
        if (variableId == 6) {
            setSharedViewModel((SharedViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
