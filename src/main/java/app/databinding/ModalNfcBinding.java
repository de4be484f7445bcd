/*
 * Data-binding implementation for the NFC modal layout. The public constructor maps the inflated
 * tree into seven slots, passes six of them to HomeNfcServicesModalBinding and keeps slot 0 as the
 * root layout. No LiveData or observable field is registered, so mDirtyFlags only records a
 * pending bind: invalidateAll() sets it and executeBindings() clears it. No bind ever writes to a
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;

public class ModalNfcBinding extends HomeNfcServicesModalBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Assigns slots 1 to 6 by view id. Slot 0 is not listed here and holds the root layout
        // kept in modalNfcLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.modal_nfc_title, 2);
        sViewsWithIds.put(R.id.modal_nfc_pager, 3);
        sViewsWithIds.put(R.id.modal_nfc_pager_indicator_container, 4);
        sViewsWithIds.put(R.id.modal_nfc_pager_indicator, 5);
        sViewsWithIds.put(R.id.modal_nfc_bottom_banner, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout modalNfcLayout;

    /**
     * Stays -1 only until the constructor's invalidateAll() replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;


    /**
     * Seven slots: the root at index 0 and the six ids from sViewsWithIds.
     */
    public ModalNfcBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ModalNfcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange(), which handles no id. The arguments
        // follow the superclass's parameter order rather than slot order; for example, slot 6, the
        // bottom banner ImageView, is the second view passed.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (ImageView) bindings[6]
                , (ViewPager) bindings[3]
                , (RecyclerView) bindings[5]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[2]);
        this.modalNfcLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that the layout used to mark this view for mapping.
        this.modalNfcLayout.setTag(null);
        // Links this binding to root, so the binding can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit used. It marks a pending bind that executeBindings() just clears.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Never requests a rebind, since no local field is ever registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSharedViewModel(@Nullable SharedViewModel sharedViewModel) {
        // Stored without setting a dirty bit or scheduling a bind. executeBindings() reads nothing, so the views
        // do not change.
        this.sharedViewModel = sharedViewModel;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole bind, so hasPendingBindings() reports false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Its variables are set through the typed setters only.
        return false;
    }
}
