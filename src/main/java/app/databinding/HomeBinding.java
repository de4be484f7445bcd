/*
 * Binds the views of a home screen layout to a shared view model and a home view model, and keeps
 * them current. Setting either view model, or a change in any of twelve observed LiveData sources,
 * ORs a bit into a dirty mask and schedules a rebind. executeBindings takes and clears that mask,
 * re-reads only the sources whose bits are set, and re-registers observers on them. It then
 * derives visibility flags, partly through extra high bits it adds to its local copy of the mask,
 * and pushes the results into views through binding adapters. The notifications switch is two-way:
 * a toggle reaches the home view model through a checked-change callback and through an inverse
 * listener that writes its showAmount LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import bindingadapters.ViewUtils;

import ui.binding.ViewBindingsKt;

import model.cell.AvailableAmountCell;
import model.cell.ChangeBankAccountCell;
import model.cell.EarnedPointCell;

import homebinding.HomeBindingAdapters;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.EmergencyBanner;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BannerView;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.WrapContentHeightViewPager;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeCardInfo;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeCardService;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeSecurityOptionService;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeUnavailableCard;
import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.AutoScrollableRecyclerView;
import jp.co.valvilio.kc.rakutencardapp.android.home.viewmodel.HomeViewModel;

import ui.listeners.IndexedCheckedListener;

public class HomeBinding extends HomeFragmentBinding implements IndexedCheckedListener.CheckedChangeCallback {

    /**
     * Null, so mapBindings maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that are reached only by id to their slots in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * This view and the two text views below are fields of this class alone, taken from slots 25,
     * 6 and 7.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView descriptionText;
    /**
     * Built in the constructor with this binding as its callback, and handed to the switch
     * together with checkedListener.
     */
    @NonNull
    private final CompoundButton.OnCheckedChangeListener checkedChangeCallback;
    /**
     * Writes the switch's current checked state back into the home view model's showAmount
     * MutableLiveData, and does nothing when the view model or that LiveData is null. Because
     * showAmount is observed as local field 1, the write sets bit 0x2 and leads to a rebind that
     * pushes the same value back to the switch.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = switchNotifications.isChecked();
            HomeViewModel vm = homeViewModel;
            if (vm != null) {
                MutableLiveData<Boolean> isCheckedLive = vm.getShowAmount();
                if (isCheckedLive != null) {
                    isCheckedLive.setValue(checked);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4000
     * before any pass runs. Every read and write happens under synchronized(this), because
     * observers and setters can mark it from other threads while executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;

        // Slots 46 to 92 are looked up by these ids. mapBindings fills the rest of the array from
        // the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_scroll_view, 46);
        sViewsWithIds.put(R.id.topContent, 47);
        sViewsWithIds.put(R.id.topBannerImage, 48);
        sViewsWithIds.put(R.id.home_main_container, 49);
        sViewsWithIds.put(R.id.message_banner_list, 50);
        sViewsWithIds.put(R.id.home_card_info_card_pager, 51);
        sViewsWithIds.put(R.id.tooltip_layout, 52);
        sViewsWithIds.put(R.id.tooltip_text, 53);
        sViewsWithIds.put(R.id.tooltip_arrow, 54);
        sViewsWithIds.put(R.id.indicator_with_payment_info_layout, 55);
        sViewsWithIds.put(R.id.home_card_info_card_pager_indicator, 56);
        sViewsWithIds.put(R.id.advertiseBankBanner, 57);
        sViewsWithIds.put(R.id.home_nfc_layout, 58);
        sViewsWithIds.put(R.id.home_nfc_description, 59);
        sViewsWithIds.put(R.id.home_nfc_group, 60);
        sViewsWithIds.put(R.id.nfc_banner_layout, 61);
        sViewsWithIds.put(R.id.nfc_service_banner, 62);
        sViewsWithIds.put(R.id.nfc_description_layout, 63);
        sViewsWithIds.put(R.id.merit_layout, 64);
        sViewsWithIds.put(R.id.nfc_message, 65);
        sViewsWithIds.put(R.id.charge_button, 66);
        sViewsWithIds.put(R.id.qr_button, 67);
        sViewsWithIds.put(R.id.home_nfc_group_list, 68);
        sViewsWithIds.put(R.id.home_pickup, 69);
        sViewsWithIds.put(R.id.home_pickup_carousel, 70);
        sViewsWithIds.put(R.id.home_card_services_label, 71);
        sViewsWithIds.put(R.id.home_security_service, 72);
        sViewsWithIds.put(R.id.homeSecurityServicesLock1, 73);
        sViewsWithIds.put(R.id.homeSecurityServicesLock2, 74);
        sViewsWithIds.put(R.id.homeSecurityServicesLock3, 75);
        sViewsWithIds.put(R.id.homeSecurityArrowIcon, 76);
        sViewsWithIds.put(R.id.home_option_service, 77);
        sViewsWithIds.put(R.id.homeAddServiceArrowIcon, 78);
        sViewsWithIds.put(R.id.home_card_services, 79);
        sViewsWithIds.put(R.id.homeCardBenefitArrowIcon, 80);
        sViewsWithIds.put(R.id.home_group_services_label_text, 81);
        sViewsWithIds.put(R.id.home_group_services_card, 82);
        sViewsWithIds.put(R.id.home_group_services_item_list, 83);
        sViewsWithIds.put(R.id.home_campaign_list, 84);
        sViewsWithIds.put(R.id.precaution_banner, 85);
        sViewsWithIds.put(R.id.changeTheme, 86);
        sViewsWithIds.put(R.id.home_loading, 87);
        sViewsWithIds.put(R.id.home_payment_card, 88);
        sViewsWithIds.put(R.id.home_point_info_button, 89);
        sViewsWithIds.put(R.id.home_credit_limit_layout, 90);
        sViewsWithIds.put(R.id.home_help_button, 92);
    }

    /**
     * Asks mapBindings for a 93-slot array (indices 0 to 92) of the views under root, then hands
     * it to the private constructor.
     */
    public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 93,
                sIncludes, sViewsWithIds));
    }

    /**
     * Takes the array built by mapBindings and assigns its slots to the view fields.
     */
    private HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // 12 is the number of observed local fields, matching cases 0 to 11 in onFieldChange. Each
        // later argument casts one array slot in the superclass's parameter order, so a slot
        // holding a different view type fails with ClassCastException here.
        super(bindingComponent, root, 12
                , (BannerView) bindings[57], (ImageView) bindings[31], (TextView) bindings[32], (TextView) bindings[27]
                , (TextView) bindings[28], (TextView) bindings[30], (LinearLayout) bindings[29], (AppCompatButton) bindings[86]
                , (TextView) bindings[66], (ScrollView) bindings[46], (ImageView) bindings[15], (TextView) bindings[16]
                , (View) bindings[17], (ImageView) bindings[13], (TextView) bindings[10], (TextView) bindings[12]
                , (TextView) bindings[14], (ConstraintLayout) bindings[11], (BannerView) bindings[1], (TextView) bindings[8]
                , (ImageView) bindings[78], (TextView) bindings[38], (TextView) bindings[39], (ImageView) bindings[35]
                , (TextView) bindings[37], (TextView) bindings[36], (CardView) bindings[45], (TextView) bindings[42]
                , (RecyclerView) bindings[84], (ImageView) bindings[43], (TextView) bindings[44], (ImageView) bindings[80]
                , (ImageView) bindings[40], (TextView) bindings[41], (SwitchCompat) bindings[3], (TextView) bindings[4]
                , (WrapContentHeightViewPager) bindings[51], (TabLayout) bindings[56], (TextView) bindings[2], (LinearLayout) bindings[5]
                , (ConstraintLayout) bindings[9], (CardView) bindings[79], (TextView) bindings[71], (CardView) bindings[82]
                , (RecyclerView) bindings[83], (TextView) bindings[81], (LottieAnimationView) bindings[87], (ConstraintLayout) bindings[49]
                , (TextView) bindings[59], (CardView) bindings[60], (RecyclerView) bindings[68], (LinearLayout) bindings[58]
                , (CardView) bindings[77], (LinearLayout) bindings[69], (AutoScrollableRecyclerView) bindings[70], (SwipeRefreshLayout) bindings[0]
                , (ImageView) bindings[76], (ImageView) bindings[33], (CardView) bindings[72], (ImageView) bindings[73]
                , (ImageView) bindings[74], (ImageView) bindings[75], (AppCompatTextView) bindings[34], (LinearLayout) bindings[55]
                , (ConstraintLayout) bindings[64], (LinearLayout) bindings[50], (LinearLayout) bindings[61], (ConstraintLayout) bindings[63]
                , (TextView) bindings[65], (ImageView) bindings[62], (ImageView) bindings[21], (TextView) bindings[23]
                , (View) bindings[24], (TextView) bindings[18], (ConstraintLayout) bindings[19], (ProgressBar) bindings[22]
                , (TextView) bindings[20], (LinearLayout) bindings[26], (BannerView) bindings[85], (AppCompatButton) bindings[67]
                , (View) bindings[54], (FrameLayout) bindings[52], (TextView) bindings[53], (ImageView) bindings[48]
                , (ConstraintLayout) bindings[47], (CardView) bindings[88], (ImageView) bindings[89]
                // the payment status text, which the fragment's tap opens the increase of the available amount
                // from, is the view that shows that button's name (textSummaryDetail)
                , (ConstraintLayout) bindings[90], (TextView) bindings[23], (ImageView) bindings[92]);

        // Clears the tag on each bound view once it has been located, which leaves the tag free
        // for other use.
        this.imageHeader.setTag(null);
        this.textHeaderTitle.setTag(null);
        this.textHeaderSubtitle.setTag(null);
        this.textBalance.setTag(null);
        this.textPoints.setTag(null);
        this.layoutActions.setTag(null);
        this.imageCard.setTag(null);
        this.textCard.setTag(null);
        this.viewDivider.setTag(null);
        this.imageNotice.setTag(null);
        this.textNotice.setTag(null);
        this.textNoticeDetail.setTag(null);
        this.textCampaign.setTag(null);
        this.layoutCampaign.setTag(null);
        this.bannerBottom.setTag(null);
        this.textBottomTitle.setTag(null);
        this.textBottomLabel.setTag(null);
        this.textBottomDetail.setTag(null);
        this.imageBottomIcon.setTag(null);
        this.textBottomExtra.setTag(null);
        this.textBottomNote.setTag(null);
        this.cardOffer.setTag(null);
        this.textOffer.setTag(null);
        this.imageOfferIcon.setTag(null);
        this.textOfferLabel.setTag(null);
        this.imageOfferArrow.setTag(null);
        this.textOfferAmount.setTag(null);
        this.switchNotifications.setTag(null);
        this.textSwitchLabel.setTag(null);
        this.textBannerLabel.setTag(null);
        this.layoutBanner.setTag(null);
        this.layoutBannerContent.setTag(null);
        this.layoutSwipeRefresh.setTag(null);
        this.imageMenuArrow.setTag(null);
        this.textStatus.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[25];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[7];
        this.descriptionText.setTag(null);
        this.imageSummaryArrow.setTag(null);
        this.textSummaryDetail.setTag(null);
        this.viewSummaryDivider.setTag(null);
        this.textSummaryNote.setTag(null);
        this.layoutProgress.setTag(null);
        this.progressBar.setTag(null);
        this.textProgress.setTag(null);
        this.layoutFooter.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.checkedChangeCallback = new IndexedCheckedListener(this, 1);
        // Sets only bit 0x4000 and schedules the first pass. Every mask that tests inputs includes
        // 0x4000, so that pass reads all sources and also installs the switch listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the window between a setter or observer call and
        // the next pass.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x4000 on its own already satisfies every input
            // mask in executeBindings.
            dirtyFlags = 0x4000L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    /**
     * Handles local field 7, the Integer LiveData from the shared view model, by setting bit 0x80.
     * Only fieldId 0, the LiveData's own value change, marks it dirty. Returning true makes the
     * superclass request a rebind.
     */
    private boolean onHomeNoticeChanged(LiveData<Integer> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 10, the shared view model's card data, sets bit 0x400. That bit is part of mask
     * 0x7600, so it re-evaluates the notice visibility.
     */
    private boolean onUnavailableCardChanged(LiveData<CardData> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 5, the emergency banner, sets bit 0x20, which is tested by mask 0x5020.
     */
    private boolean onEmergencyBannerChanged(LiveData<EmergencyBanner> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 3, the available amount cell, sets bit 0x8. That bit is part of the masks for
     * the summary views, the progress bar and the status text.
     */
    private boolean onCardInfoChanged(LiveData<AvailableAmountCell> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0, the payment year-month text, sets bit 0x1, which only textBannerLabel uses.
     */
    private boolean onServiceNameChanged(LiveData<String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 8, the change-bank-account cell, sets bit 0x100. That bit drives the header
     * visibility and the card content visibility.
     */
    private boolean onCardTypeChanged(LiveData<ChangeBankAccountCell> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 9, the earned point cell, sets bit 0x200.
     */
    private boolean onCardStatusChanged(LiveData<EarnedPointCell> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 11, the utilizable-limit-loaded flag, sets bit 0x800. Only the progress bar
     * binding under mask 0x680a reads it.
     */
    private boolean onSecurityStatusChanged(LiveData<Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 6, the biometric-prompt-requested flag, sets bit 0x40. That bit controls the
     * switch row visibility.
     */
    private boolean onLoadingChanged(LiveData<Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1, showAmount, sets bit 0x2. The same LiveData is written by the switch's
     * inverse listener.
     */
    private boolean onCheckedStateChanged(MutableLiveData<Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 4, the selected card info, sets bit 0x10.
     */
    private boolean onCardInfoServiceChanged(LiveData<HomeCardInfo> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2, the unavailable card, sets bit 0x4.
     */
    private boolean onUnavailableCardInfoChanged(LiveData<HomeUnavailableCard> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id here must match the id passed to updateLiveDataRegistration in executeBindings,
        // because the unchecked casts rely on that pairing. An unknown id returns false, and no
        // rebind follows.
        switch (localFieldId) {
            case 0:
                return onServiceNameChanged((LiveData<String>) object, fieldId);
            case 1:
                return onCheckedStateChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onUnavailableCardInfoChanged((LiveData<HomeUnavailableCard>) object, fieldId);
            case 3:
                return onCardInfoChanged((LiveData<AvailableAmountCell>) object, fieldId);
            case 4:
                return onCardInfoServiceChanged((LiveData<HomeCardInfo>) object, fieldId);
            case 5:
                return onEmergencyBannerChanged((LiveData<EmergencyBanner>) object, fieldId);
            case 6:
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 7:
                return onHomeNoticeChanged((LiveData<Integer>) object, fieldId);
            case 8:
                return onCardTypeChanged((LiveData<ChangeBankAccountCell>) object, fieldId);
            case 9:
                return onCardStatusChanged((LiveData<EarnedPointCell>) object, fieldId);
            case 10:
                return onUnavailableCardChanged((LiveData<CardData>) object, fieldId);
            case 11:
                return onSecurityStatusChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1000 is part of masks 0x5020, 0x5080 and 0x7600. A new shared view model therefore
     * re-reads the banner, the Integer value and the earned point and card data branch. Variable
     * id 6 is announced to property listeners before the rebind is scheduled.
     */
    @Override
    public void setSharedViewModel(@Nullable SharedViewModel vm) {
        this.sharedViewModel = vm;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Bit 0x2000 is part of every mask that reads the home view model, so replacing it re-reads
     * all of that model's sources. This setter announces variable id 7.
     */
    @Override
    public void setHomeViewModel(@Nullable HomeViewModel vm) {
        this.homeViewModel = vm;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Receives switch toggles and forwards them to setShowAmount; a null view model drops the
     * toggle. On the same toggle, checkedListener also writes the checked state into showAmount.
     */
    @Override
    public final void onPositionCheckedChanged(int position, @NonNull CompoundButton switchView, boolean isChecked) {
        HomeViewModel viewModel = this.homeViewModel;
        if (viewModel != null) {
            viewModel.setShowAmount(isChecked);
        }
    }

    /**
     * Each group of views is rebound only when the mask holds one of the bits its values depend
     * on. Later groups also depend on high bits (0x8000 and above) that earlier groups add to the
     * local copy of the mask.
     */
    @Override
    protected void executeBindings() {
        int shopPointsTotal = 0;
        long dirty;
        // The mask is taken and cleared in one step. A change that arrives during this pass sets
        // fresh bits and gets its own pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Both view models are read once. A setter that runs during the pass affects only the next
        // pass.
        SharedViewModel sharedVm = this.sharedViewModel;
        HomeViewModel homeVm = this.homeViewModel;
        // The defaults declared here (null, false, 0) are what views receive when a source or its
        // value is absent.
        String emergencyTitle = null;
        String emergencyImage = null;
        String emergencyLabel = null;
        String emergencyMessage = null;
        String emergencyTheme = null;
        boolean emergencyVisible = false;
        LiveData<String> headerTitleLive = null;
        MutableLiveData<Boolean> notificationsLive = null;
        LiveData<Boolean> securityStatusLive = null;
        LiveData<Boolean> switchHiddenLive = null;
        Boolean notifyState = null;
        boolean notifyChecked = false;
        boolean isLoading = false;
        LiveData<HomeUnavailableCard> cardInfoLive = null;
        boolean hasUnavailable = false;
        HomeUnavailableCard unavailable = null;
        boolean newCardAvailable = false;
        LiveData<AvailableAmountCell> availableAmountLive = null;
        AvailableAmountCell availableAmount = null;
        LiveData<HomeCardInfo> serviceLive = null;
        HomeCardInfo cardService = null;
        HomeCardService serviceInfo = null;
        HomeSecurityOptionService optionService = null;
        HomeSecurityOptionService securityService = null;
        String serviceIcon = null;
        String serviceLabel = null;
        String label = null;
        ChangeBankAccountCell bankCell = null;
        String optionIcon = null;
        String securityIcon = null;
        EarnedPointCell earnedPoint = null;
        boolean hasAvailableAmount = false;
        boolean notifyVisible = false;
        boolean securityFlag = false;
        boolean shopPointsMissing = false;
        String optionLabel = null;
        String unavailableTitle = null;
        String securityLabel = null;
        String unavailableMessage = null;
        LiveData<ChangeBankAccountCell> bankCellLive = null;
        LiveData<EarnedPointCell> earnedPointLive = null;

        // This outer test groups the two shared view model sources, the banner (0x20) and the
        // Integer value (0x80), together with bits 0x1000 and 0x4000.
        if ((dirty & 0x50a0L) != 0L) {
            if ((dirty & 0x5020L) != 0L) {
                LiveData<EmergencyBanner> bannerLive = sharedVm != null ? sharedVm.getEmergencyBannerLive() : null;
                // Points local field 5 at the current LiveData, or drops the observer when that
                // LiveData is null, so a replaced view model stops notifying this binding.
                updateLiveDataRegistration(5, bannerLive);
                EmergencyBanner banner = bannerLive != null ? bannerLive.getValue() : null;
                if (banner != null) {
                    emergencyImage = banner.getCloseDialogMessage();
                    emergencyLabel = banner.getAllowCloseFlag();
                    emergencyTitle = banner.getTargetUrl();
                    emergencyMessage = banner.getMessage();
                    emergencyTheme = banner.getBannerType();
                }
            }
            if ((dirty & 0x5080L) != 0L) {
                LiveData<Integer> ixraVanLive = sharedVm != null ? sharedVm.getIxraVanLive() : null;
                updateLiveDataRegistration(7, ixraVanLive);
                Integer pts = ixraVanLive != null ? ixraVanLive.getValue() : null;
                // safeUnbox turns null into 0. With no value, for example, setIntValue later
                // receives 0.
                shopPointsTotal = ViewDataBinding.safeUnbox(pts);
            }
        }

        // Mask 0x6001 covers the payment year-month source (0x1), the home view model (0x2000) and
        // a full invalidation.
        if ((dirty & 0x6001L) != 0L) {
            headerTitleLive = homeVm != null ? homeVm.getPaymentYearMonth() : null;
            updateLiveDataRegistration(0, headerTitleLive);
            label = headerTitleLive != null ? headerTitleLive.getValue() : null;
        }

        // The show-amount and limit-loaded sources are read together because the progress bar
        // binding under the same mask needs both. A null limit-loaded value unboxes to false.
        if ((dirty & 0x680aL) != 0L) {
            notificationsLive = homeVm != null ? homeVm.getShowAmount() : null;
            securityStatusLive = homeVm != null ? homeVm.getUtilizableLimitLoaded() : null;
            updateLiveDataRegistration(1, notificationsLive);
            updateLiveDataRegistration(11, securityStatusLive);
            notifyState = notificationsLive != null ? notificationsLive.getValue() : null;
            Boolean loadingState = securityStatusLive != null ? securityStatusLive.getValue() : null;
            // The switch's checked value is unboxed only when bit 0x2, 0x2000 or 0x4000 is set. A
            // null value becomes false.
            if ((dirty & 0x6002L) != 0L) {
                notifyChecked = ViewDataBinding.safeUnbox(notifyState);
            }
            isLoading = ViewDataBinding.safeUnbox(loadingState);
        }

        // hasUnavailable ends up true only when the unavailable card value is null. In that case
        // layoutBanner is shown and the title and message stay null.
        if ((dirty & 0x6004L) != 0L) {
            cardInfoLive = homeVm != null ? homeVm.getUnavailableCard() : null;
            updateLiveDataRegistration(2, cardInfoLive);
            unavailable = cardInfoLive != null ? cardInfoLive.getValue() : null;
            if (unavailable == null) {
                hasUnavailable = true;
            }
            if (unavailable != null) {
                unavailableTitle = unavailable.getTitle();
                unavailableMessage = unavailable.getMessage();
            }
        }

        // Reads the selected card's current value without registering it, and calls getValue() on
        // getSelectedCardInfo() directly. It therefore requires that getter to be non-null
        // whenever the home view model is set.
        if ((dirty & 0x600aL) != 0L) {
            if (homeVm != null) {
                newCardAvailable = homeVm.isFamilyCard(homeVm.getSelectedCardInfo().getValue());
            }
        }

        // This mask covers every later use of availableAmount.
        if ((dirty & 0x691aL) != 0L) {
            availableAmountLive = homeVm != null ? homeVm.getAvailableAmountCell() : null;
            updateLiveDataRegistration(3, availableAmountLive);
            availableAmount = availableAmountLive != null ? availableAmountLive.getValue() : null;
            // hasAvailableAmount is true when the cell is null. A null cell adds bit 0x100000, and
            // a present cell adds 0x80000, which makes the bank cell be read again at the block
            // after the card data check.
            if ((dirty & 0x6118L) != 0L) {
                if (availableAmount == null) {
                    hasAvailableAmount = true;
                }
                if ((dirty & 0x6118L) != 0L) {
                    if (hasAvailableAmount) {
                        dirty |= 0x100000L;
                    } else {
                        dirty |= 0x80000L;
                    }
                }
            }
        }

        // Reads the selected card info and its three service parts. When any part is null, the
        // texts and image URLs that come from it stay null.
        if ((dirty & 0x6010L) != 0L) {
            serviceLive = homeVm != null ? homeVm.getSelectedCardInfo() : null;
            updateLiveDataRegistration(4, serviceLive);
            cardService = serviceLive != null ? serviceLive.getValue() : null;
            if (cardService != null) {
                serviceInfo = cardService.getCardService();
                optionService = cardService.getOptionService();
                securityService = cardService.getSecurityService();
            }
            // The icon URL comes from the card info itself, but only when its card service part is
            // present.
            if (serviceInfo != null) {
                serviceIcon = cardService.getCardIconUrl();
                serviceLabel = serviceInfo.getModalTitle();
            }
            if (optionService != null) {
                optionLabel = optionService.getServiceName();
                optionIcon = optionService.getImageUrl();
            }
            if (securityService != null) {
                securityLabel = securityService.getServiceName();
                securityIcon = securityService.getImageUrl();
            }
        }

        // The value is negated after safeUnbox, so a null value means visible. If a prompt is
        // requested, notifyVisible is false, bit 0x8000 is added and the selected card index is
        // consulted.
        if ((dirty & 0x6040L) != 0L) {
            switchHiddenLive = homeVm != null ? homeVm.getBiometricPromptRequested() : null;
            updateLiveDataRegistration(6, switchHiddenLive);
            Boolean visible = switchHiddenLive != null ? switchHiddenLive.getValue() : null;
            notifyVisible = !ViewDataBinding.safeUnbox(visible);
            if ((dirty & 0x6040L) != 0L) {
                if (notifyVisible) {
                    dirty |= 0x10000L;
                } else {
                    dirty |= 0x8000L;
                }
            }
        }

        // securityFlag is true when the bank account cell is null. A present cell adds bit
        // 0x2000000, which enables the family-card check further down. Bit 0x4000000 is not tested
        // later.
        if ((dirty & 0x6110L) != 0L) {
            bankCellLive = homeVm != null ? homeVm.getChangeBankAccountCell() : null;
            updateLiveDataRegistration(8, bankCellLive);
            bankCell = bankCellLive != null ? bankCellLive.getValue() : null;
            if (bankCell == null) {
                securityFlag = true;
            }
            if ((dirty & 0x6110L) != 0L) {
                if (securityFlag) {
                    dirty |= 0x4000000L;
                } else {
                    dirty |= 0x2000000L;
                }
            }
        }

        // Mask 0x7600 includes the shared view model bit because the card data from the shared
        // view model feeds the same notice decision.
        if ((dirty & 0x7600L) != 0L) {
            earnedPointLive = homeVm != null ? homeVm.getEarnedPointCell() : null;
            updateLiveDataRegistration(9, earnedPointLive);
            earnedPoint = earnedPointLive != null ? earnedPointLive.getValue() : null;
            // emergencyVisible is true when the cell is null or its earned point value is null,
            // and it drives imageNotice.
            if ((dirty & 0x6200L) != 0L) {
                String pointMessage = earnedPoint != null ? earnedPoint.getEarnedPointValue() : null;
                emergencyVisible = pointMessage == null;
            }
            // A null cell adds bit 0x1000000. A present cell adds 0x800000, and only then is the
            // card type checked.
            if (earnedPoint == null) {
                shopPointsMissing = true;
            }
            if ((dirty & 0x7600L) != 0L) {
                if (shopPointsMissing) {
                    dirty |= 0x1000000L;
                } else {
                    dirty |= 0x800000L;
                }
            }
        }

        boolean newCardFlag = false;
        if ((dirty & 0x800000L) != 0L) {
            // Registers local field 10 only on this branch, so card data changes are observed
            // while an earned point cell is present.
            LiveData<CardData> cardDataLive = sharedVm != null ? sharedVm.getCardData() : null;
            updateLiveDataRegistration(10, cardDataLive);
            CardData cardData = cardDataLive != null ? cardDataLive.getValue() : null;
            String cardType = cardData != null ? cardData.getCardType() : null;
            // Matches only the exact string "1". A null card data or card type gives false.
            newCardFlag = cardType != null ? cardType.equals("1") : false;
        }

        // the bank account cell is read again when an available amount is present
        if ((dirty & 0x80000L) != 0L) {
            // When there is no home view model, this falls back to the LiveData read earlier,
            // which is then also null, so bankCell keeps its earlier value.
            LiveData<ChangeBankAccountCell> bankLive = homeVm != null ? homeVm.getChangeBankAccountCell() : bankCellLive;
            updateLiveDataRegistration(8, bankLive);
            if (bankLive != null) {
                bankCell = bankLive.getValue();
            }
            // Recomputed from the bankCell read just above, and it feeds the header visibility and
            // hasUnavailableBanner below.
            securityFlag = bankCell == null;
            if ((dirty & 0x6110L) != 0L) {
                if (securityFlag) {
                    dirty |= 0x4000000L;
                } else {
                    dirty |= 0x2000000L;
                }
            }
        }

        // Holds the selected card index when bit 0x8000 is set, that is, when a biometric prompt
        // is requested.
        Integer shopPoints = null;
        boolean shopPointsPresent = false;
        if ((dirty & 0x8000L) != 0L) {
            shopPoints = homeVm != null ? homeVm.getSelectedCardIndex() : null;
            if (shopPoints != null) {
                shopPointsPresent = true;
            }
        }

        // The switch row is visible unless a prompt is requested. Example: requested is true and
        // the index is 2, so the row is visible; requested is true and the index is null, so it is
        // gone.
        boolean switchVisible = false;
        if ((dirty & 0x6040L) != 0L) {
            switchVisible = notifyVisible || shopPointsPresent;
        }

        // True when the available amount cell or the bank account cell is null. Bits 0x400000 and
        // 0x200000 are not tested later.
        boolean hasUnavailableBanner = false;
        if ((dirty & 0x6118L) != 0L) {
            if (hasAvailableAmount || securityFlag) {
                hasUnavailableBanner = true;
            }
            if ((dirty & 0x6118L) != 0L) {
                if (hasUnavailableBanner) {
                    dirty |= 0x400000L;
                } else {
                    dirty |= 0x200000L;
                }
            }
        }

        boolean shouldShowNotification = false;
        if ((dirty & 0x7600L) != 0L) {
            // Example: a null earned point cell shows the notice group. A present cell shows it
            // only when the card type is "1".
            if (shopPointsMissing || newCardFlag) {
                shouldShowNotification = true;
            }
        }

        // Bit 0x2000000 is set only when a bank account cell was present, so a family card is
        // checked only in that case.
        boolean shouldShowBottomBanner = false;
        if ((dirty & 0x2200000L) != 0L) {
            if (homeVm != null) {
                serviceLive = homeVm.getSelectedCardInfo();
            }
            updateLiveDataRegistration(4, serviceLive);
            // If there is no LiveData, the card info read at the selected-card block is kept.
            cardService = serviceLive != null ? serviceLive.getValue() : cardService;
            shouldShowBottomBanner = homeVm != null ? homeVm.isFamilyCard(cardService) : false;
        }

        // The divider shows when either cell is null or when a bank cell is present on a family
        // card.
        boolean showAvailableAmountDivider = false;
        if ((dirty & 0x6118L) != 0L) {
            if (hasUnavailableBanner || shouldShowBottomBanner) {
                showAvailableAmountDivider = true;
            }
        }

        // After this block shouldShowBottomBanner is true when the bank cell is null or the
        // selected card is a family card. Bit 0x20000 marks the false case.
        boolean showCardContent = false;
        if ((dirty & 0x6110L) != 0L) {
            if (securityFlag) {
                shouldShowBottomBanner = true;
            }
            if ((dirty & 0x6110L) != 0L) {
                if (shouldShowBottomBanner) {
                    dirty |= 0x40000L;
                } else {
                    dirty |= 0x20000L;
                }
            }
        }

        // The index is consulted again only in the false case. shopPointsPresent may already be
        // true from the 0x8000 branch.
        if ((dirty & 0x20000L) != 0L) {
            Integer points = homeVm != null ? homeVm.getSelectedCardIndex() : shopPoints;
            shopPointsPresent = points != null;
        }

        // Example: bank cell present, not a family card, index 0, so rootLayout is visible. Same
        // case with a null index, so it is gone. A null bank cell always shows it.
        long cardContentDirty = dirty & 0x6110L;
        if (cardContentDirty != 0L) {
            if (shouldShowBottomBanner || shopPointsPresent) {
                showCardContent = true;
            }
        }

        if ((dirty & 0x6100L) != 0L) {
            // The header views, action layout and footer are shown only while the bank account
            // cell is null. textHeaderTitle also gets its text from the selected card info below.
            ViewBindingsKt.setVisibleOrGone(this.imageHeader, securityFlag);
            ViewBindingsKt.setVisibleOrGone(this.textHeaderTitle, securityFlag);
            ViewBindingsKt.setVisibleOrGone(this.textHeaderSubtitle, securityFlag);
            HomeBindingAdapters.setBankAccountTitle(this.textBalance, bankCell);
            HomeBindingAdapters.setBankAccountText(this.textPoints, bankCell);
            ViewBindingsKt.setVisibleOrGone(this.layoutActions, securityFlag);
            ViewBindingsKt.setVisibleOrGone(this.layoutFooter, securityFlag);
        }
        // Every view in this group depends only on the selected card info and its option and
        // security services.
        if ((dirty & 0x6010L) != 0L) {
            HomeBindingAdapters.setCardInfoTitle(this.textHeaderTitle, cardService);
            HomeBindingAdapters.setCardInfoLabel(this.textBottomLabel, cardService);
            HomeBindingAdapters.setCardInfoDetail(this.textBottomDetail, cardService);
            ViewBindingsKt.loadImage(this.imageBottomIcon, optionIcon, false, 0);
            HomeBindingAdapters.setCardInfoDetail(this.textBottomExtra, cardService);
            TextViewBindingAdapter.setText(this.textBottomNote, optionLabel);
            HomeBindingAdapters.setCardInfoVisibility(this.cardOffer, cardService);
            HomeBindingAdapters.setCardInfoVisibility(this.textOffer, cardService);
            HomeBindingAdapters.setCardInfoVisibility(this.imageOfferIcon, cardService);
            HomeBindingAdapters.setCardInfoVisibility(this.textOfferLabel, cardService);
            ViewBindingsKt.loadImage(this.imageOfferArrow, serviceIcon, false, 0);
            TextViewBindingAdapter.setText(this.textOfferAmount, serviceLabel);
            ViewBindingsKt.loadImage(this.imageMenuArrow, securityIcon, false, 0);
            TextViewBindingAdapter.setText(this.textStatus, securityLabel);
        }
        // These five views share one visibility, shouldShowNotification. textCard also gets its
        // text from the earned point cell.
        if ((dirty & 0x7600L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.imageCard, shouldShowNotification);
            ViewBindingsKt.setVisibleOrGone(this.textCard, shouldShowNotification);
            ViewBindingsKt.setVisibleOrGone(this.viewDivider, shouldShowNotification);
            ViewBindingsKt.setVisibleOrGone(this.textNotice, shouldShowNotification);
            ViewBindingsKt.setVisibleOrGone(this.layoutCampaign, shouldShowNotification);
        }
        // imageNotice is shown when no earned point value is available.
        if ((dirty & 0x6200L) != 0L) {
            HomeBindingAdapters.setEarnedPointText(this.textCard, earnedPoint);
            ViewBindingsKt.setVisibleOrGone(this.imageNotice, emergencyVisible);
            HomeBindingAdapters.setEarnedPointDetail(this.textNoticeDetail, earnedPoint);
            HomeBindingAdapters.setEarnedPointCampaign(this.textCampaign, earnedPoint);
        }
        if ((dirty & 0x5020L) != 0L) {
            // The banner receives the target URL, banner type, message, close-dialog message and
            // allow-close flag, in that order, then true.
            ViewBindingsKt.bindBannerView(this.bannerBottom, emergencyTitle, emergencyTheme, emergencyMessage, emergencyImage, emergencyLabel, true);
        }
        if ((dirty & 0x6004L) != 0L) {
            TextViewBindingAdapter.setText(this.textBottomTitle, unavailableMessage);
            // layoutBanner is shown when the unavailable card value is null.
            ViewBindingsKt.setVisibleOrGone(this.layoutBanner, hasUnavailable);
            TextViewBindingAdapter.setText(this.titleText, unavailableTitle);
            HomeBindingAdapters.setUnavailableCard(this.descriptionText, unavailable);
        }
        if ((dirty & 0x6002L) != 0L) {
            // setChecked only changes the switch when the value differs. This stops the write-back
            // from the listeners from looping.
            CompoundButtonBindingAdapter.setChecked(this.switchNotifications, notifyChecked);
        }
        if ((dirty & 0x6040L) != 0L) {
            // The switch, its label and the banner content share one visibility.
            ViewBindingsKt.setVisibleOrGone(this.switchNotifications, switchVisible);
            ViewBindingsKt.setVisibleOrGone(this.textSwitchLabel, switchVisible);
            ViewBindingsKt.setVisibleOrGone(this.layoutBannerContent, switchVisible);
        }
        if ((dirty & 0x4000L) != 0L) {
            // Runs only on a pass that follows invalidateAll. setListeners wraps both, so a toggle
            // calls checkedChangeCallback and then checkedListener.
            CompoundButtonBindingAdapter.setListeners(this.switchNotifications, this.checkedChangeCallback, this.checkedListener);
        }
        if ((dirty & 0x6001L) != 0L) {
            TextViewBindingAdapter.setText(this.textBannerLabel, label);
        }
        if ((dirty & 0x5080L) != 0L) {
            // Passes the unboxed Integer from the shared view model, which is 0 when absent.
            ViewUtils.setIntValue(this.layoutSwipeRefresh, shopPointsTotal);
        }
        if (cardContentDirty != 0L) {
            // Uses the mask captured before the view updates, so it matches the mask under which
            // showCardContent was computed.
            ViewBindingsKt.setVisibleOrGone(this.rootLayout, showCardContent);
        }
        // The summary note and progress layout are shown only when the available amount cell is
        // null.
        if ((dirty & 0x6008L) != 0L) {
            HomeBindingAdapters.setAvailableAmountImage(this.imageSummaryArrow, availableAmount);
            HomeBindingAdapters.setAvailableAmountText(this.textSummaryDetail, availableAmount);
            ViewBindingsKt.setVisibleOrGone(this.textSummaryNote, hasAvailableAmount);
            ViewBindingsKt.setVisibleOrGone(this.layoutProgress, hasAvailableAmount);
        }
        if ((dirty & 0x6118L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.viewSummaryDivider, showAvailableAmountDivider);
        }
        if ((dirty & 0x680aL) != 0L) {
            // The show-amount value is passed as a Boolean that may be null, together with the
            // unboxed limit-loaded flag.
            HomeBindingAdapters.setAvailableAmountProgress(this.progressBar, availableAmount, notifyState, isLoading);
        }
        if ((dirty & 0x600aL) != 0L) {
            // Uses the family-card result computed from the selected card's current value, which
            // is not observed here.
            HomeBindingAdapters.setAvailableAmountStatus(this.textProgress, availableAmount, notifyState, newCardAvailable);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each typed setter reports through notifyPropertyChanged.
        if (variableId == 6) {
            setSharedViewModel((SharedViewModel) variable);
        } else if (variableId == 7) {
            setHomeViewModel((HomeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
