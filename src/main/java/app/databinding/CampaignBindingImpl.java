/*
 * Connects a campaign screen's views to LiveData exposed by two view models, a shared one and a
 * campaign one, and keeps them in sync through a bitmask of dirty flags. Setting a view model, or
 * a change in any observed LiveData, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears that mask under the lock. It then re-reads only the
 * LiveData whose bits are set, moves the observers onto them, and writes only the affected views.
 * Observer slots 0–10 in onFieldChange and updateLiveDataRegistration line up with bits 0x1–0x400,
 * while bits 0x800, 0x1000 and 0x2000 stand for a new shared view model, a new campaign view model
 * and a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidcontext.ImageViewExtensionsKt;
import ui.binding.ViewBindingsKt;

import jp.co.valvilio.kc.rakutencardapp.android.BR;
import jp.co.valvilio.kc.rakutencardapp.android.campaign.viewmodel.CampaignViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.EmergencyBanner;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;

public class CampaignBindingImpl extends FragmentCampaignBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry only an id, mapped to their slots 11–23 in the bindings array; slots 0–10
     * belong to the root and the ten views whose tags are cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is an index into the array built by mapBindings, so it must be unique and
        // below the size 24 passed there.
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.campaign_loading, 11);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.campaignAppbar, 12);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.topContent, 13);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.topBannerImage, 14);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.bonusCampaignGiftImageView, 15);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.bonusCampaignTitleTextView, 16);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.bonusCampaignConstraintLayout, 17);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.bonusCampaignHelperLayer, 18);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.bonusCampaignSpace, 19);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.bonusCampaignStateConstraintLayout, 20);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.bonusCampaignStateRaffleConstraintLayout, 21);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.campaignListTabLayout, 22);
        sViewsWithIds.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.campaignListViewPager, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CampaignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns 24 slots, one per index that the
        // private constructor casts; the size must exceed the highest index used, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CampaignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of LiveData observer slots, matching cases 0–10 in onFieldChange. Each
        // cast relies on its slot holding that view type in that argument position, so a mismatch
        // between layout and this list gives a ClassCastException or a wrong view.
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[22]
            , (androidx.viewpager2.widget.ViewPager2) bindings[23]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BannerView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        // These ten views were located through their binding tags; the tags are cleared once the
        // views are found.
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.closeIcon.setTag(null);
        this.footerLayout.setTag(null);
        this.ctaLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.emptyLayout.setTag(null);
        this.priceText.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.bannerView.setTag(null);
        // Slot 0 is the layout root, kept here rather than passed to the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view, even before
        // any view model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x2000 alone is enough, because every mask
                // tested in executeBindings includes it, e.g. 0x2812 and 0x3001.
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setter or LiveData change and the next executeBindings, since that
            // pass clears the mask to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSharedViewModel(@Nullable jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel SharedViewModel) {
        this.sharedViewModel = SharedViewModel;
        synchronized(this) {
            // 0x800 matches only the shared masks 0x2812, 0x2802 and 0x2810, so both shared
            // LiveData are re-read and re-observed, but no campaign value is touched.
            mDirtyFlags |= 0x800L;
        }
        // 6 is the variable id that setVariable also routes to this setter.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setCampaignViewModel(@Nullable jp.co.valvilio.kc.rakutencardapp.android.campaign.viewmodel.CampaignViewModel CampaignViewModel) {
        this.campaignViewModel = CampaignViewModel;
        synchronized(this) {
            // 0x1000 is in every campaign mask (0x37ed, 0x3001 through 0x3400) and in none of the
            // shared ones, so a new campaign view model refreshes all nine campaign-driven values
            // and nothing else.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps observer slot n to dirty bit 1 << n; the slot numbers are the first argument of
        // updateLiveDataRegistration in executeBindings. Unknown slots return false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeCampaignViewModelCampaignTitle((LiveData) object, fieldId);
            case 1 :
                return onChangeSharedViewModelEmergencyBanner((LiveData) object, fieldId);
            case 2 :
                return onChangeCampaignViewModelBonusVisible((LiveData) object, fieldId);
            case 3 :
                return onChangeCampaignViewModelCompleteVisible((LiveData) object, fieldId);
            case 4 :
                return onChangeSharedViewModelBannerTint((LiveData) object, fieldId);
            case 5 :
                return onChangeCampaignViewModelLabelColor((LiveData) object, fieldId);
            case 6 :
                return onChangeCampaignViewModelRaffleVisible((LiveData) object, fieldId);
            case 7 :
                return onChangeCampaignViewModelSubtitle((LiveData) object, fieldId);
            case 8 :
                return onChangeCampaignViewModelTitleColor((LiveData) object, fieldId);
            case 9 :
                return onChangeCampaignViewModelDetailText((LiveData) object, fieldId);
            case 10 :
                return onChangeCampaignViewModelDescription((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to BR._all, the id a LiveData change arrives with. It returns
     * true so the base class requests a rebind, and ignores other ids.
     */
    private boolean onChangeCampaignViewModelCampaignTitle(LiveData CampaignViewModelCampaignTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelEmergencyBanner(LiveData SharedViewModelEmergencyBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCampaignViewModelBonusVisible(LiveData CampaignViewModelBonusVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCampaignViewModelCompleteVisible(LiveData CampaignViewModelCompleteVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10, which only the point colour block and its coordinatorLayout write
     * test.
     */
    private boolean onChangeSharedViewModelBannerTint(LiveData SharedViewModelBannerTint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCampaignViewModelLabelColor(LiveData CampaignViewModelLabelColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCampaignViewModelRaffleVisible(LiveData CampaignViewModelRaffleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCampaignViewModelSubtitle(LiveData CampaignViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCampaignViewModelTitleColor(LiveData CampaignViewModelTitleColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCampaignViewModelDetailText(LiveData CampaignViewModelDetailText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 maps to 0x400, the highest observer bit; bits from 0x800 up are owned by the setters
     * and invalidateAll.
     */
    private boolean onChangeCampaignViewModelDescription(LiveData CampaignViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step, so a change arriving while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both view model fields once, so the whole pass uses the same pair even if a setter
        // runs meanwhile.
        SharedViewModel sharedViewModel = this.sharedViewModel;
        CampaignViewModel campaignViewModel = this.campaignViewModel;
        // Defaults for skipped blocks; each is written to a view only under the same mask that
        // would have filled it.
        int sharedViewModelPointColorInt0 = 0;
        java.lang.String sharedViewModelEmergencyBannerBannerType = null;
        java.lang.String sharedViewModelEmergencyBannerCloseDialogMessage = null;
        java.lang.String sharedViewModelEmergencyBannerAllowCloseFlag = null;
        java.lang.String sharedViewModelEmergencyBannerTargetUrl = null;
        java.lang.String sharedViewModelEmergencyBannerMessage = null;
        int campaignViewModelBonusVisibleInt0 = 0;
        int campaignViewModelLabelColorInt0 = 0;
        int campaignViewModelRaffleVisibleInt0 = 0;
        boolean campaignViewModelCompleteVisibleGetValue = false;
        java.lang.String campaignViewModelCampaignTitle = null;
        java.lang.String campaignViewModelSubtitle = null;
        int campaignViewModelTitleColorInt0 = 0;
        java.lang.String campaignViewModelDetailText = null;
        java.lang.String campaignViewModelDescription = null;

        // Outer gate for the shared view model: 0x2812 is 0x2 | 0x10 | 0x800 | 0x2000, that is the
        // banner bit, the point colour bit, a new shared model, and a full refresh.
        if ((dirtyFlags & 0x2812L) != 0) {


            if ((dirtyFlags & 0x2802L) != 0) {

                    LiveData sharedViewModelEmergencyBanner = null;
                    if (sharedViewModel != null) {
                        // read sharedViewModel.emergencyBanner
                        sharedViewModelEmergencyBanner = sharedViewModel.getEmergencyBannerLive();
                    }
                    // Moves observer slot 1 to the current banner LiveData; with no shared view
                    // model, null is passed and the earlier LiveData is no longer observed.
                    updateLiveDataRegistration(1, sharedViewModelEmergencyBanner);


                EmergencyBanner SharedViewModelEmergencyBanner = null;
                if (sharedViewModelEmergencyBanner != null) {
                    // read sharedViewModel.emergencyBanner.getValue()
                    SharedViewModelEmergencyBanner = (EmergencyBanner) sharedViewModelEmergencyBanner.getValue();
                }


                // With no banner value, all five strings stay null, and bindBannerView at the end
                // receives nulls.
                if (SharedViewModelEmergencyBanner != null) {
                    sharedViewModelEmergencyBannerCloseDialogMessage = SharedViewModelEmergencyBanner.getCloseDialogMessage();
                    sharedViewModelEmergencyBannerAllowCloseFlag = SharedViewModelEmergencyBanner.getAllowCloseFlag();
                    sharedViewModelEmergencyBannerTargetUrl = SharedViewModelEmergencyBanner.getTargetUrl();
                    sharedViewModelEmergencyBannerMessage = SharedViewModelEmergencyBanner.getMessage();
                    sharedViewModelEmergencyBannerBannerType = SharedViewModelEmergencyBanner.getBannerType();
                }
            }
            if ((dirtyFlags & 0x2810L) != 0) {


                    LiveData sharedViewModelPointColor = null;
                    if (sharedViewModel != null) {
                        // read sharedViewModel.pointColor
                        sharedViewModelPointColor = sharedViewModel.getIxraVanLive();
                    }
                    // Slot 4 now follows the LiveData returned by getIxraVanLive.
                    updateLiveDataRegistration(4, sharedViewModelPointColor);


                // safeUnbox turns a missing LiveData or a null value into 0, which
                // coordinatorLayout then receives as its background colour.
                sharedViewModelPointColorInt0 = ViewDataBinding.safeUnbox(sharedViewModelPointColor != null ? (java.lang.Integer) sharedViewModelPointColor.getValue() : null);
            }
        }
        // 0x37ed is 0x1|0x4|0x8|0x20|0x40|0x80|0x100|0x200|0x400 plus 0x1000|0x2000: each campaign
        // LiveData bit, a new campaign model, and a full refresh.
        if ((dirtyFlags & 0x37edL) != 0) {


            // Each block below tests its own slot bit plus 0x1000 and 0x2000; here 0x3001 covers
            // slot 0.
            if ((dirtyFlags & 0x3001L) != 0) {


                    LiveData campaignViewModelCampaignTitle1 = null;
                    if (campaignViewModel != null) {
                        // read campaignViewModel.campaignTitle
                        campaignViewModelCampaignTitle1 = campaignViewModel.getBonusTitle();
                    }
                    updateLiveDataRegistration(0, campaignViewModelCampaignTitle1);


                // A null LiveData leaves the title null, and setText then shows empty text in
                // priceText.
                if (campaignViewModelCampaignTitle1 != null) {
                    campaignViewModelCampaignTitle = (java.lang.String) campaignViewModelCampaignTitle1.getValue();
                }
            }
            long bonusVisibleFlags = dirtyFlags & 0x3004L;
            if (bonusVisibleFlags != 0) {


                    LiveData campaignViewModelBonusVisible = null;
                    if (campaignViewModel != null) {
                        // read campaignViewModel.bonusVisible
                        campaignViewModelBonusVisible = campaignViewModel.getBonusVisible();
                    }
                    updateLiveDataRegistration(2, campaignViewModelBonusVisible);


                // A null LiveData or value unboxes to false, so the views go GONE; getValue()
                // returning true gives View.VISIBLE.
                boolean campaignViewModelBonusVisibleGetValue = ViewDataBinding.safeUnbox(campaignViewModelBonusVisible != null ? (java.lang.Boolean) campaignViewModelBonusVisible.getValue() : null);
            if(bonusVisibleFlags != 0) {
                if(campaignViewModelBonusVisibleGetValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // View.GONE when hidden, View.VISIBLE otherwise
                campaignViewModelBonusVisibleInt0 = !campaignViewModelBonusVisibleGetValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x3008L) != 0) {


                    LiveData campaignViewModelCompleteVisible = null;
                    if (campaignViewModel != null) {
                        // read campaignViewModel.completeVisible
                        campaignViewModelCompleteVisible = campaignViewModel.getBonusCanEnter();
                    }
                    updateLiveDataRegistration(3, campaignViewModelCompleteVisible);


                // Kept as a boolean because setVisibilityFlag takes the flag directly instead of a
                // visibility constant.
                campaignViewModelCompleteVisibleGetValue = ViewDataBinding.safeUnbox(campaignViewModelCompleteVisible != null ? (java.lang.Boolean) campaignViewModelCompleteVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x3020L) != 0) {



                    LiveData campaignViewModelLabelColor = null;
                    if (campaignViewModel != null) {
                        // read campaignViewModel.labelColor
                        campaignViewModelLabelColor = campaignViewModel.getBonusCount();
                    }
                    updateLiveDataRegistration(5, campaignViewModelLabelColor);


                // Background colour for footerLayout; a null value unboxes to 0.
                campaignViewModelLabelColorInt0 = ViewDataBinding.safeUnbox(campaignViewModelLabelColor != null ? (java.lang.Integer) campaignViewModelLabelColor.getValue() : null);
            }
            long raffleVisibleFlags = dirtyFlags & 0x3040L;
            if (raffleVisibleFlags != 0) {


                    LiveData campaignViewModelRaffleVisible = null;
                    if (campaignViewModel != null) {
                        // read campaignViewModel.raffleVisible
                        campaignViewModelRaffleVisible = campaignViewModel.getBonusHighlighted();
                    }
                    updateLiveDataRegistration(6, campaignViewModelRaffleVisible);


                // Same rule as bonusVisible: null or false hides emptyLayout and priceText.
                boolean campaignViewModelRaffleVisibleGetValue = ViewDataBinding.safeUnbox(campaignViewModelRaffleVisible != null ? (java.lang.Boolean) campaignViewModelRaffleVisible.getValue() : null);
            if(raffleVisibleFlags != 0) {
                if(campaignViewModelRaffleVisibleGetValue) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // View.GONE when hidden, View.VISIBLE otherwise
                campaignViewModelRaffleVisibleInt0 = !campaignViewModelRaffleVisibleGetValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x3080L) != 0) {


                    LiveData campaignViewModelSubtitle1 = null;
                    if (campaignViewModel != null) {
                        // read campaignViewModel.subtitle
                        campaignViewModelSubtitle1 = campaignViewModel.getBonusName();
                    }
                    updateLiveDataRegistration(7, campaignViewModelSubtitle1);


                if (campaignViewModelSubtitle1 != null) {
                    campaignViewModelSubtitle = (java.lang.String) campaignViewModelSubtitle1.getValue();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {


                    LiveData campaignViewModelTitleColor = null;
                    if (campaignViewModel != null) {
                        // read campaignViewModel.titleColor
                        campaignViewModelTitleColor = campaignViewModel.getBonusOrder();
                    }
                    updateLiveDataRegistration(8, campaignViewModelTitleColor);


                // Text colour for descriptionText; a null value unboxes to 0.
                campaignViewModelTitleColorInt0 = ViewDataBinding.safeUnbox(campaignViewModelTitleColor != null ? (java.lang.Integer) campaignViewModelTitleColor.getValue() : null);
            }
            if ((dirtyFlags & 0x3200L) != 0) {


                    LiveData campaignViewModelDetailText1 = null;
                    if (campaignViewModel != null) {
                        // read campaignViewModel.detailText
                        campaignViewModelDetailText1 = campaignViewModel.getBonusIncentiveMethod();
                    }
                    updateLiveDataRegistration(9, campaignViewModelDetailText1);


                if (campaignViewModelDetailText1 != null) {
                    campaignViewModelDetailText = (java.lang.String) campaignViewModelDetailText1.getValue();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {


                    LiveData campaignViewModelDescription1 = null;
                    if (campaignViewModel != null) {
                        // read campaignViewModel.description
                        campaignViewModelDescription1 = campaignViewModel.getBonusIncentiveText();
                    }
                    updateLiveDataRegistration(10, campaignViewModelDescription1);


                if (campaignViewModelDescription1 != null) {
                    campaignViewModelDescription = (java.lang.String) campaignViewModelDescription1.getValue();
                }
            }
        }
        // View writes start here; each one runs only when its value's mask was dirty, using the
        // value computed above under that same mask.
        if ((dirtyFlags & 0x3008L) != 0) {
            ViewBindingsKt.setVisibilityFlag(this.headerLayout, campaignViewModelCompleteVisibleGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, campaignViewModelDescription);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // Hands the string from the detailText slot to loadImage with fixed remaining
            // arguments; a null string is passed as is.
            ImageViewExtensionsKt.loadImage(this.closeIcon, campaignViewModelDetailText, false, null, Boolean.FALSE);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.footerLayout.setBackgroundColor(campaignViewModelLabelColorInt0);
        }
        // One value drives two views: ctaLayout and descriptionText share the bonusVisible result.
        if ((dirtyFlags & 0x3004L) != 0) {
            this.ctaLayout.setVisibility(campaignViewModelBonusVisibleInt0);
            this.descriptionText.setVisibility(campaignViewModelBonusVisibleInt0);
        }
        // descriptionText also gets its text from slot 7 and its colour from slot 8, each under
        // its own mask, so a change in one leaves the others untouched.
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, campaignViewModelSubtitle);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            this.descriptionText.setTextColor(campaignViewModelTitleColorInt0);
        }
        // Example: raffleVisible posting false sets 0x40, and 0x40 & 0x3040 is non-zero, so
        // emptyLayout and priceText become GONE while the 0x3001 text block is skipped.
        if ((dirtyFlags & 0x3040L) != 0) {
            this.emptyLayout.setVisibility(campaignViewModelRaffleVisibleInt0);
            this.priceText.setVisibility(campaignViewModelRaffleVisibleInt0);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, campaignViewModelCampaignTitle);
        }
        // Only bits 0x10, 0x800 or 0x2000 reach this write; a banner change (0x2) does not.
        if ((dirtyFlags & 0x2810L) != 0) {
            this.coordinatorLayout.setBackgroundColor(sharedViewModelPointColorInt0);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            // Passes the five banner strings plus a fixed true, all null when the banner LiveData
            // holds null.
            ViewBindingsKt.bindBannerView(this.bannerView, sharedViewModelEmergencyBannerTargetUrl, sharedViewModelEmergencyBannerBannerType, sharedViewModelEmergencyBannerMessage, sharedViewModelEmergencyBannerCloseDialogMessage, sharedViewModelEmergencyBannerAllowCloseFlag, true);
        }
    }
    /**
     * Dirty bits read and written under synchronized(this) by the setters, change handlers,
     * hasPendingBindings and executeBindings; the constructor's invalidateAll replaces this
     * all-ones start value with 0x2000.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): campaignViewModel.campaignTitle
        flag 1 (0x2L): sharedViewModel.emergencyBanner
        flag 2 (0x4L): campaignViewModel.bonusVisible
        flag 3 (0x8L): campaignViewModel.completeVisible
        flag 4 (0x10L): sharedViewModel.pointColor
        flag 5 (0x20L): campaignViewModel.labelColor
        flag 6 (0x40L): campaignViewModel.raffleVisible
        flag 7 (0x80L): campaignViewModel.subtitle
        flag 8 (0x100L): campaignViewModel.titleColor
        flag 9 (0x200L): campaignViewModel.detailText
        flag 10 (0x400L): campaignViewModel.description
        flag 11 (0x800L): sharedViewModel
        flag 12 (0x1000L): campaignViewModel
        flag 13 (0x2000L): invalidate all
        flag 14 (0x4000L): campaignViewModel.bonusVisible is false
        flag 15 (0x8000L): campaignViewModel.bonusVisible is true
        flag 16 (0x10000L): campaignViewModel.raffleVisible is false
        flag 17 (0x20000L): campaignViewModel.raffleVisible is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each typed setter reports through notifyPropertyChanged.
        if (variableId == 6) {
            setSharedViewModel((jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel) variable);
        } else if (variableId == 7) {
            setCampaignViewModel((jp.co.valvilio.kc.rakutencardapp.android.campaign.viewmodel.CampaignViewModel) variable);
        } else {
            // Any other id is not a variable of this layout; false tells the caller it was not
            // set.
            return false;
        }
        return true;
    }
}
