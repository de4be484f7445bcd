/*
 * Binds the notification header layout to the toolbar header binding's view fields, with no bound
 * expressions or variables. The constructor maps the layout's views into an array, hands the slots
 * to the superclass, tags the root with this binding and invalidates. executeBindings then only
 * clears the dirty flag, since there is nothing to update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public class HeaderNotificationBinding extends CardHeaderToolbarBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root, so the ids here
     * use slots 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 1);
        sViewsWithIds.put(R.id.header_quick_access_icon, 2);
        sViewsWithIds.put(R.id.notification_lottie, 3);
        sViewsWithIds.put(R.id.message_count_container, 4);
        sViewsWithIds.put(R.id.message_count_background, 5);
        sViewsWithIds.put(R.id.message_count, 6);
        sViewsWithIds.put(R.id.spacer, 7);
        sViewsWithIds.put(R.id.large_spacer, 8);
        sViewsWithIds.put(R.id.small_spacer, 9);
    }
    /**
     * Starts with all bits set; the invalidateAll() call in the constructor narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * No included layouts, so mapBindings resolves only the views of this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private final ConstraintLayout rootLayout;

    public HeaderNotificationBinding(DataBindingComponent androidDataBindingComponent, View view) {
        // 10 is the size of the bindings array: the root in slot 0 plus the nine ids mapped above.
        this(androidDataBindingComponent, view, mapBindings(androidDataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private HeaderNotificationBinding(DataBindingComponent androidDataBindingComponent, View view, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange always returns false.
        super(androidDataBindingComponent, view, 0
                , (ImageView) bindings[2]
                , (Space) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[6]
                , (ImageView) bindings[5]
                , (FrameLayout) bindings[4]
                , (LottieAnimationView) bindings[3]
                , (Space) bindings[9]
                , (FrameLayout) bindings[7]
                );
        // The root is slot 0; its tag is cleared after mapping, and setRootTag stores this binding
        // on the root view so it can be found from that view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used. Setting it makes hasPendingBindings() report pending work until executeBindings()
                // clears it.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings(), which clears the flag again.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // this layout has no bound expressions, so only the dirty flags are cleared
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
