/*
 * Fills a confirmation screen's text views from two view models: bank account details come from a
 * LiveData on SharedViewModel, and the payment method, selected amount and date come from three
 * LiveData on BelnoNorViewModel. Setters, LiveData change callbacks and invalidateAll only OR bits
 * into dirtyFlags under the instance lock and ask for a rebind. executeBindings later takes and
 * clears those bits in one step, re-reads only the LiveData whose own bit or owning model's bit is
 * set, re-registers observers on them, and then writes just the affected views. A change in a
 * registered LiveData comes back through onFieldChange under the local field id it was registered
 * with.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.screen.Resource;
import ui.binding.ViewBindingsKt;
import jp.co.valvilio.kc.rakutencardapp.android.BR;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.BelnoNorAccountInfoData;
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.BelnoNorInformationResponseData;
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.viewmodel.BelnoNorViewModel;

/**
 * Binding for the net cashing confirm layout. Each bit of dirtyFlags marks one input to rebind: 1,
 * 2, 4 and 8 are the LiveData in local fields 0 to 3, 16 is sharedViewModel, 32 is
 * belnoNorViewModel and 64 is a full invalidation.
 */
public class BelnoNorBinding extends BelnoNorConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps ids of views that carry no binding expression to their slot in the array mapBindings
     * fills; the constructor reads these slots by index, so each index here must match the cast
     * used there.
     */
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.trackingLayout, 7);
        viewIdToIndex.put(R.id.belnoNorConfirmContainer, 8);
        viewIdToIndex.put(R.id.loanAmountContainer, 9);
        viewIdToIndex.put(R.id.loanAmountTitle, 10);
        viewIdToIndex.put(R.id.loanDateContainer, 11);
        viewIdToIndex.put(R.id.loanDateTitle, 12);
        viewIdToIndex.put(R.id.paymentMethodContainer, 13);
        viewIdToIndex.put(R.id.paymentMethodTitle, 14);
        viewIdToIndex.put(R.id.promotionView, 15);
        viewIdToIndex.put(R.id.bankInfoContainer, 16);
        viewIdToIndex.put(R.id.bankInfoTitle, 17);
        viewIdToIndex.put(R.id.bankName, 18);
        viewIdToIndex.put(R.id.branchName, 19);
        viewIdToIndex.put(R.id.registerButton, 20);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 64 alone.
     * Every later read and write holds the instance lock.
     */
    private long dirtyFlags = -1L;

    public BelnoNorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 21 slots: 7 to 20 are filled through viewIdToIndex, and the lower slots
        // come from the layout's own binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewIdToIndex));
    }

    private BelnoNorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 4 is the count of local observable fields, matching the LiveData ids 0 to 3 handled
        // in onFieldChange. Slot 7 is the root of an included layout, so it is wrapped with
        // CampaignStateBinding.bind, or passed as null when absent.
        super(bindingComponent, root, 4, (TextView) bindings[5], (ConstraintLayout) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (ScrollView) bindings[0], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[9], (TextView) bindings[2], (TextView) bindings[10], (ConstraintLayout) bindings[11], (TextView) bindings[3], (TextView) bindings[12], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[13], (TextView) bindings[4], (TextView) bindings[14], (WebView) bindings[15], (AppCompatButton) bindings[20], bindings[7] != null ? CampaignStateBinding.bind((View) bindings[7]) : null, (TextView) bindings[6]);
        // Clears the tags mapBindings used to locate these views; the root then gets the binding's
        // own tag through setRootTag.
        titleTextView.setTag(null);
        scrollView.setTag(null);
        paymentLayout.setTag(null);
        dateTextView.setTag(null);
        bonusTextView.setTag(null);
        noticeTextView.setTag(null);
        footerTextView.setTag(null);
        setRootTag(root);
        // Requests the first full pass; until view models are set it runs with null LiveData and
        // writes those empty values.
        invalidateAll();
    }

    /**
     * Bank data is local field 3. Only a change reported for the whole value (BR._all) sets bit 8
     * and returns true; any other field id returns false, so no rebind is asked for.
     */
    private boolean onChangeBankData(LiveData ignore, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Same rule as onChangeBankData, for local field 1 and bit 2.
     */
    private boolean onChangeAmountData(LiveData ignore, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Same rule as onChangeBankData, for local field 2 and bit 4.
     */
    private boolean onChangeDateData(LiveData ignore, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Same rule as onChangeBankData, for local field 0 and bit 1.
     */
    private boolean onChangeInfoData(LiveData ignore, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * The ids here match the first argument given to updateLiveDataRegistration in
     * executeBindings; an unknown id returns false, meaning nothing to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInfoData((LiveData) object, fieldId);
            case 1:
                return onChangeAmountData((LiveData) object, fieldId);
            case 2:
                return onChangeDateData((LiveData) object, fieldId);
            case 3:
                return onChangeBankData((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setSharedViewModel(@Nullable SharedViewModel sharedViewModel) {
        // The field is written before the dirty bit and requestRebind, so any pass that sees bit
        // 16 already reads this model.
        this.mSharedViewModel = sharedViewModel;
        synchronized (this) {

            // Bit 16 falls only in mask 88, so a new shared model refreshes the bank views and
            // leaves the amount, date and payment views alone.
            dirtyFlags |= 16L;
        }
        // 6 is the id setVariable accepts for this model.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setBelnoNorViewModel(@Nullable BelnoNorViewModel belnoNorViewModel) {
        this.mBelnoNorViewModel = belnoNorViewModel;
        synchronized (this) {

            // Bit 32 makes the next pass re-read all three LiveData of belnoNorViewModel.
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step: a change that lands while this pass runs
        // sets a fresh bit and requests another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String nfcLoanDate = null;
        // Each model is read once into a local, so a setter called mid-pass cannot mix two models
        // within one pass.
        SharedViewModel sharedViewModel = this.mSharedViewModel;
        String nfcLoanPayment = null;
        String nfcNoticeText = null;
        BelnoNorViewModel belnoNorViewModel = this.mBelnoNorViewModel;
        String nfcLoanAmount = null;
        String bankInfoText = null;
        String bankName = null;

        // 88 is 8, 16 and 64: a bank LiveData change, a new sharedViewModel or a full
        // invalidation. For example, setSharedViewModel alone gives flags 16; 16 & 88 is 16, so
        // this block runs, while 16 & 103 is 0, so the block below is skipped.
        if ((dirtyFlags & 88L) != 0) {
            LiveData<Resource<BelnoNorInformationResponseData>> nfcLiveData = null;
            if (sharedViewModel != null) {
                nfcLiveData = (LiveData) sharedViewModel.getBelnoNorLive();
            }
            // Moves the field 3 observer onto the current LiveData; with null, no LiveData stays
            // observed in that slot.
            updateLiveDataRegistration(3, nfcLiveData);

            // Each step yields null when the one before it is null, so a missing model, value,
            // data or destination account all leave the bank fields null.
            Resource<BelnoNorInformationResponseData> nfcData = nfcLiveData != null ? nfcLiveData.getValue() : null;
            BelnoNorInformationResponseData data =  nfcData != null? nfcData.getData(): null;
            BelnoNorAccountInfoData accountInfo = data != null ? data.getDestinationAccount(): null;

            String accountNo = null;
            String accountType = null;
            if (accountInfo != null) {
                // The account holder's kana name is what ends up in footerTextView.
                bankName = accountInfo.getAccountHolderNameKana();
                accountType = accountInfo.getAccountType();
                accountNo = accountInfo.getAccountNo();
            }

            // The format comes from titleTextView's resources and receives account type and then
            // account number; with no account info both are still passed, as null.
            String bankBrandFormat = titleTextView.getResources().getString(R.string.net_cashing_bank_brand_text_format);
            bankInfoText = String.format(bankBrandFormat, accountType, accountNo);
        }
        // 103 is the union of the three masks below (97, 98 and 100), so this check just skips all
        // three at once when none applies.
        if ((dirtyFlags & 103L) != 0) {
            // 97 is 1, 32 and 64: the payment method LiveData changed, a new belnoNorViewModel, or
            // a full invalidation.
            if ((dirtyFlags & 97L) != 0) {
                LiveData<String> nfcLoanPaymentLiveData = null;
                if (belnoNorViewModel != null) {
                    nfcLoanPaymentLiveData = belnoNorViewModel.getPaymentMethodName();
                }
                // The payment method name is local field 0; its value is shown in noticeTextView.
                updateLiveDataRegistration(0, nfcLoanPaymentLiveData);
                nfcNoticeText = nfcLoanPaymentLiveData != null ? nfcLoanPaymentLiveData.getValue() : null;

            }
            // 98 is 2, 32 and 64; the selected amount is local field 1. For example, an amount
            // change alone gives flags 2: 2 & 98 is 2, while 2 & 97 and 2 & 100 are 0, so only
            // this read and the amount view write run.
            if ((dirtyFlags & 98L) != 0) {
                LiveData<String> nfcLoanAmountLiveData = null;
                if (belnoNorViewModel != null) {
                    nfcLoanAmountLiveData = belnoNorViewModel.getSelected();
                }
                updateLiveDataRegistration(1, nfcLoanAmountLiveData);
                nfcLoanAmount = nfcLoanAmountLiveData != null ? nfcLoanAmountLiveData.getValue() : null;
            }
            // 100 is 4, 32 and 64; the date is local field 2, shown in bonusTextView.
            if ((dirtyFlags & 100L) != 0) {
                LiveData<String> nfcLoanDateLiveData = null;
                if (belnoNorViewModel != null) {
                    nfcLoanDateLiveData = belnoNorViewModel.getDateTime();
                }
                updateLiveDataRegistration(2, nfcLoanDateLiveData);
                nfcLoanDate = nfcLoanDateLiveData != null ? nfcLoanDateLiveData.getValue() : null;
            }
        }

        // View writes reuse the read masks, because a local left unread in this pass is still null
        // and would blank its view.
        if ((dirtyFlags & 88L) != 0) {
            TextViewBindingAdapter.setText(titleTextView, bankInfoText);
            TextViewBindingAdapter.setText(footerTextView, bankName);
        }
        if ((dirtyFlags & 98L) != 0) {
            // The amount goes to dateTextView through setFormattedText, together with the yen
            // format string from that view's resources.
            ViewBindingsKt.setFormattedText(
                    dateTextView,
                    nfcLoanAmount,
                    dateTextView.getResources().getString(R.string.yenFormat)
            );
        }
        if ((dirtyFlags & 100L) != 0) {
            TextViewBindingAdapter.setText(bonusTextView, nfcLoanDate);
        }
        if ((dirtyFlags & 97L) != 0) {
            TextViewBindingAdapter.setText(noticeTextView, nfcNoticeText);
        }
    }

    /**
     * True while any bit is set, including a change that arrived after the last pass took its
     * snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 64 falls in every mask in executeBindings (88, 97, 98, 100,
            // 103), so other bits would add nothing.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each typed setter reports through notifyPropertyChanged.
        if (variableId == 6) {
            setSharedViewModel((SharedViewModel) variable);
        } else if (variableId == 7) {
            setBelnoNorViewModel((BelnoNorViewModel) variable);
        } else {
            // Any other id returns false, telling the caller this layout has no such variable.
            return false;
        }
        return true;
    }
}
