/*
 * Binds a campaign error cell layout so that the root ScrollView's visibility follows an Integer
 * LiveData taken from the shared view model. executeBindings reads mViewModel, registers its
 * LiveData in local field slot 0 through updateLiveDataRegistration, and passes the unboxed value
 * straight to setVisibility. When that LiveData emits, onFieldChange routes slot 0 to
 * onLiveDataChanged, which sets dirty bit 0x1 for the next pass. invalidateAll sets 0x4 to force a
 * full pass, and all flag changes happen under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;

/**
 * Drives the root ScrollView's visibility from the shared view model's ixraVanLive value.
 */
public class CampaignErrorMessageBinding extends CampaignErrorMessageCellBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.campaignErrorMessageConstraintLayout, 1);
    sViewsWithIds.put(R.id.campaignErrorMessageTextView, 2);
    sViewsWithIds.put(R.id.campaignTeamSiteErrorImageView, 3);
    sViewsWithIds.put(R.id.campaignTeamSiteErrorTitleTextView, 4);
    sViewsWithIds.put(R.id.campaignTeamSiteErrorMessageTextView, 5);
    sViewsWithIds.put(R.id.campaignTeamSiteErrorMessageSpaceView, 6);
  }

  /**
   * -1 sets every bit, so hasPendingBindings reports true from construction until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public CampaignErrorMessageBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: slot 0 is the root ScrollView and slots 1 to 6 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CampaignErrorMessageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: slot 0 holds the observed ixraVanLive LiveData.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (View) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (ScrollView) bindings[0]
        );
    // The root is slot 0, so scrollView is the root itself; its tag is cleared before setRootTag
    // attaches this binding.
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 requests a full pass. It lies inside the 0x7 mask tested in executeBindings(), as does the 0x1 bit
      // set on LiveData changes.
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
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only local field (count 1 in the constructor) and holds the registered
        // LiveData.
        return onLiveDataChanged((LiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Returns true only for field id 0, after setting bit 0x1; the library schedules a rebind when
   * onFieldChange returns true, so other ids are ignored.
   */
  private boolean onLiveDataChanged(LiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // OR keeps other pending bits; a full request of 0x4 plus a change gives 0x5, still
          // inside the 0x7 mask.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

    @Override
  protected void executeBindings() {
        long dirtyFlags = 0;
    // Copying and clearing under the lock lets a change that arrives during the pass set fresh
    // bits and trigger another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        SharedViewModel viewModel = mViewModel;
        Integer viewModelIxraVanLiveGetValue = null;
        int viewModelIxraVanLiveGetValueViewVISIBLEViewGONE = 0;
        LiveData viewModelIxraVanLive = null;

      // Every bit set here (0x1, 0x4 and the initial -1) lies in 0x7, so any pending change
      // re-reads the LiveData.
      if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ixraVanLive
                    viewModelIxraVanLive = viewModel.getIxraVanLive();
                }
        // Runs even when the LiveData is null, which drops whatever slot 0 observed before, so a
        // replaced view model stops driving this view.
        updateLiveDataRegistration(0, viewModelIxraVanLive);


                if (viewModelIxraVanLive != null) {
                    // read viewModel.ixraVanLive.getValue()
                    viewModelIxraVanLiveGetValue = (Integer) viewModelIxraVanLive.getValue();
                }


                // safeUnbox turns a null value into 0, which equals View.VISIBLE, so the
                // ScrollView shows until a value arrives; a value of View.GONE (8) hides it.
                viewModelIxraVanLiveGetValueViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelIxraVanLiveGetValue);
      }
      if ((dirtyFlags & 0x7L) != 0) {
        // The value is applied unchanged, so the LiveData has to carry one of the View visibility
        // constants.
        this.scrollView.setVisibility(viewModelIxraVanLiveGetValueViewVISIBLEViewGONE);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
