/*
 * Concrete data binding for the menu screen: it wires views from a 29-slot bindings array into the
 * parent class, observes six LiveData values from two view models and pushes their values into
 * views through binding adapters. Each LiveData change or view-model assignment sets a bit in
 * mDirtyFlags, and executeBindings later reads and clears those bits, fetching only the values
 * whose bits are set and updating only the matching views. Bits 1 to 32 are the six LiveData
 * slots, 64 is sharedViewModel, 128 is menuViewModel and 256 is a full invalidation, and every
 * mask in executeBindings includes 256.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.valvilio.kc.rakutencardapp.android.BR;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.EmergencyBanner;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BannerView;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuData;
import jp.co.valvilio.kc.rakutencardapp.android.menu.viewmodel.MenuViewModel;

import ui.binding.ViewBindingsKt;
import ui.binding.WebViewUtilsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import bindingadapters.ViewUtils;
import ui.binding2.BindingAdapters;

public class MenuFragmentBinding extends FragmentMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 16 to 28 of the array that mapBindings fills. The constructor reads
     * each slot by index, so an entry here and its cast there must agree.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit set of pending work, read and written only inside synchronized(this); executeBindings
     * shows which bits drive which views.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.menuScrollView, 16);
        sparseIntArray.put(R.id.topBannerImage, 17);
        sparseIntArray.put(R.id.buttonErrorRefresh, 18);
        sparseIntArray.put(R.id.image, 19);
        sparseIntArray.put(R.id.errorButtonName, 20);
        sparseIntArray.put(R.id.layoutSection, 21);
        sparseIntArray.put(R.id.cardInfoContainer, 22);
        sparseIntArray.put(R.id.cardChangeButton, 23);
        sparseIntArray.put(R.id.textView, 24);
        sparseIntArray.put(R.id.cardImageHolder, 25);
        sparseIntArray.put(R.id.contentSpace, 26);
        sparseIntArray.put(R.id.infoCheckArrowIcon, 27);
        sparseIntArray.put(R.id.mainContentRecycleView, 28);
    }

    /**
     * Builds a 29-element array (slots 0 to 28) from the root view, using sViewsWithIds for the
     * slots from 16 up, and passes it to the private constructor.
     */
    public MenuFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                29,
                sIncludes,
                sViewsWithIds
        ));
    }

    private MenuFragmentBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Passes 6 as the local field count, matching slots 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange. Each remaining argument is a cast slot
        // from bindings, and a slot holding a different view type fails the cast with
        // ClassCastException.
        super(
                bindingComponent,
                root,
                6,
                (ImageView) bindings[12],
                (ConstraintLayout) bindings[18],
                (ImageView) bindings[8],
                (ConstraintLayout) bindings[23],
                (ImageView) bindings[7],
                (ImageView) bindings[25],
                (ConstraintLayout) bindings[22],
                (ConstraintLayout) bindings[5],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (View) bindings[26],
                (TextView) bindings[4],
                (BannerView) bindings[1],
                (TextView) bindings[20],
                (ImageView) bindings[11],
                (ImageView) bindings[19],
                (ImageView) bindings[27],
                (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[21],
                (RecyclerView) bindings[28],
                (LottieAnimationView) bindings[15],
                (SwipeRefreshLayout) bindings[0],
                (NestedScrollView) bindings[16],
                (View) bindings[13],
                (TextView) bindings[24],
                (TextView) bindings[3],
                (ImageView) bindings[17],
                (TextView) bindings[6]
        );
        // Everything is marked dirty during setup. invalidateAll at the end sets the flags to 256,
        // which every mask in executeBindings contains, and requests the first full bind.
        this.mDirtyFlags = -1L;
        // Clears the tag on each of the 16 views that executeBindings writes to, before setRootTag
        // tags the root.
        this.topImage.setTag(null);
        this.middleImage.setTag(null);
        this.lowerImage.setTag(null);
        this.footerContainer.setTag(null);
        this.headerTitle.setTag(null);
        this.headerSubtitle.setTag(null);
        this.captionText.setTag(null);
        this.bannerView.setTag(null);
        this.noticeIcon.setTag(null);
        this.contentContainerLeft.setTag(null);
        this.contentContainerCenter.setTag(null);
        this.loadingAnimation.setTag(null);
        this.swipeRefresh.setTag(null);
        this.footerDivider.setTag(null);
        this.footerSubtitle.setTag(null);
        this.footerCaption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Returns true if field at localFieldId has actually changed.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldChangeId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings. Go by the
        // slot, not the handler name: 0 is the emergency banner, 1 ixraVan, 2 the menu list, 3 the
        // retry flag, 4 the error flag and 5 the loading flag.
        switch (localFieldId) {
            case 0:
                return onChangeEmergencyBannerData((LiveData) object, fieldChangeId);
            case 1:
                return onChangeCardCountData((LiveData) object, fieldChangeId);
            case 2:
                return onChangeMenuDataFlag((LiveData) object, fieldChangeId);
            case 3:
                return onChangeMenuCardFlag((MutableLiveData) object, fieldChangeId);
            case 4:
                return onChangeMenuStatusFlag((MutableLiveData) object, fieldChangeId);
            case 5:
                return onChangeMenuNoticeFlag((MutableLiveData) object, fieldChangeId);
            // An unknown slot reports no change and sets no bit.
            default:
                return false;
        }

    }

    /**
     * Slot 0 holds the LiveData from getEmergencyBannerLive, whose value is read as an EmergencyBanner.
     */
    private boolean onChangeEmergencyBannerData(LiveData data, int fieldId) {
        // Only the whole-value notification, BR._all, counts: it sets bit 1 for slot 0 and returns
        // true. Any other field id leaves the flags alone and returns false, and the five handlers
        // below follow the same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds getIxraVanLive.
     */
    private boolean onChangeCardCountData(LiveData data, int fieldId) {
        // Bit 2 is picked up by masks 322 and 323, so only the ixraVan value is reread and only
        // swipeRefresh is updated.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMenuDataFlag(LiveData data, int fieldId) {
        // Bit 4 reruns the card-data block under mask 388 in executeBindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMenuCardFlag(MutableLiveData origin, int fieldId) {
        // Bit 8 belongs to the retry flag registered in slot 3 (mask 392).
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMenuStatusFlag(MutableLiveData origin, int fieldId) {
        // Bit 16 belongs to the error flag registered in slot 4 (mask 400).
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMenuNoticeFlag(MutableLiveData origin, int fieldId) {
        // Bit 32 belongs to the loading flag registered in slot 5 (mask 416).
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void bindSharedViewModel(SharedViewModel variable) {
        // The field is stored before the flag is set and the rebind requested, so the next
        // executeBindings reads this view model. Bit 64 is in masks 321, 322 and 323, so both
        // shared-view-model blocks rerun and re-register slots 0 and 1 against the new object.
        this.sharedViewModel = variable;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void bindMenuViewModel(MenuViewModel variable) {
        // Bit 128 is in masks 388, 392, 400, 416 and 444, so every menu-view-model block rereads
        // its LiveData and re-registers slots 2 to 5 against the new object.
        this.menuViewModel = variable;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots the flags and clears them under the lock, so a change arriving during binding
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        SharedViewModel sharedViewModel = this.sharedViewModel;
        MenuViewModel menuViewModel = this.menuViewModel;
        String message;
        String closeDialogMessage;
        String allowCloseFlag;
        String bannerNumber;
        String bannerType;
        int ixraVan;

        // 323 is 256+64+2+1: any change touching the shared view model or its two LiveData slots.
        // Inside, 321 and 322 split this into the banner part and the ixraVan part.
        if ((dirtyFlags & 323) != 0) {
            if ((dirtyFlags & 321) != 0) {
                LiveData emergencyBannerLive = sharedViewModel != null ? sharedViewModel.getEmergencyBannerLive() : null;
                // Re-registers slot 0 against the current LiveData, or against null when the view
                // model is null, so later changes reach onFieldChange.
                updateLiveDataRegistration(0, emergencyBannerLive);

                EmergencyBanner emergencyBanner = emergencyBannerLive != null ? (EmergencyBanner) emergencyBannerLive.getValue() : null;

                // All five banner strings come from one EmergencyBanner. With no banner, whether
                // from a null view model, a null LiveData or a null value, they are all null.
                if (emergencyBanner != null) {
                    closeDialogMessage = emergencyBanner.getCloseDialogMessage();
                    allowCloseFlag = emergencyBanner.getAllowCloseFlag();
                    bannerNumber = emergencyBanner.getBannerNumber();
                    message = emergencyBanner.getMessage();
                    bannerType = emergencyBanner.getBannerType();
                } else {
                    bannerNumber = null;
                    message = null;
                    bannerType = null;
                    allowCloseFlag = null;
                    closeDialogMessage = null;
                }
            } else {
                bannerNumber = null;
                message = null;
                bannerType = null;
                allowCloseFlag = null;
                closeDialogMessage = null;
            }
            if ((dirtyFlags & 322) != 0) {
                LiveData ixraVanLive = sharedViewModel != null ? sharedViewModel.getIxraVanLive() : null;
                updateLiveDataRegistration(1, ixraVanLive);
                // safeUnbox turns a missing Integer into 0, so swipeRefresh receives 0 when there
                // is no value.
                ixraVan = ViewDataBinding.safeUnbox(ixraVanLive != null ? (Integer) ixraVanLive.getValue() : null);
            } else {
                ixraVan = 0;
            }
        } else {
            ixraVan = 0;
            message = null;
            closeDialogMessage = null;
            allowCloseFlag = null;
            bannerNumber = null;
            bannerType = null;
        }

        String cardType;
        String maskedCardNo;
        String cardBrandKey;
        String cardTypeName;
        String userName;
        CardData cardData;
        boolean hasCardData;
        boolean isCardTypeTwo;
        boolean isCardTypeOne;
        boolean retryFlag;
        boolean loadingFlag;
        boolean notRetryFlag;
        boolean errorFlag;

        // 444 is 256+128+32+16+8+4: the menu view model or any of its four LiveData slots.
        // Example: only the retry flag changes, so dirtyFlags is 8. 8&444 is nonzero; 8&388 is
        // zero, so the card values fall to null; 8&392 rereads the retry flag. Later only
        // footerContainer and contentContainerCenter are updated, because only the 392 block runs.
        if ((dirtyFlags & 444) != 0) {
            if ((dirtyFlags & 388) != 0) {
                LiveData menuListLiveData = menuViewModel != null ? menuViewModel.getMenuListLiveData() : null;
                updateLiveDataRegistration(2, menuListLiveData);

                MenuData menuData = menuListLiveData != null ? (MenuData) menuListLiveData.getValue() : null;

                cardData = menuData != null ? menuData.getCardData() : null;

                if (cardData != null) {
                    maskedCardNo = cardData.getMaskedCardNo();
                    userName = cardData.getUserName();
                    cardType = cardData.getCardType();
                    cardTypeName = cardData.getCardTypeName();
                    cardBrandKey = cardData.getCardBrandKey();
                } else {
                    cardType = null;
                    maskedCardNo = null;
                    userName = null;
                    cardTypeName = null;
                    cardBrandKey = null;
                }

                // hasCardData depends on cardData itself, not on its fields, so a CardData whose
                // fields are all null still counts as present.
                hasCardData = cardData != null;

                // Exact string comparison: cardType "1" sets isCardTypeOne, "2" sets
                // isCardTypeTwo, and anything else or null leaves both false.
                if (cardType != null) {
                    isCardTypeTwo = cardType.equals("2");
                    isCardTypeOne = cardType.equals("1");
                } else {
                    isCardTypeTwo = false;
                    isCardTypeOne = false;
                }
            } else {
                cardData = null;
                cardType = null;
                isCardTypeTwo = false;
                isCardTypeOne = false;
                maskedCardNo = null;
                userName = null;
                hasCardData = false;
                cardTypeName = null;
                cardBrandKey = null;
            }
            if ((dirtyFlags & 392) != 0) {
                LiveData retryFlagLiveData = menuViewModel != null ? menuViewModel.getRetryFlagLiveData() : null;
                updateLiveDataRegistration(3, retryFlagLiveData);
                // A null Boolean unboxes to false.
                retryFlag = ViewDataBinding.safeUnbox(retryFlagLiveData != null ? (Boolean) retryFlagLiveData.getValue() : null);
                // notRetryFlag is the negation of retryFlag, so footerContainer and contentContainerCenter always
                // get opposite flags.
                notRetryFlag = ViewDataBinding.safeUnbox(!retryFlag);
            } else {
                retryFlag = false;
                notRetryFlag = false;
            }
            if ((dirtyFlags & 400) != 0) {
                LiveData errorFlagLiveData = menuViewModel != null ? menuViewModel.getErrorFlagLiveData() : null;
                updateLiveDataRegistration(4, errorFlagLiveData);
                errorFlag = ViewDataBinding.safeUnbox(errorFlagLiveData != null ? (Boolean) errorFlagLiveData.getValue() : null);
            } else {
                errorFlag = false;
            }
            if ((dirtyFlags & 416) != 0) {
                LiveData loadingFlagLiveData = menuViewModel != null ? menuViewModel.getLoadingFlagLiveData() : null;
                updateLiveDataRegistration(5, loadingFlagLiveData);
                loadingFlag = ViewDataBinding.safeUnbox(loadingFlagLiveData != null ? (Boolean) loadingFlagLiveData.getValue() : null);
            } else {
                loadingFlag = false;
            }
        } else {
            maskedCardNo = null;
            hasCardData = false;
            cardType = null;
            retryFlag = false;
            notRetryFlag = false;
            userName = null;
            cardBrandKey = null;
            cardData = null;
            isCardTypeTwo = false;
            isCardTypeOne = false;
            cardTypeName = null;
            errorFlag = false;
            loadingFlag = false;
        }
        // Each setter group below runs only when its own mask matched, and that same mask computed
        // its values. The defaults assigned in skipped branches are therefore never written to
        // views.
        if ((dirtyFlags & 388) != 0) {
            ViewBindingsKt.setVisibilityFlag(this.topImage, isCardTypeTwo);
            BindingAdapters.setImageVisibility(this.middleImage, cardBrandKey);
            BindingAdapters.setCardImage(this.lowerImage, cardData);
            TextViewBindingAdapter.setText(this.headerTitle, cardTypeName);
            TextViewBindingAdapter.setText(this.headerSubtitle, maskedCardNo);
            ViewBindingsKt.setVisibilityFlag(this.noticeIcon, isCardTypeOne);
            BindingAdapters.setLayoutVisibility(this.contentContainerLeft, cardType);
            BindingAdapters.setLayoutVisibility(this.footerDivider, cardType);
            // footerCaption gets two adapters: its visibility from hasCardData, then its text from
            // userName.
            WebViewUtilsKt.setVisibility(this.footerCaption, hasCardData);
            BindingAdapters.setUserNameText(this.footerCaption, userName);
        }
        if ((dirtyFlags & 392) != 0) {
            // With no retry value, retryFlag unboxes to false, so footerContainer receives true
            // and contentContainerCenter false.
            WebViewUtilsKt.setVisibility(this.footerContainer, notRetryFlag);
            ViewBindingsKt.setVisibilityFlag(this.contentContainerCenter, retryFlag);
        }
        if ((dirtyFlags & 400) != 0) {
            ViewBindingsKt.setVisibilityFlag(this.captionText, errorFlag);
            ViewBindingsKt.setVisibilityFlag(this.footerSubtitle, errorFlag);
        }
        if ((dirtyFlags & 321) != 0) {
            // Takes all five banner strings in one call, so a change to any banner field rebinds
            // the whole banner view.
            ViewBindingsKt.bindBannerView(this.bannerView, bannerNumber, bannerType, message, closeDialogMessage, allowCloseFlag, false);
        }
        if ((dirtyFlags & 416) != 0) {
            ViewBindingsKt.setLottieAnimationVisible(this.loadingAnimation, loadingFlag);
        }
        if ((dirtyFlags & 322) != 0) {
            // ixraVan is 0 when the shared view model, its LiveData or the value is null.
            ViewUtils.bindIntValue(this.swipeRefresh, ixraVan);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 256 after invalidateAll, means a bind is still pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are dropped. Because 256 is in every
            // mask, all blocks still rerun.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
