/*
 * Concrete data binding for a security modal that binds no expressions. It registers no observable
 * fields, onFieldChange never reports a change, and executeBindings only clears dirtyFlags. The
 * constructor maps seven view slots, passes slots 1 to 6 to the parent and keeps the root
 * NestedScrollView from slot 0 in its own field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;

public class ModalSecurityBinding extends HomeSecurityOptionServicesModalBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 1 to 6. Slot 0 has no entry and is found through its binding tag, which the
     * constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.modal_security_icon, 2);
        sViewsWithIds.put(R.id.modal_security_title, 3);
        sViewsWithIds.put(R.id.modal_detail_url, 4);
        sViewsWithIds.put(R.id.modal_security_pager, 5);
        sViewsWithIds.put(R.id.pager_indicator, 6);
    }
    private final androidx.core.widget.NestedScrollView scrollView;

    public ModalSecurityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ModalSecurityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, in line with onFieldChange, which handles none.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is this binding's full-invalidate bit; until executeBindings runs,
            // hasPendingBindings reports true.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Both setters store the value without setting a dirty bit or requesting a rebind, and
     * executeBindings reads neither variable.
     */
    @Override
    public void setSelectedIndex(Integer SelectedIndex) {
        this.mSelectedIndex = SelectedIndex;
    }
    @Override
    public void setSharedViewModel(SharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, and it makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Its variables are set through the typed setters only.
        return false;
    }
}
