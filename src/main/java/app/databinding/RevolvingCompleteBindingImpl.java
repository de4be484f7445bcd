/*
 * Binds a layout's views to one RevolvingCompleteViewModel. The constructor finds every view in
 * the inflated tree once. After that, each change to the view model, or to one of its 25 observed
 * LiveData values, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits under the object's lock. It re-reads only the values whose own bit, the
 * view-model bit or the invalidate-all bit is set, and re-registers observation on each LiveData
 * it reads. It then writes text, visibility, selection, enabled state and colours into only the
 * views those values feed. The shared state is mDirtyFlags, guarded by synchronized(this), plus
 * the viewModel field set through setViewModel or setVariable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.binding.ViewBindingsKt;

/**
 * The superclass constructor receives the typed view references. This subclass adds three things
 * for its single RevolvingCompleteViewModel variable: the dirty-bit bookkeeping, the LiveData
 * observation, and the logic that updates each view.
 */
public class RevolvingCompleteBindingImpl extends RevolvingCompleteFragmentBinding  {

    /**
     * Null because no included layout in this tree brings child bindings. mapBindings therefore
     * has no include entries to resolve, and hasPendingBindings has no child bindings to ask.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    /**
     * Maps each view resource id to its slot in the bindings array. mapBindings uses this table to
     * place views that have an id but carry no binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDED_LAYOUTS = null;
        // Slots listed here run without gaps from 33 to 103. The lower slots, 0 to 32, are left
        // for views that mapBindings finds through their layout tags. Slot 0 is the root, which
        // the constructor casts to ScrollView.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        // A slot number here must match the index the constructor reads back and casts. Slot 33,
        // for example, is cast to ConstraintLayout, so changing that view's type in the layout
        // without changing the cast throws ClassCastException when the binding is built.
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteLayout, 33);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteInformationIcon, 34);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteUpsideLayout, 35);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompletePaymentDateLayout, 36);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompletePaymentDateTitle, 37);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteBankAccountInformationLayout, 38);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteWithdrawalAccountTitle, 39);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteBankUnRegisterAsterisk, 40);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteBankUnRegisterMessage, 41);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteCourseLayout, 42);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteCourseTitle, 43);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteCourseChangeButton, 44);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteCourseConsiderationsLayout, 45);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteCourseConsiderationsAsterisk, 46);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteCourseConsiderationsMessage, 47);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteSystemErrorInformationMessage, 48);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteAgainRevolvingButtonTitle, 49);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteUnderLayout, 50);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteSystemErrorContactUsAsterisk, 51);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteSystemErrorContactUsMessage, 52);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteOverErrorInformationMessage, 53);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteAvailableAmountChange, 54);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteAvailableAmountChangeMessage, 55);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteChatChangeButton, 56);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteChangePriceConfirmationTitle, 57);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteChangePriceConfirmationMessage, 58);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteOverErrorStatementButton, 59);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanConvenientServiceTitle, 60);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanDescriptionCardView, 61);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanDescriptionContentsLayout, 62);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanDescriptionTitleLayout, 63);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanDescriptionTitle, 64);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanDescriptionOneLineSectionParagraph, 65);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanDescriptionOneLine, 66);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanDescriptionTwoLineSectionParagraph, 67);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanDescriptionTwoLine, 68);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanDescriptionImage, 69);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanDescriptionThreeLineSectionAsterisk, 70);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanDescriptionThreeLine, 71);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanDescriptionFourLineSectionAsterisk, 72);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanDescriptionFourLine, 73);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanDescriptionFiveLineSectionAsterisk, 74);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanDescriptionFiveLine, 75);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanDescriptionSixLineSectionAsterisk, 76);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanDescriptionSixLine, 77);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanDescriptionLink, 78);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanMeritCardView, 79);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanMeritContentsLayout, 80);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanMeritTitleLayout, 81);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanMeritTitle, 82);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanMeritOneLineSectionParagraph, 83);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanMeritOneLine, 84);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanMeritImage, 85);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanMeritExplanationImage, 86);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanPeriodCardView, 87);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanPeriodContentsLayout, 88);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanPeriodTitleLayout, 89);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanPeriodTitle, 90);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanPeriodOneLineSectionParagraph, 91);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanPeriodOneLine, 92);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanPeriodTwoLineSectionAsterisk, 93);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanPeriodTwoLine, 94);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanPeriodThreeLineSectionAsterisk, 95);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanRevolvingPeriodThreeLine, 96);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanPeriodImage, 97);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanUnderBorder, 98);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanCautionAsterisk, 99);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanCautionMessage, 100);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanAgreementLayout, 101);
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanAgreementMessage, 102);
        // Slot 103 is the highest index in the table, which is why mapBindings is asked for an
        // array of 104 entries. Adding a view here at slot 104 would need a larger count, or the
        // slot would fall outside the array.
        VIEWS_WITH_IDS.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.revolvingCompleteMiteVanButtonSpaceLayout, 103);
    }

    /**
     * Walks root once to build the bindings array: 104 slots, filled from layout tags and from
     * VIEWS_WITH_IDS. The walk is done as the argument of this(...), so it finishes before the
     * private constructor assigns any field.
     */
    public RevolvingCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 104 covers slots 0 to 103. mapBindings fills each slot it can match and leaves
        // unmatched slots null. A null in a slot reaches the superclass as a null view reference
        // rather than failing here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 104, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }
    /**
     * Takes the already mapped views. Every cast below happens once here, so a layout whose view
     * types differ from these casts fails at construction, not later during binding.
     */
    private RevolvingCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 25 tells the base class how many observable slots to keep. It matches the
        // registration ids 0 to 24 used by updateLiveDataRegistration and handled in
        // onFieldChange. A registration id at or above this count would fall outside the base
        // class's listener storage.
        super(bindingComponent, root, 25
            , (androidx.appcompat.widget.AppCompatButton) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[101]
            , (android.widget.TextView) bindings[102]
            , (android.view.View) bindings[103]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[99]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[100]
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (android.widget.ImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[75]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[74]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[73]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[72]
            , (android.widget.ImageView) bindings[69]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[78]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[77]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[76]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[71]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[67]
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[79]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[80]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.ImageView) bindings[85]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[84]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[83]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[82]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[87]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[88]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[97]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[92]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[91]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[95]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[90]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[89]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[94]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[93]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[96]
            , (android.view.View) bindings[98]
            , (android.widget.TextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (android.widget.TextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatButton) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[59]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.widget.ScrollView) bindings[0]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            );
        // These views were found through their binding tags. Once they sit in fields the tags are
        // no longer needed, so each one is set back to null.
        this.upperLayout.setTag(null);
        this.iconImage.setTag(null);
        this.secondaryButton.setTag(null);
        this.detailLayout.setTag(null);
        this.logoImage.setTag(null);
        this.thinDividerView.setTag(null);
        this.periodLayout.setTag(null);
        this.benefitIcon.setTag(null);
        this.giftCardLayout.setTag(null);
        this.giftImage.setTag(null);
        this.resultTitle.setTag(null);
        this.resultSubtitle.setTag(null);
        this.resultAmount.setTag(null);
        this.resultStatus.setTag(null);
        this.resultDetailLayout.setTag(null);
        this.resultDetailValue.setTag(null);
        this.shareLabel.setTag(null);
        this.shareContainerLayout.setTag(null);
        this.shareValue.setTag(null);
        this.memoText.setTag(null);
        this.memoTitle.setTag(null);
        this.memoLayout.setTag(null);
        this.memoValue.setTag(null);
        this.memoContainerLayout.setTag(null);
        this.memoContent.setTag(null);
        this.noticeContainerLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.helpText.setTag(null);
        this.contentScroll.setTag(null);
        this.scrollDivider.setTag(null);
        this.retryButton.setTag(null);
        this.bottomLayout.setTag(null);
        this.bottomDivider.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass. Every bound view therefore gets a
        // value even before any LiveData emits or a view model is set.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with the single invalidate bit 0x8000000 instead of OR-ing it in.
     * That is enough because every read mask and write guard in executeBindings contains this bit,
     * so one pass re-reads every value and rewrites every bound view.
     */
    @Override
    public void invalidateAll() {
        // The same monitor guards every setter and change handler. A concurrent onPropertyChanged
        // call therefore cannot land between this write and a snapshot in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
        }
        // Called outside the lock. It only schedules a pass, and executeBindings takes the lock
        // itself when it copies and clears the bits.
        requestRebind();
    }

    /**
     * Returns true from a change, setViewModel or invalidateAll until the next executeBindings
     * clears mDirtyFlags to zero. There are no included bindings, so the field alone decides the
     * answer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the invalidate bit left by the constructor before the
            // first pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the new view model and sets bit 0x4000000, which every mask in executeBindings
     * contains. The next pass therefore re-reads every value from the new object and moves each
     * LiveData registration to the new LiveData. Null is accepted: every LiveData read becomes
     * null, booleans unbox to false and integers to 0. Views shown on true turn GONE, while
     * resultSubtitle, resultAmount, resultTitle and scrollDivider, which are shown on false, turn
     * VISIBLE.
     */
    @Override
    public void setViewModel(@Nullable jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel.RevolvingCompleteViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR-ed in, not assigned, so bits already set by pending LiveData changes survive
            // until the pass runs.
            mDirtyFlags |= 0x4000000L;
        }
        // Notifies property listeners with id 7, the same id that setVariable accepts for this
        // variable.
        notifyPropertyChanged(7);
        // Only schedules the pass. Nothing is read from the view model until executeBindings runs.
        super.requestRebind();
    }

    /**
     * Receives change callbacks from the LiveData registered under local ids 0 to 24 and routes
     * each id to the handler that owns its bit. A true result means a bit was set, and the base
     * class then schedules a rebind. Ids outside 0 to 24 fall through to false, so nothing is
     * marked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Every slot is registered through updateLiveDataRegistration, so each object
                // arriving here is a LiveData. Registering some other observable kind under one of
                // these ids would break this cast.
                return onPropertyChanged0((LiveData) object, fieldId);
            case 1 :
                return onPropertyChanged1((LiveData) object, fieldId);
            case 2 :
                return onPropertyChanged2((LiveData) object, fieldId);
            case 3 :
                return onPropertyChanged3((LiveData) object, fieldId);
            case 4 :
                return onPropertyChanged4((LiveData) object, fieldId);
            case 5 :
                return onPropertyChanged5((LiveData) object, fieldId);
            case 6 :
                return onPropertyChanged6((LiveData) object, fieldId);
            case 7 :
                return onPropertyChanged7((LiveData) object, fieldId);
            case 8 :
                return onPropertyChanged8((LiveData) object, fieldId);
            case 9 :
                return onPropertyChanged9((LiveData) object, fieldId);
            case 10 :
                return onPropertyChanged10((LiveData) object, fieldId);
            case 11 :
                return onPropertyChanged11((LiveData) object, fieldId);
            case 12 :
                return onPropertyChanged12((LiveData) object, fieldId);
            case 13 :
                return onPropertyChanged13((LiveData) object, fieldId);
            case 14 :
                return onPropertyChanged14((LiveData) object, fieldId);
            case 15 :
                return onPropertyChanged15((LiveData) object, fieldId);
            case 16 :
                return onPropertyChanged16((LiveData) object, fieldId);
            case 17 :
                return onPropertyChanged17((LiveData) object, fieldId);
            case 18 :
                return onPropertyChanged18((LiveData) object, fieldId);
            case 19 :
                return onPropertyChanged19((LiveData) object, fieldId);
            case 20 :
                return onPropertyChanged20((LiveData) object, fieldId);
            case 21 :
                return onPropertyChanged21((LiveData) object, fieldId);
            case 22 :
                return onPropertyChanged22((LiveData) object, fieldId);
            case 23 :
                return onPropertyChanged23((LiveData) object, fieldId);
            case 24 :
                return onPropertyChanged24((LiveData) object, fieldId);
        }
        // Reached only for an id with no handler. Returning false tells the base class there is
        // nothing to rebind.
        return false;
    }
    // fieldId 0 means the whole observable value changed
    private boolean onPropertyChanged0(LiveData ViewModelSecondFeeLiveBar, int fieldId) {
        // Slot 0 sets bit 0x1, that is 1 << 0. The next pass then re-reads getSecondFee() and
        // reapplies only memoTitle's text colour. Any other fieldId returns false and marks
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2 (1 << 1). That reruns the getCloseVisibleLive() read, whose single
     * boolean drives both upperLayout's visibility and benefitIcon's selected state.
     */
    private boolean onPropertyChanged1(LiveData ViewModelCloseVisibleLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4 (1 << 2). The next pass re-reads isOverErrorLive() and reapplies
     * noticeContainerLayout's visibility, and nothing else.
     */
    private boolean onPropertyChanged2(LiveData ViewModelOverErrorLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8 (1 << 3). The getFee() Integer then reaches
     * ViewBindingsKt.setBackgroundTint for memoTitle without unboxing, so an absent value arrives
     * there as null.
     */
    private boolean onPropertyChanged3(LiveData ViewModelFeeLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10 (1 << 4). The isUnregisterLive() boolean controls five views:
     * resultSubtitle and resultAmount are hidden when it is true, while resultStatus,
     * resultDetailLayout and resultDetailValue are shown.
     */
    private boolean onPropertyChanged4(LiveData ViewModelUnregisterLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20 (1 << 5). The next pass re-reads getAmount() and sets that String as
     * shareValue's text.
     */
    private boolean onPropertyChanged5(LiveData ViewModelAmountLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40 (1 << 6). getPageIndexLive() is unboxed to an int and used as
     * thinDividerView's background colour, with 0 when the value is absent.
     */
    private boolean onPropertyChanged6(LiveData ViewModelPageIndexLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80 (1 << 7). getVisibleLive() then drives giftCardLayout's visibility and
     * giftImage's selected state together.
     */
    private boolean onPropertyChanged7(LiveData ViewModelVisibleLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100 (1 << 8). The next pass re-reads isShowDialogLive() and shows or hides
     * retryButton only.
     */
    private boolean onPropertyChanged8(LiveData ViewModelShowDialogLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200 (1 << 9). isExpandedLive() feeds iconImage's selected state and
     * secondaryButton's enabled state; no visibility depends on it.
     */
    private boolean onPropertyChanged9(LiveData ViewModelExpandedLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets bit 0x400 (1 << 10). The next pass re-reads getNoticeLive() and puts the String
     * into helpText.
     */
    private boolean onPropertyChanged10(LiveData ViewModelNoticeLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800 (1 << 11). The next pass re-reads getSubtitleLive() and puts the
     * String into memoValue.
     */
    private boolean onPropertyChanged11(LiveData ViewModelSubtitleLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets bit 0x1000, that is 1 << 12 = 4096. The value read for it comes from
     * getBonusRemain() and is shown in memoText.
     */
    private boolean onPropertyChanged12(LiveData ViewModelRemainLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets bit 0x2000 (1 << 13). getCloseBtnLive() then drives detailLayout's visibility
     * and logoImage's selected state.
     */
    private boolean onPropertyChanged13(LiveData ViewModelCloseLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets bit 0x4000 (1 << 14). getNeedShowCloseBtnLive() then updates four visibilities:
     * three views show on true, and scrollDivider shows on false.
     */
    private boolean onPropertyChanged14(LiveData ViewModelExpandedSectionLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 sets bit 0x8000 (1 << 15). The String read from getTitleText() becomes
     * cancelButton's text.
     */
    private boolean onPropertyChanged15(LiveData ViewModelDescriptionTextLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 sets bit 0x10000 (1 << 16). getDate() feeds both setVisibleIfNotEmpty and the text
     * of memoTitle. memoTitle also takes values from slots 0 and 3, but each bit reapplies only
     * its own setters.
     */
    private boolean onPropertyChanged16(LiveData ViewModelDateLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 sets bit 0x20000 (1 << 17). The next pass re-reads getUnFixedLive() and updates
     * shareContainerLayout's visibility.
     */
    private boolean onPropertyChanged17(LiveData ViewModelUnFixedLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 sets bit 0x40000 (1 << 18). The String from getAmountTxt() becomes shareLabel's
     * text.
     */
    private boolean onPropertyChanged18(LiveData ViewModelAmountTextLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 sets bit 0x80000 (1 << 19). The String from getCardName() becomes memoContent's
     * text.
     */
    private boolean onPropertyChanged19(LiveData ViewModelCardNameLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 sets bit 0x100000 (1 << 20). The next pass re-reads isSystemErrorLive() and updates
     * memoLayout's visibility.
     */
    private boolean onPropertyChanged20(LiveData ViewModelSystemErrorLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 sets bit 0x200000 (1 << 21). getBankNameLive() supplies resultAmount's text, while
     * resultAmount's visibility comes from slot 4, so the two update independently.
     */
    private boolean onPropertyChanged21(LiveData ViewModelBankNameLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 sets bit 0x400000 (1 << 22). The next pass re-reads getLoadingLive() and updates
     * memoContainerLayout's visibility.
     */
    private boolean onPropertyChanged22(LiveData ViewModelLoadingLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 sets bit 0x800000 (1 << 23). getBankAddressLive() supplies resultTitle's text.
     * resultTitle's visibility comes from isUnregister(), which is not observed, so changing that
     * does not go through any handler here.
     */
    private boolean onPropertyChanged23(LiveData ViewModelBankAddressLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24, the last registration id, sets bit 0x1000000 (1 << 24). The next pass re-reads
     * getNormalResultLive() and updates bottomLayout's visibility.
     */
    private boolean onPropertyChanged24(LiveData ViewModelNormalResultLiveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * First copies and clears the dirty bits. Then, for each observed value whose own bit, the
     * view-model bit 0x4000000 or the invalidate bit 0x8000000 is set, it fetches the LiveData
     * from the current view model, re-registers it in its slot and derives the values to apply.
     * Only after all reads does it write to views, and each write is guarded by the same mask as
     * the read that produced its value.
     */
    @Override
    protected void executeBindings() {
        // Copy and clear happen together under the lock. A change arriving while views are being
        // written therefore sets a fresh bit in mDirtyFlags and leads to another pass, instead of
        // being wiped by a clear that comes later.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every block in this pass uses the same object. A setViewModel
        // call during the pass sets bit 0x4000000 again, which leads to another pass.
        jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel.RevolvingCompleteViewModel viewModel = this.viewModel;
        // Locals start as null, false or 0. A block whose mask misses keeps these defaults, but
        // the matching write guard misses too, so those defaults never reach a view.
        LiveData<java.lang.Integer> viewModelSecondFeeLive = null;
        java.lang.Integer viewModelSecondFeeLiveBarGetValue = null;
        LiveData<java.lang.Boolean> viewModelCloseVisibleLive = null;
        boolean viewModelCloseVisibleLiveBarGetValue = false;
        int viewModelCloseVisibleLiveBarGetValueViewConstantsVISIBLEViewGONE = 0;
        LiveData<java.lang.Boolean> viewModelOverErrorLive = null;
        boolean viewModelOverErrorLiveBarGetValue = false;
        int viewModelOverErrorLiveBarGetValueViewConstantsVISIBLEViewGONE = 0;
        LiveData<java.lang.Integer> viewModelFeeLive = null;
        java.lang.Integer viewModelFeeLiveBarGetValue = null;
        LiveData<java.lang.Boolean> viewModelUnregisterLive = null;
        boolean viewModelUnregisterLiveBarGetValue = false;
        int viewModelUnregisterLiveBarGetValueViewConstantsGONEViewVISIBLE = 0;
        int viewModelUnregisterLiveBarGetValueViewConstantsVISIBLEViewGONE = 0;
        LiveData<java.lang.String> viewModelAmountLive = null;
        java.lang.String viewModelAmountLiveBarGetValue = null;
        LiveData<java.lang.Integer> viewModelPageIndexLive = null;
        int viewModelPageIndexLiveBarGetValue = 0;
        LiveData<java.lang.Boolean> viewModelVisibleLive = null;
        boolean viewModelVisibleLiveBarGetValue = false;
        int viewModelVisibleLiveBarGetValueViewConstantsVISIBLEViewGONE = 0;
        LiveData<java.lang.Boolean> viewModelShowDialogLive = null;
        boolean viewModelShowDialogLiveBarGetValue = false;
        int viewModelShowDialogLiveBarGetValueViewConstantsVISIBLEViewGONE = 0;
        LiveData<java.lang.Boolean> viewModelExpandedLive = null;
        boolean viewModelExpandedLiveBarGetValue = false;
        LiveData<java.lang.String> viewModelNoticeLive = null;
        java.lang.String viewModelNoticeLiveBarGetValue = null;
        LiveData<java.lang.String> viewModelSubtitleLive = null;
        java.lang.String viewModelSubtitleLiveBarGetValue = null;
        LiveData<java.lang.String> viewModelRemainLive = null;
        java.lang.String viewModelRemainLiveBarGetValue = null;
        LiveData<java.lang.Boolean> viewModelCloseLive = null;
        boolean viewModelCloseLiveBarGetValue = false;
        int viewModelCloseLiveBarGetValueViewConstantsVISIBLEViewGONE = 0;
        LiveData<java.lang.Boolean> viewModelExpandedSectionLive = null;
        boolean viewModelExpandedSectionLiveBarGetValue = false;
        int viewModelExpandedSectionLiveBarGetValueViewConstantsGONEViewVISIBLE = 0;
        int viewModelExpandedSectionLiveBarGetValueViewConstantsVISIBLEViewGONE = 0;
        LiveData<java.lang.String> viewModelDescriptionTextLive = null;
        java.lang.String viewModelDescriptionTextLiveBarGetValue = null;
        LiveData<java.lang.String> viewModelDateLive = null;
        java.lang.String viewModelDateLiveBarGetValue = null;
        LiveData<java.lang.Boolean> viewModelUnFixedLive = null;
        boolean viewModelUnFixedLiveBarGetValue = false;
        int viewModelUnFixedLiveBarGetValueViewConstantsVISIBLEViewGONE = 0;
        LiveData<java.lang.String> viewModelAmountTextLive = null;
        java.lang.String viewModelAmountTextLiveBarGetValue = null;
        LiveData<java.lang.String> viewModelCardNameLive = null;
        java.lang.String viewModelCardNameLiveBarGetValue = null;
        LiveData<java.lang.Boolean> viewModelSystemErrorLive = null;
        boolean viewModelSystemErrorLiveBarGetValue = false;
        int viewModelSystemErrorLiveBarGetValueViewConstantsVISIBLEViewGONE = 0;
        LiveData<java.lang.String> viewModelBankNameLive = null;
        java.lang.String viewModelBankNameLiveBarGetValue = null;
        boolean viewModelIsUnregister = false;
        int viewModelIsUnregisterViewConstantsGONEViewVISIBLE = 0;
        LiveData<java.lang.Boolean> viewModelLoadingLive = null;
        boolean viewModelLoadingLiveBarGetValue = false;
        int viewModelLoadingLiveBarGetValueViewConstantsVISIBLEViewGONE = 0;
        LiveData<java.lang.String> viewModelBankAddressLive = null;
        java.lang.String viewModelBankAddressLiveBarGetValue = null;
        LiveData<java.lang.Boolean> viewModelNormalResultLive = null;
        boolean viewModelNormalResultLiveBarGetValue = false;
        int viewModelNormalResultLiveBarGetValueViewConstantsVISIBLEViewGONE = 0;

        // Mask 0xc000001 is bit 0 plus the view-model and invalidate bits. Example: if only
        // secondFeeLive changed, dirtyFlags is 0x1, and 0x1 & 0xc000001 = 0x1, so this block runs
        // while blocks whose masks lack bit 0 are skipped.
        if ((dirtyFlags & 0xc000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.secondFeeLive
                    viewModelSecondFeeLive = viewModel.getSecondFee();
                }
                // Registration runs even when the LiveData is null, which drops any observer left
                // in slot 0 from an earlier view model. Observing a non-null LiveData takes effect
                // only once the binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelSecondFeeLive);

                // With no LiveData the Integer stays null; it is passed on boxed to
                // setTextColorRes.
                if (viewModelSecondFeeLive != null) {
                    // read viewModel.secondFeeLive.getValue()
                    viewModelSecondFeeLiveBarGetValue = viewModelSecondFeeLive.getValue();
                }
        }
        if ((dirtyFlags & 0xc000002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.closeVisibleLive
                    viewModelCloseVisibleLive = viewModel.getCloseVisibleLive();
                }
                updateLiveDataRegistration(1, viewModelCloseVisibleLive);

                // safeUnbox turns a null LiveData, or a null value inside it, into false. Without
                // a view model, upperLayout is therefore hidden and nothing throws.
                viewModelCloseVisibleLiveBarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCloseVisibleLive != null ? viewModelCloseVisibleLive.getValue() : null);

            // The true and false outcomes each set their own bit in the local copy only. These
            // bits start at 0x10000000, above every bit that mDirtyFlags maps, so they never match
            // the read masks or write guards used in this pass.
            if((dirtyFlags & 0xc000002L) != 0) {
                if(viewModelCloseVisibleLiveBarGetValue) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }

                // read viewModel.closeVisibleLive.getValue() ? View.VISIBLE : View.GONE
                viewModelCloseVisibleLiveBarGetValueViewConstantsVISIBLEViewGONE = ((viewModelCloseVisibleLiveBarGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xc000004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.overErrorLive
                    viewModelOverErrorLive = viewModel.isOverErrorLive();
                }
                updateLiveDataRegistration(2, viewModelOverErrorLive);

                // Same null rule as the other booleans: a missing LiveData or value counts as
                // false, so noticeContainerLayout ends up GONE.
                viewModelOverErrorLiveBarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOverErrorLive != null ? viewModelOverErrorLive.getValue() : null);

            if((dirtyFlags & 0xc000004L) != 0) {
                if(viewModelOverErrorLiveBarGetValue) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }

                // read viewModel.overErrorLive.getValue() ? View.VISIBLE : View.GONE
                viewModelOverErrorLiveBarGetValueViewConstantsVISIBLEViewGONE = ((viewModelOverErrorLiveBarGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc000008 adds bit 3. The Integer from getFee() is kept boxed, so an absent value
        // stays null.
        if ((dirtyFlags & 0xc000008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.feeLive
                    viewModelFeeLive = viewModel.getFee();
                }
                updateLiveDataRegistration(3, viewModelFeeLive);

                if (viewModelFeeLive != null) {
                    // read viewModel.feeLive.getValue()
                    viewModelFeeLiveBarGetValue = viewModelFeeLive.getValue();
                }
        }
        // Mask 0xc000010 adds bit 4. One boolean here yields two opposite visibility constants,
        // one for views shown when it is true and one for views hidden then.
        if ((dirtyFlags & 0xc000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.unregisterLive
                    viewModelUnregisterLive = viewModel.isUnregisterLive();
                }
                updateLiveDataRegistration(4, viewModelUnregisterLive);

                viewModelUnregisterLiveBarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnregisterLive != null ? viewModelUnregisterLive.getValue() : null);

            if((dirtyFlags & 0xc000010L) != 0) {
                if(viewModelUnregisterLiveBarGetValue) {
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x40000000000L;
                }
            }

                // read viewModel.unregisterLive.getValue() ? View.GONE : View.VISIBLE
                viewModelUnregisterLiveBarGetValueViewConstantsGONEViewVISIBLE = ((viewModelUnregisterLiveBarGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.unregisterLive.getValue() ? View.VISIBLE : View.GONE
                viewModelUnregisterLiveBarGetValueViewConstantsVISIBLEViewGONE = ((viewModelUnregisterLiveBarGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc000020 adds bit 5. The String from getAmount() is taken as it is, null included.
        if ((dirtyFlags & 0xc000020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.amountLive
                    viewModelAmountLive = viewModel.getAmount();
                }
                updateLiveDataRegistration(5, viewModelAmountLive);

                if (viewModelAmountLive != null) {
                    // read viewModel.amountLive.getValue()
                    viewModelAmountLiveBarGetValue = viewModelAmountLive.getValue();
                }
        }
        // Mask 0xc000040 adds bit 6. The result is unboxed because setBackgroundColor needs an
        // int.
        if ((dirtyFlags & 0xc000040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageIndexLive
                    viewModelPageIndexLive = viewModel.getPageIndexLive();
                }
                updateLiveDataRegistration(6, viewModelPageIndexLive);

                // read safeUnbox(viewModel.pageIndexLive.getValue())
                viewModelPageIndexLiveBarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPageIndexLive != null ? viewModelPageIndexLive.getValue() : null);
        }
        // Mask 0xc000080 adds bit 7. The boolean is kept as well as its visibility constant,
        // because giftImage.setSelected uses the raw value.
        if ((dirtyFlags & 0xc000080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibleLive
                    viewModelVisibleLive = viewModel.getVisibleLive();
                }
                updateLiveDataRegistration(7, viewModelVisibleLive);

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visibleLive.getValue())
            viewModelVisibleLiveBarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleLive != null ? viewModelVisibleLive.getValue() : null);

            if((dirtyFlags & 0xc000080L) != 0) {
                if(viewModelVisibleLiveBarGetValue) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visibleLive.getValue()) ? View.VISIBLE : View.GONE
                viewModelVisibleLiveBarGetValueViewConstantsVISIBLEViewGONE = ((viewModelVisibleLiveBarGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc000100 adds bit 8. The only result is a visibility constant for retryButton.
        if ((dirtyFlags & 0xc000100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showDialogLive
                    viewModelShowDialogLive = viewModel.isShowDialogLive();
                }
                updateLiveDataRegistration(8, viewModelShowDialogLive);

                viewModelShowDialogLiveBarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowDialogLive != null ? viewModelShowDialogLive.getValue() : null);

            if((dirtyFlags & 0xc000100L) != 0) {
                if(viewModelShowDialogLiveBarGetValue) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }

                // read viewModel.showDialogLive.getValue() ? View.VISIBLE : View.GONE
                viewModelShowDialogLiveBarGetValueViewConstantsVISIBLEViewGONE = ((viewModelShowDialogLiveBarGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc000200 adds bit 9. Only the raw boolean is needed, for setSelected and
        // setEnabled, so no visibility constant is derived.
        if ((dirtyFlags & 0xc000200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.expandedLive
                    viewModelExpandedLive = viewModel.isExpandedLive();
                }
                updateLiveDataRegistration(9, viewModelExpandedLive);

                // read safeUnbox(viewModel.expandedLive.getValue())
                viewModelExpandedLiveBarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpandedLive != null ? viewModelExpandedLive.getValue() : null);
        }
        // Mask 0xc000400 adds bit 10. The String from getNoticeLive() is passed to helpText
        // unchanged.
        if ((dirtyFlags & 0xc000400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.noticeLive
                    viewModelNoticeLive = viewModel.getNoticeLive();
                }
                updateLiveDataRegistration(10, viewModelNoticeLive);

                if (viewModelNoticeLive != null) {
                    // read viewModel.noticeLive.getValue()
                    viewModelNoticeLiveBarGetValue = viewModelNoticeLive.getValue();
                }
        }
        // Mask 0xc000800 adds bit 11. The String from getSubtitleLive() is passed to memoValue
        // unchanged.
        if ((dirtyFlags & 0xc000800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitleLive
                    viewModelSubtitleLive = viewModel.getSubtitleLive();
                }
                updateLiveDataRegistration(11, viewModelSubtitleLive);

                if (viewModelSubtitleLive != null) {
                    // read viewModel.subtitleLive.getValue()
                    viewModelSubtitleLiveBarGetValue = viewModelSubtitleLive.getValue();
                }
        }
        // Mask 0xc001000 adds bit 12. The local is named for remainLive, but the value comes from
        // getBonusRemain().
        if ((dirtyFlags & 0xc001000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.remainLive
                    viewModelRemainLive = viewModel.getBonusRemain();
                }
                updateLiveDataRegistration(12, viewModelRemainLive);

                if (viewModelRemainLive != null) {
                    // read viewModel.remainLive.getValue()
                    viewModelRemainLiveBarGetValue = viewModelRemainLive.getValue();
                }
        }
        // Mask 0xc002000 adds bit 13. The LiveData comes from getCloseBtnLive(), and its boolean
        // feeds both detailLayout and logoImage.
        if ((dirtyFlags & 0xc002000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.closeLive
                    viewModelCloseLive = viewModel.getCloseBtnLive();
                }
                updateLiveDataRegistration(13, viewModelCloseLive);

                viewModelCloseLiveBarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCloseLive != null ? viewModelCloseLive.getValue() : null);

            if((dirtyFlags & 0xc002000L) != 0) {
                if(viewModelCloseLiveBarGetValue) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }

                // read viewModel.closeLive.getValue() ? View.VISIBLE : View.GONE
                viewModelCloseLiveBarGetValueViewConstantsVISIBLEViewGONE = ((viewModelCloseLiveBarGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc004000 adds bit 14. The LiveData comes from getNeedShowCloseBtnLive().
        if ((dirtyFlags & 0xc004000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.expandedSectionLive
                    viewModelExpandedSectionLive = viewModel.getNeedShowCloseBtnLive();
                }
                updateLiveDataRegistration(14, viewModelExpandedSectionLive);

                viewModelExpandedSectionLiveBarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpandedSectionLive != null ? viewModelExpandedSectionLive.getValue() : null);

            if((dirtyFlags & 0xc004000L) != 0) {
                if(viewModelExpandedSectionLiveBarGetValue) {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x100000000000L;
                }
            }

                // read viewModel.expandedSectionLive.getValue() ? View.VISIBLE : View.GONE
                viewModelExpandedSectionLiveBarGetValueViewConstantsVISIBLEViewGONE = ((viewModelExpandedSectionLiveBarGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.expandedSectionLive.getValue() ? View.GONE : View.VISIBLE
                viewModelExpandedSectionLiveBarGetValueViewConstantsGONEViewVISIBLE = ((viewModelExpandedSectionLiveBarGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0xc008000 adds bit 15. The LiveData comes from getTitleText(), and its String goes
        // to cancelButton.
        if ((dirtyFlags & 0xc008000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.descriptionTextLive
                    viewModelDescriptionTextLive = viewModel.getTitleText();
                }
                updateLiveDataRegistration(15, viewModelDescriptionTextLive);

                if (viewModelDescriptionTextLive != null) {
                    // read viewModel.descriptionTextLive.getValue()
                    viewModelDescriptionTextLiveBarGetValue = viewModelDescriptionTextLive.getValue();
                }
        }
        // Mask 0xc010000 adds bit 16. The single date String feeds two calls on memoTitle.
        if ((dirtyFlags & 0xc010000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dateLive
                    viewModelDateLive = viewModel.getDate();
                }
                updateLiveDataRegistration(16, viewModelDateLive);

                if (viewModelDateLive != null) {
                    // read viewModel.dateLive.getValue()
                    viewModelDateLiveBarGetValue = viewModelDateLive.getValue();
                }
        }
        // Mask 0xc020000 adds bit 17. getUnFixedLive() decides only whether shareContainerLayout
        // is shown.
        if ((dirtyFlags & 0xc020000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.unFixedLive
                    viewModelUnFixedLive = viewModel.getUnFixedLive();
                }
                updateLiveDataRegistration(17, viewModelUnFixedLive);

                viewModelUnFixedLiveBarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnFixedLive != null ? viewModelUnFixedLive.getValue() : null);

            if((dirtyFlags & 0xc020000L) != 0) {
                if(viewModelUnFixedLiveBarGetValue) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }

                // read viewModel.unFixedLive.getValue() ? View.VISIBLE : View.GONE
                viewModelUnFixedLiveBarGetValueViewConstantsVISIBLEViewGONE = ((viewModelUnFixedLiveBarGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc040000 adds bit 18. The LiveData comes from getAmountTxt().
        if ((dirtyFlags & 0xc040000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.amountTextLive
                    viewModelAmountTextLive = viewModel.getAmountTxt();
                }
                updateLiveDataRegistration(18, viewModelAmountTextLive);

                if (viewModelAmountTextLive != null) {
                    // read viewModel.amountTextLive.getValue()
                    viewModelAmountTextLiveBarGetValue = viewModelAmountTextLive.getValue();
                }
        }
        // Mask 0xc080000 adds bit 19. The String from getCardName() goes to memoContent.
        if ((dirtyFlags & 0xc080000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cardNameLive
                    viewModelCardNameLive = viewModel.getCardName();
                }
                updateLiveDataRegistration(19, viewModelCardNameLive);

                if (viewModelCardNameLive != null) {
                    // read viewModel.cardNameLive.getValue()
                    viewModelCardNameLiveBarGetValue = viewModelCardNameLive.getValue();
                }
        }
        // Mask 0xc100000 adds bit 20. isSystemErrorLive() decides only memoLayout's visibility.
        if ((dirtyFlags & 0xc100000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.systemErrorLive
                    viewModelSystemErrorLive = viewModel.isSystemErrorLive();
                }
                updateLiveDataRegistration(20, viewModelSystemErrorLive);

                viewModelSystemErrorLiveBarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSystemErrorLive != null ? viewModelSystemErrorLive.getValue() : null);

            if((dirtyFlags & 0xc100000L) != 0) {
                if(viewModelSystemErrorLiveBarGetValue) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }

                // read viewModel.systemErrorLive.getValue() ? View.VISIBLE : View.GONE
                viewModelSystemErrorLiveBarGetValueViewConstantsVISIBLEViewGONE = ((viewModelSystemErrorLiveBarGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc200000 adds bit 21. The String from getBankNameLive() goes to resultAmount's
        // text.
        if ((dirtyFlags & 0xc200000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bankNameLive
                    viewModelBankNameLive = viewModel.getBankNameLive();
                }
                updateLiveDataRegistration(21, viewModelBankNameLive);

                if (viewModelBankNameLive != null) {
                    // read viewModel.bankNameLive.getValue()
                    viewModelBankNameLiveBarGetValue = viewModelBankNameLive.getValue();
                }
        }
        // Mask 0xc000000 holds only the view-model and invalidate bits, because isUnregister() is
        // a plain call with no LiveData slot. A change in its result shows only after setViewModel
        // or invalidateAll. Example: with just 0x10 dirty, 0x10 & 0xc000000 = 0, so resultTitle
        // keeps its old visibility.
        if ((dirtyFlags & 0xc000000L) != 0) {

                // Nothing is registered for this read, so no handler sets a bit when this value
                // changes.
                if (viewModel != null) {
                    // read viewModel.isUnregister()
                    viewModelIsUnregister = viewModel.isUnregister();
                }
            if((dirtyFlags & 0xc000000L) != 0) {
                if(viewModelIsUnregister) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }

                // read viewModel.isUnregister() ? View.GONE : View.VISIBLE
                viewModelIsUnregisterViewConstantsGONEViewVISIBLE = ((viewModelIsUnregister) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0xc400000 adds bit 22. getLoadingLive() decides only memoContainerLayout's
        // visibility.
        if ((dirtyFlags & 0xc400000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingLive
                    viewModelLoadingLive = viewModel.getLoadingLive();
                }
                updateLiveDataRegistration(22, viewModelLoadingLive);

                viewModelLoadingLiveBarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingLive != null ? viewModelLoadingLive.getValue() : null);

            if((dirtyFlags & 0xc400000L) != 0) {
                if(viewModelLoadingLiveBarGetValue) {
                        dirtyFlags |= 0x80000000l;
                }
                else {
                        dirtyFlags |= 0x40000000l;
                }
            }

                // read viewModel.loadingLive.getValue() ? View.VISIBLE : View.GONE
                viewModelLoadingLiveBarGetValueViewConstantsVISIBLEViewGONE = ((viewModelLoadingLiveBarGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc800000 adds bit 23. The String from getBankAddressLive() goes to resultTitle's
        // text.
        if ((dirtyFlags & 0xc800000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bankAddressLive
                    viewModelBankAddressLive = viewModel.getBankAddressLive();
                }
                updateLiveDataRegistration(23, viewModelBankAddressLive);

                if (viewModelBankAddressLive != null) {
                    // read viewModel.bankAddressLive.getValue()
                    viewModelBankAddressLiveBarGetValue = viewModelBankAddressLive.getValue();
                }
        }
        // Mask 0xd000000 is bit 24 plus the view-model and invalidate bits: 0x1000000 | 0xc000000
        // = 0xd000000.
        if ((dirtyFlags & 0xd000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.normalResultLive
                    viewModelNormalResultLive = viewModel.getNormalResultLive();
                }
                updateLiveDataRegistration(24, viewModelNormalResultLive);

                viewModelNormalResultLiveBarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNormalResultLive != null ? viewModelNormalResultLive.getValue() : null);

            if((dirtyFlags & 0xd000000L) != 0) {
                if(viewModelNormalResultLiveBarGetValue) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }

                // read viewModel.normalResultLive.getValue() ? View.VISIBLE : View.GONE
                viewModelNormalResultLiveBarGetValueViewConstantsVISIBLEViewGONE = ((viewModelNormalResultLiveBarGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Writes begin here. All values were computed above, so views are changed only after every
        // read is done.
        if ((dirtyFlags & 0xc000002L) != 0) {
            this.upperLayout.setVisibility(viewModelCloseVisibleLiveBarGetValueViewConstantsVISIBLEViewGONE);
            // benefitIcon's selected state follows the same boolean that shows or hides
            // upperLayout, so the two always agree.
            this.benefitIcon.setSelected(viewModelCloseVisibleLiveBarGetValue);
        }
        // One boolean both selects iconImage and enables secondaryButton. When it is false or
        // missing, the button is disabled.
        if ((dirtyFlags & 0xc000200L) != 0) {
            this.iconImage.setSelected(viewModelExpandedLiveBarGetValue);
            this.secondaryButton.setEnabled(viewModelExpandedLiveBarGetValue);
        }
        if ((dirtyFlags & 0xc002000L) != 0) {
            this.detailLayout.setVisibility(viewModelCloseLiveBarGetValueViewConstantsVISIBLEViewGONE);
            // logoImage's selected state tracks the same value that shows detailLayout.
            this.logoImage.setSelected(viewModelCloseLiveBarGetValue);
        }
        if ((dirtyFlags & 0xc000040L) != 0) {
            // thinDividerView's colour and its visibility below have separate guards, so a change
            // in one value does not reapply the other.
            this.thinDividerView.setBackgroundColor(viewModelPageIndexLiveBarGetValue);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {
            this.thinDividerView.setVisibility(viewModelExpandedSectionLiveBarGetValueViewConstantsVISIBLEViewGONE);
            this.periodLayout.setVisibility(viewModelExpandedSectionLiveBarGetValueViewConstantsVISIBLEViewGONE);
            // scrollDivider takes the opposite constant from the three views around it.
            this.scrollDivider.setVisibility(viewModelExpandedSectionLiveBarGetValueViewConstantsGONEViewVISIBLE);
            this.bottomDivider.setVisibility(viewModelExpandedSectionLiveBarGetValueViewConstantsVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc000080L) != 0) {
            this.giftCardLayout.setVisibility(viewModelVisibleLiveBarGetValueViewConstantsVISIBLEViewGONE);
            this.giftImage.setSelected(viewModelVisibleLiveBarGetValue);
        }
        if ((dirtyFlags & 0xc800000L) != 0) {
            // resultTitle's text and visibility come from different sources and are guarded
            // separately.
            TextViewBindingAdapter.setText(this.resultTitle, viewModelBankAddressLiveBarGetValue);
        }
        if ((dirtyFlags & 0xc000000L) != 0) {
            // Runs only on a new view model or invalidateAll, matching the read block that
            // computed this constant.
            this.resultTitle.setVisibility(viewModelIsUnregisterViewConstantsGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc000010L) != 0) {
            // Example: with unregister true, resultSubtitle and resultAmount are set GONE and the
            // next three views VISIBLE; with false or null the opposite.
            this.resultSubtitle.setVisibility(viewModelUnregisterLiveBarGetValueViewConstantsGONEViewVISIBLE);
            this.resultAmount.setVisibility(viewModelUnregisterLiveBarGetValueViewConstantsGONEViewVISIBLE);
            this.resultStatus.setVisibility(viewModelUnregisterLiveBarGetValueViewConstantsVISIBLEViewGONE);
            this.resultDetailLayout.setVisibility(viewModelUnregisterLiveBarGetValueViewConstantsVISIBLEViewGONE);
            this.resultDetailValue.setVisibility(viewModelUnregisterLiveBarGetValueViewConstantsVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc200000L) != 0) {
            // resultAmount's text here and its visibility above are written under different
            // guards.
            TextViewBindingAdapter.setText(this.resultAmount, viewModelBankNameLiveBarGetValue);
        }
        if ((dirtyFlags & 0xc040000L) != 0) {
            TextViewBindingAdapter.setText(this.shareLabel, viewModelAmountTextLiveBarGetValue);
        }
        if ((dirtyFlags & 0xc020000L) != 0) {
            this.shareContainerLayout.setVisibility(viewModelUnFixedLiveBarGetValueViewConstantsVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc000020L) != 0) {
            TextViewBindingAdapter.setText(this.shareValue, viewModelAmountLiveBarGetValue);
        }
        if ((dirtyFlags & 0xc001000L) != 0) {
            TextViewBindingAdapter.setText(this.memoText, viewModelRemainLiveBarGetValue);
        }
        if ((dirtyFlags & 0xc010000L) != 0) {
            // The visibility helper gets the date before the text is set. Both calls receive the
            // same String, null included.
            ViewBindingsKt.setVisibleIfNotEmpty(this.memoTitle, viewModelDateLiveBarGetValue);
            TextViewBindingAdapter.setText(this.memoTitle, viewModelDateLiveBarGetValue);
        }
        if ((dirtyFlags & 0xc000008L) != 0) {
            // The tint helper receives the boxed Integer as read, which may be null.
            ViewBindingsKt.setBackgroundTint(this.memoTitle, viewModelFeeLiveBarGetValue);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {
            // The third memoTitle setter; it reapplies only when bit 0 or a full rebind is
            // pending.
            ViewBindingsKt.setTextColorRes(this.memoTitle, viewModelSecondFeeLiveBarGetValue);
        }
        if ((dirtyFlags & 0xc100000L) != 0) {
            this.memoLayout.setVisibility(viewModelSystemErrorLiveBarGetValueViewConstantsVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc000800L) != 0) {
            TextViewBindingAdapter.setText(this.memoValue, viewModelSubtitleLiveBarGetValue);
        }
        if ((dirtyFlags & 0xc400000L) != 0) {
            // memoContainerLayout is shown only while the loading value is true.
            this.memoContainerLayout.setVisibility(viewModelLoadingLiveBarGetValueViewConstantsVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc080000L) != 0) {
            TextViewBindingAdapter.setText(this.memoContent, viewModelCardNameLiveBarGetValue);
        }
        if ((dirtyFlags & 0xc000004L) != 0) {
            // noticeContainerLayout is shown only while the over-error value is true.
            this.noticeContainerLayout.setVisibility(viewModelOverErrorLiveBarGetValueViewConstantsVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc008000L) != 0) {
            // cancelButton's text comes from the LiveData returned by getTitleText().
            TextViewBindingAdapter.setText(this.cancelButton, viewModelDescriptionTextLiveBarGetValue);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {
            TextViewBindingAdapter.setText(this.helpText, viewModelNoticeLiveBarGetValue);
        }
        if ((dirtyFlags & 0xc000100L) != 0) {
            // retryButton is shown only while isShowDialogLive() holds true.
            this.retryButton.setVisibility(viewModelShowDialogLiveBarGetValueViewConstantsVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd000000L) != 0) {
            // bottomLayout is shown only while the normal-result value is true.
            this.bottomLayout.setVisibility(viewModelNormalResultLiveBarGetValueViewConstantsVISIBLEViewGONE);
        }
    }
    /**
     * Starts with all bits set. The initializer runs right after the superclass constructor
     * returns, and invalidateAll at the end of the constructor then replaces the value with
     * 0x8000000 before any pass. Every write to this field outside that initializer is made under
     * synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.secondFeeLive
        flag 1 (0x2L): viewModel.closeVisibleLive
        flag 2 (0x4L): viewModel.overErrorLive
        flag 3 (0x8L): viewModel.feeLive
        flag 4 (0x10L): viewModel.unregisterLive
        flag 5 (0x20L): viewModel.amountLive
        flag 6 (0x40L): viewModel.pageIndexLive
        flag 7 (0x80L): viewModel.visibleLive
        flag 8 (0x100L): viewModel.showDialogLive
        flag 9 (0x200L): viewModel.expandedLive
        flag 10 (0x400L): viewModel.noticeLive
        flag 11 (0x800L): viewModel.subtitleLive
        flag 12 (0x1000L): viewModel.remainLive
        flag 13 (0x2000L): viewModel.closeLive
        flag 14 (0x4000L): viewModel.expandedSectionLive
        flag 15 (0x8000L): viewModel.descriptionTextLive
        flag 16 (0x10000L): viewModel.dateLive
        flag 17 (0x20000L): viewModel.unFixedLive
        flag 18 (0x40000L): viewModel.amountTextLive
        flag 19 (0x80000L): viewModel.cardNameLive
        flag 20 (0x100000L): viewModel.systemErrorLive
        flag 21 (0x200000L): viewModel.bankNameLive
        flag 22 (0x400000L): viewModel.loadingLive
        flag 23 (0x800000L): viewModel.bankAddressLive
        flag 24 (0x1000000L): viewModel.normalResultLive
        flag 26 (0x4000000L): viewModel
        flag 27 (0x8000000L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each typed setter reports through notifyPropertyChanged.
        if (variableId == 7) {
            // The cast throws ClassCastException when the object is not a
            // RevolvingCompleteViewModel. Null passes the cast and clears the view model.
            setViewModel((jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel.RevolvingCompleteViewModel) variable);
        } else {
            // Unknown ids return false, so a caller setting variables generically can tell this
            // layout has no such variable.
            return false;
        }
        // Reached only after the view model was accepted and a rebind was scheduled.
        return true;
    }
}
