/*
 * Binds an entry form's views to two view models: a SharedViewModel that supplies account
 * information, and a BelnoNorViewModel that supplies loan amount, loan date, payment method, PIN
 * and banner LiveData. Each observed source change and each view-model setter marks one bit in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits,
 * re-registers only the LiveData sources whose bits are set, reads their current values and writes
 * them into the matching views. The slot numbers passed to updateLiveDataRegistration must match
 * the cases in onFieldChange, and the masks tested in executeBindings must match the bits the
 * handlers and setters set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.binding.ViewBindingsKt;
import jp.co.valvilio.kc.rakutencardapp.android.BR;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.commoncampaignbanner.CommonCampaignBannerData;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.BelnoNorAccountInfoData;
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.BelnoNorInformationResponseData;
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.viewmodel.BelnoNorViewModel;
import app.screen.Resource;

public class BelnoNorBinding2 extends BelnoNorEntryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that carry no binding expression to their slots, 15 to 40, in the
     * array that mapBindings returns. The lower slots are filled by mapBindings from views the
     * layout marks for binding.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.trackingLayout, 15);
        sViewsWithIds.put(R.id.arrow_icon, 16);
        sViewsWithIds.put(R.id.contentScrollView, 17);
        sViewsWithIds.put(R.id.belnoNorEntryContainer, 18);
        sViewsWithIds.put(R.id.usableAmountLeftText, 19);
        sViewsWithIds.put(R.id.usableAmountRightText, 20);
        sViewsWithIds.put(R.id.loanAmountContainer, 21);
        sViewsWithIds.put(R.id.loanAmountTitle, 22);
        sViewsWithIds.put(R.id.loanAmountInputArea, 23);
        sViewsWithIds.put(R.id.loanAmountInput, 24);
        sViewsWithIds.put(R.id.loanDateContainer, 25);
        sViewsWithIds.put(R.id.loanDateTitle, 26);
        sViewsWithIds.put(R.id.loanDateInputArea, 27);
        sViewsWithIds.put(R.id.loanDateInput, 28);
        sViewsWithIds.put(R.id.paymentMethodContainer, 29);
        sViewsWithIds.put(R.id.paymentMethodTitle, 30);
        sViewsWithIds.put(R.id.paymentMethodInputArea, 31);
        sViewsWithIds.put(R.id.paymentMethodInput, 32);
        sViewsWithIds.put(R.id.promotionView, 33);
        sViewsWithIds.put(R.id.pinInputContainer, 34);
        sViewsWithIds.put(R.id.pinInputTitle, 35);
        sViewsWithIds.put(R.id.pinInputArea, 36);
        sViewsWithIds.put(R.id.bankInfoContainer, 37);
        sViewsWithIds.put(R.id.bankInfoTitle, 38);
        sViewsWithIds.put(R.id.bankName, 39);
        sViewsWithIds.put(R.id.branchName, 40);
    }

    /**
     * Bit map: 0x1 loan amount, 0x2 PIN, 0x4 information, 0x8 payment method, 0x10 banner, 0x20
     * loan date, 0x40 shared model replaced, 0x80 entry model replaced, 0x100 full invalidation.
     * Every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags;

    public BelnoNorBinding2(DataBindingComponent bindingComponent, View root) {
        // 41 is the slot count, indices 0 to 40, where 40 is the highest index, used for
        // R.id.branchName.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private BelnoNorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData observation slots, 0 to 5. Slot 15 is an included
        // layout: it is wrapped with CampaignStateBinding.bind only when that view exists, and
        // null is passed otherwise.
        super(
            bindingComponent,
            root,
            6,
            (ImageView) bindings[16],
            (RecyclerView) bindings[14],
            (TextView) bindings[11],
            (ConstraintLayout) bindings[37],
            (TextView) bindings[38],
            (TextView) bindings[39],
            (TextView) bindings[40],
            (ConstraintLayout) bindings[1],
            (ImageView) bindings[2],
            (TextView) bindings[3],
            (AppCompatButton) bindings[13],
            (ScrollView) bindings[17],
            (ConstraintLayout) bindings[4],
            (ConstraintLayout) bindings[21],
            (TextInputEditText) bindings[24],
            (TextInputLayout) bindings[23],
            (TextView) bindings[6],
            (TextView) bindings[22],
            (ConstraintLayout) bindings[25],
            (TextInputEditText) bindings[28],
            (TextInputLayout) bindings[27],
            (TextView) bindings[7],
            (TextView) bindings[26],
            (ConstraintLayout) bindings[0],
            (ConstraintLayout) bindings[18],
            (ConstraintLayout) bindings[29],
            (TextInputEditText) bindings[32],
            (TextInputLayout) bindings[31],
            (TextView) bindings[8],
            (TextView) bindings[30],
            (TextInputEditText) bindings[10],
            (TextInputLayout) bindings[36],
            (ConstraintLayout) bindings[34],
            (TextView) bindings[9],
            (TextView) bindings[35],
            (WebView) bindings[33],
            bindings[15] != null ? CampaignStateBinding.bind((View) bindings[15]) : null,
            (TextView) bindings[5],
            (TextView) bindings[19],
            (TextView) bindings[20],
            (TextView) bindings[12]
        );
        // Starts with every bit set, but the invalidateAll call at the end of the constructor
        // overwrites this with the full-invalidation bit alone.
        this.mDirtyFlags = -1L;

        // These tags served only to locate the views during mapBindings, so they are cleared
        // before the views are used.
        this.itemList.setTag(null);
        this.captionOne.setTag(null);
        this.panel.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.submitButton.setTag(null);
        this.sectionOne.setTag(null);
        this.labelThree.setTag(null);
        this.textNine.setTag(null);
        this.sectionFour.setTag(null);
        this.titleText.setTag(null);
        this.fourthInput.setTag(null);
        this.footnoteFour.setTag(null);
        this.footnoteOne.setTag(null);
        this.valueOne.setTag(null);
        setRootTag(root);
        // Schedules the first pass; 0x100 lies inside every mask tested in executeBindings, so
        // that pass reads all sources and writes all bound views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x100 alone already satisfies every mask tested in
            // executeBindings.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    private boolean onChangeInformationLiveData(LiveData liveData, int fieldId) {
        // Only a whole-value change (BR._all) counts. Returning true lets ViewDataBinding schedule
        // a rebind; any other field id returns false and leaves the flags unchanged.
        if (fieldId != BR._all) {
            return false;
        }


        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeCampaignBannerLiveData(LiveData liveData, int fieldId) {
        // Same rule as the information handler; bit 0x10 limits the next pass to the banner views.
        if (fieldId != BR._all) {
            return false;
        }


        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeLoanAmountLiveData(LiveData liveData, int fieldId) {
        // Bit 0x1 reaches only the 0x181 block, so only the loan amount label is rewritten.
        if (fieldId != BR._all) {
            return false;
        }


        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeLoanDateLiveData(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }


        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangePinInputLiveData(LiveData liveData, int fieldId) {
        // Bit 0x2 reaches only the 0x182 block: submit button, PIN echo and footnote visibility.
        if (fieldId != BR._all) {
            return false;
        }


        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangePaymentMethodLiveData(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }


        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateLiveDataRegistration calls in executeBindings. Adding a
        // source needs a case here, a handler bit and a mask in executeBindings.
        switch (localFieldId) {
        case 0:
            return onChangeLoanAmountLiveData((LiveData) object, fieldId);
        case 1:
            return onChangePinInputLiveData((LiveData) object, fieldId);
        case 2:
            return onChangeInformationLiveData((LiveData) object, fieldId);
        case 3:
            return onChangePaymentMethodLiveData((LiveData) object, fieldId);
        case 4:
            return onChangeCampaignBannerLiveData((LiveData) object, fieldId);
        case 5:
            return onChangeLoanDateLiveData((LiveData) object, fieldId);
        default:
            return false;
        }
    }

    @Override
    public void setSharedViewModel(SharedViewModel viewModel) {
        // Bit 0x40 is inside mask 0x144, so the next pass fetches the information LiveData from
        // the new model and re-registers slot 2 to it. The id sent to notifyPropertyChanged is the
        // same one setVariable accepts for this model.
        this.sharedViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setBelnoNorViewModel(BelnoNorViewModel viewModel) {
        // Bit 0x80 is inside all five entry masks (0x181, 0x182, 0x188, 0x190, 0x1a0), so a new
        // model re-registers slots 0, 1, 3, 4 and 5 and refreshes every view it feeds.
        this.belnoNorViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a source that changes while views are
            // being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String stringValue = null;
        String paymentMethodName = null;
        boolean submitEnabled = false;
        SharedViewModel viewModel = this.sharedViewModel;
        BelnoNorViewModel belnoNorViewModel = this.belnoNorViewModel;
        // 0x144 combines 0x4 (information value changed), 0x40 (shared model replaced) and 0x100
        // (full invalidation); any one of them refreshes the account views.
        long sharedViewModelDirtyFlags = 0x144L & dirtyFlags;
        Resource<BelnoNorInformationResponseData> resource = null;
        String usableAmount = null;
        BelnoNorInformationResponseData data = null;
        BelnoNorAccountInfoData accountInfo = null;
        String bankKana = null;
        String bankName = null;
        String accountNumber = null;
        String bankBrandText = null;
        if (sharedViewModelDirtyFlags != 0L) {
            // With no shared model, null is registered in slot 2, which drops any earlier
            // observation there, and every derived value stays null.
            LiveData<Resource<BelnoNorInformationResponseData>> informationLiveData = viewModel != null ? (LiveData) viewModel.getBelnoNorLive() : null;
            updateLiveDataRegistration(2, informationLiveData);
            resource = informationLiveData != null ? informationLiveData.getValue() : null;
            if (resource != null) {
                data = resource.getData();
            }
            if (data != null) {
                usableAmount = data.getCashAdvanceUtilizableAmount();
                accountInfo = data.getDestinationAccount();
            }
            if (accountInfo != null) {
                bankKana = accountInfo.getAccountHolderNameKana();
                bankName = accountInfo.getBankName();
                accountNumber = accountInfo.getAccountNo();
            }
            // The format string is read from the caption view's own resources and takes bank name,
            // then account number.
            bankBrandText = String.format(
                this.captionOne.getResources().getString(R.string.net_cashing_bank_brand_text_format),
                bankName,
                accountNumber
            );
            stringValue = usableAmount;
        }
        String loanDateText = null;
        String promotionTitleText = null;
        String promotionIconUrl = null;
        boolean isFourDigitPin = false;
        String loanAmountText = null;
        String safePinInput = null;
        // 0x1bb is the union of the five entry masks below. Example: a PIN change alone sets 0x2;
        // 0x2 & 0x1bb is nonzero, and inside this block only the 0x182 test passes.
        if ((dirtyFlags & 0x1bbL) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                LiveData<String> loanAmountLiveData = belnoNorViewModel != null ? belnoNorViewModel.getSelected() : null;
                updateLiveDataRegistration(0, loanAmountLiveData);
                if (loanAmountLiveData != null) {
                    loanAmountText = loanAmountLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                LiveData<String> pinInputLiveData = belnoNorViewModel != null ? belnoNorViewModel.getPaymentCode() : null;
                updateLiveDataRegistration(1, pinInputLiveData);
                safePinInput = pinInputLiveData != null ? pinInputLiveData.getValue() : null;
                // Example: PIN "1234" gives submitEnabled true and the empty flag false; "12"
                // gives both false; "" or null gives submitEnabled false and the empty flag true.
                // isFourDigitPin is then reused to hold the empty flag, and that is what
                // footnoteFour's visibility receives.
                isFourDigitPin = safePinInput != null && safePinInput.length() == 4;
                boolean pinInputEmpty = (safePinInput != null ? safePinInput.length() : 0) == 0;
                submitEnabled = isFourDigitPin;
                isFourDigitPin = pinInputEmpty;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData<String> paymentMethodLiveData = belnoNorViewModel != null ? belnoNorViewModel.getPaymentMethodName() : null;
                updateLiveDataRegistration(3, paymentMethodLiveData);
                if (paymentMethodLiveData != null) {
                    paymentMethodName = paymentMethodLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                LiveData<CommonCampaignBannerData> promotionLiveData = belnoNorViewModel != null ? belnoNorViewModel.getBanner() : null;
                updateLiveDataRegistration(4, promotionLiveData);
                CommonCampaignBannerData bannerData = promotionLiveData != null ? promotionLiveData.getValue() : null;
                if (bannerData != null) {
                    promotionTitleText = bannerData.getCampaignName();
                    promotionIconUrl = bannerData.getIconUrl();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData<String> loanDateLiveData = belnoNorViewModel != null ? belnoNorViewModel.getDateTime() : null;
                updateLiveDataRegistration(5, loanDateLiveData);
                if (loanDateLiveData != null) {
                    loanDateText = loanDateLiveData.getValue();
                }
            }
        }
        // 0x100 is only set by invalidateAll()
        if ((dirtyFlags & 0x100L) != 0L) {
            // The fixed-size setting is a constant, so it is applied only on full passes, not on
            // source updates.
            ViewBindingsKt.setHasFixedSize(this.itemList, true);
        }
        if (sharedViewModelDirtyFlags != 0L) {
            // Each view is written only in a block whose mask matched, so a view keeps its last
            // value while its own source is unchanged, and locals left null by a skipped read
            // block are never written.
            TextViewBindingAdapter.setText(this.captionOne, bankBrandText);
            ViewBindingsKt.setFormattedText(this.footnoteOne, stringValue, null);
            TextViewBindingAdapter.setText(this.valueOne, bankKana);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            // The banner title drives both the panel's visibility helper and the subtitle text;
            // the icon URL goes to loadImage together with the literal arguments false and 0.
            ViewBindingsKt.setVisibleIfNotEmpty(this.panel, promotionTitleText);
            ImageView imageView = this.iconImage;
            ViewBindingsKt.loadImage(imageView, promotionIconUrl, false, 0);
            TextViewBindingAdapter.setText(this.subtitleText, promotionTitleText);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            // Button enabling and the PIN echo share the 0x182 mask, so they always update in the
            // same pass.
            this.submitButton.setEnabled(submitEnabled);
            TextViewBindingAdapter.setText(this.fourthInput, safePinInput);
            ViewBindingsKt.setVisibilityFlag(this.footnoteFour, isFourDigitPin);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            TextView textView = this.labelThree;
            // The loan amount is passed with the yenFormat string read from the label's own
            // resources.
            ViewBindingsKt.setFormattedText(textView, loanAmountText, textView.getResources().getString(R.string.yenFormat));
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            TextViewBindingAdapter.setText(this.textNine, loanDateText);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, paymentMethodName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each typed setter reports through notifyPropertyChanged.
        if (variableId == 5) {
            // The casts are unchecked, so a value of the wrong type throws ClassCastException;
            // unknown ids return false to tell the caller this layout does not own the variable.
            setSharedViewModel((SharedViewModel) variable);
        } else if (variableId == 7) {
            setBelnoNorViewModel((BelnoNorViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
