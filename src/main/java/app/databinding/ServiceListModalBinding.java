/*
 * Concrete binding for a modal layout whose close button, title, divider and list carry no binding
 * expressions. It maps those four views by id into slots 1 to 4 and the root into slot 0, then
 * passes them to HomeCardServicesModalBinding. It keeps a single dirty bit only to satisfy the
 * rebind cycle, since executeBindings has nothing to write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public class ServiceListModalBinding extends HomeCardServicesModalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.modal_title, 2);
        sViewsWithIds.put(R.id.title_divider, 3);
        sViewsWithIds.put(R.id.service_list, 4);
    }

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    public ServiceListModalBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: index 0 for the root layout plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ServiceListModalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, because the layout registers no LiveData or other observables.
        super(
            bindingComponent,
            root,
            0,
            (View) bindings[1],
            (TextView) bindings[2],
            (RecyclerView) bindings[4],
            (View) bindings[3]
        );
        this.mDirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag was needed only to find it during mapBindings, so it is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Bit 1 is the only flag; it keeps hasPendingBindings true until the next pass clears
            // it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because with no variables or observed fields there are no
            // views to update.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
