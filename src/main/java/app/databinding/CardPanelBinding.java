/*
 * Binds the card panel layout to a ServiceCardBinding and tints its card with a theme color. The
 * constructor maps fifteen ids plus the root into a sixteen-slot array and casts each slot into
 * the superclass's view fields. It then tags the root and calls invalidateAll. setViewModel stores
 * a ThemeType, sets dirty flag 0x1 and requests a rebind. executeBindings takes a snapshot of the
 * flags, clears them under the same lock, and recomputes the background color whenever either flag
 * is set. mDirtyFlags starts with every bit set, so hasPendingBindings reports true until the
 * first executeBindings run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import jp.co.valvilio.kc.rakutencardapp.android.R;

import theme.ThemeType;

public class CardPanelBinding extends ServiceCardBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, so the fifteen ids fill slots 1 to 15. That is why the
        // array needs the 16 entries passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_no_notify_space, 1);
        sViewsWithIds.put(R.id.card_change_layer, 2);
        sViewsWithIds.put(R.id.card_image, 3);
        sViewsWithIds.put(R.id.card_band_image, 4);
        sViewsWithIds.put(R.id.card_info_container, 5);
        sViewsWithIds.put(R.id.card_digit, 6);
        sViewsWithIds.put(R.id.card_change_text, 7);
        sViewsWithIds.put(R.id.card_separate_line, 8);
        sViewsWithIds.put(R.id.card_pay_date, 9);
        sViewsWithIds.put(R.id.current_amount, 10);
        sViewsWithIds.put(R.id.bottom_no_notify_space, 11);
        sViewsWithIds.put(R.id.top_panel_notify_container, 12);
        sViewsWithIds.put(R.id.content_icon, 13);
        sViewsWithIds.put(R.id.panel_content, 14);
        sViewsWithIds.put(R.id.panel_arrow, 15);
    }

    public CardPanelBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The slots are cast in the superclass constructor's parameter order, not in slot order. Slot
     * 0, the root, ends up as cardView. The 0 passed as the local field count means no observable
     * fields are watched.
     */
    private CardPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Space) bindings[11]
            , (ImageView) bindings[4]
            , (Layer) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[9]
            , (View) bindings[8]
            , (ImageView) bindings[13]
            , (TextView) bindings[10]
            , (ImageView) bindings[15]
            , (TextView) bindings[14]
            , (Space) bindings[1]
            , (CardView) bindings[0]
            , (ConstraintLayout) bindings[12]
            );
        // The tag is cleared on cardView, which is the root. setRootTag then tags the root with
        // this binding, and invalidateAll schedules the first bind.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so only flag 1 (the catch-all) is left set.
                // executeBindings tests the mask 0x3, so the color is recomputed even when the
                // view model did not change.
                mDirtyFlags = 0x2L;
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
    public void setViewModel(@Nullable ThemeType ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is registered, so there is never a
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the snapshot and clearing under the lock means a setViewModel call made during
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Keeps the value 0 when viewModel is null, so a null theme leads to
        // setCardBackgroundColor(0), a fully transparent color.
        int viewModelGetColorAttrViewCardViewResourcesGetStringR_string_themeMainColorViewCardViewContext = 0;
        ThemeType viewModel = this.viewModel;
        // After setViewModel, dirtyFlags is 0x1; after invalidateAll it is 0x2. Since 0x1 & 0x3
        // and 0x2 & 0x3 are both nonzero, either path rereads the color. The themeMainColor string
        // and the root's context are what getColorAttr receives.
        if ((dirtyFlags & 0x3L) != 0) {
            if(viewModel != null) {
                // read viewModel.getColorAttr(view.cardView.getResources().getString(R.string.themeMainColor), view.cardView.getContext())
                viewModelGetColorAttrViewCardViewResourcesGetStringR_string_themeMainColorViewCardViewContext = viewModel.getColorAttr(cardView.getResources().getString(R.string.themeMainColor), getRoot().getContext());
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            cardView.setCardBackgroundColor(viewModelGetColorAttrViewCardViewResourcesGetStringR_string_themeMainColorViewCardViewContext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each typed setter reports through notifyPropertyChanged.
        if (variableId == 1) {
            setViewModel((ThemeType) variable);
        } else {
            // Any other id returns false so the caller can tell this binding lacks that variable.
            // For id 1, a value that is not a ThemeType fails in the cast above.
            return false;
        }
        return true;
    }
}
