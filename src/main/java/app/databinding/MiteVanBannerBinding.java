/*
 * Binds a banner row to the banner live data of MiteVanViewModel. The banner's campaign name sets
 * both the label text and the visibility of contentLayout, and its icon URL is loaded into
 * arrowImage. setMiteVanViewModel() and changes to the observed live data only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings() then takes and clears those bits and
 * rewrites all three views.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ui.binding.ViewBindingsKt;
import jp.co.valvilio.kc.rakutencardapp.android.BR;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.autorevo.viewmodel.MiteVanViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.commoncampaignbanner.CommonCampaignBannerData;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView;

public class MiteVanBannerBinding extends MiteVanEntryInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for indexes 4 to 12 of the mapBindings() array. Indexes 0 to 3 have no entry here, and
     * index 0 becomes rootLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.arrow_icon, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.agreement_area, 7);
        sViewsWithIds.put(R.id.agreement_text, 8);
        sViewsWithIds.put(R.id.agreement_checkbox_area, 9);
        sViewsWithIds.put(R.id.agreement_checkbox, 10);
        sViewsWithIds.put(R.id.checkbox_text, 11);
        sViewsWithIds.put(R.id.confirm_button, 12);
    }

    // Bit 1: banner live data, bit 2: view model, bit 4: full rebind.
    private long mDirtyFlags = -1L;

    /**
     * Layout root taken from index 0 of the bindings array. The superclass constructor does not
     * receive it, so this class holds it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public MiteVanBannerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MiteVanBannerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The third argument, 1, is the number of observable slots; updateLiveDataRegistration(0,
        // ...) in executeBindings() relies on it, and a new slot id needs this count raised.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[7], (ImageView) bindings[10], (LinearLayout) bindings[9], (TextView) bindings[8], (ImageView) bindings[4], (ConstraintLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[11], (AppCompatButton) bindings[12], (View) bindings[6], (RCWebView) bindings[5]);
        this.contentLayout.setTag(null);
        this.arrowImage.setTag(null);
        this.labelText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass of executeBindings() writes every bound view.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Only slot 0 exists. A change to the banner live data sets bit 1 and returns true, so the
     * base class schedules a rebind; any other slot id returns false.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onChangeLiveData((LiveData) object, fieldId);
                break;
        }
        return result;
    }

    /**
     * Only a whole-object change (BR._all) marks the banner dirty; any other field id is reported
     * as no change.
     */
    private boolean onChangeLiveData(final LiveData object, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 is enough to refresh everything, because executeBindings() treats all three bits
     * alike. That pass also re-registers slot 0 on the new view model's banner live data.
     */
    @Override
    public void setMiteVanViewModel(@Nullable final MiteVanViewModel viewModel) {
        this.miteVanViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MiteVanViewModel viewModel = this.miteVanViewModel;
        // Mask 0x7 covers all three bits, so any change re-reads the banner and rewrites all three
        // views together.
        final long flag = dirtyFlags & 0x7L;
        String adLabel = null;
        String iconUrl = null;
        if (flag != 0L) {
            LiveData bannerLiveData = null;
            if (viewModel != null) {
                bannerLiveData = viewModel.getBannerLiveData();
            }
            // A null bannerLiveData, as with no view model, drops any observer that an earlier
            // view model left in slot 0.
            updateLiveDataRegistration(0, bannerLiveData);
            CommonCampaignBannerData banner = null;
            if (bannerLiveData != null) {
                banner = ((CommonCampaignBannerData) bannerLiveData.getValue());
            }
            // With no view model, no live data or a null banner value, adLabel and iconUrl stay
            // null, and the views below are written with null.
            if (banner != null) {
                adLabel = banner.getCampaignName();
                iconUrl = banner.getIconUrl();
            }
        }
        if (flag != 0L) {
            // adLabel drives both contentLayout's visibility and labelText, so the two follow the
            // same campaign name.
            ViewBindingsKt.setVisibleIfNotEmpty(this.contentLayout, adLabel);
            ViewBindingsKt.loadImage(this.arrowImage, iconUrl, false, 0);
            TextViewBindingAdapter.setText(this.labelText, adLabel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Its variables are set through the typed setters only.
        return false;
    }
}
