/*
 * Concrete binding for the notification badge. mapBindings fills a two-slot array whose slot 0 is
 * the FrameLayout root, used as the badge container, and whose slot 1 is the ImageView found by id
 * badge. A single dirty flag records only whether a rebind is pending. invalidateAll() sets it and
 * executeBindings() clears it, both under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * Binding for notification_badge_view with no variables. onFieldChange is always false, and executeBindings()
 * only clears the dirty flags.
 */
public class NotificationBadgeViewBinding extends NotificationBadgeBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps id badge to slot 1. The root takes slot 0, as the FrameLayout cast in the private
        // constructor shows.
        sparseIntArray.put(R.id.badge, 1);
    }

    public NotificationBadgeViewBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private NotificationBadgeViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The icon comes first in the base constructor's parameter list, so slot 1 is passed
        // before slot 0.
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (FrameLayout) bindings[0]);
        this.mDirtyFlags = -1;
        // badgeContainer is the root view here, so this clears the root's tag.
        this.badgeContainer.setTag(null);
        setRootTag(view);
        // Sets the flags to 1, so hasPendingBindings() reports pending work until executeBindings() runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
