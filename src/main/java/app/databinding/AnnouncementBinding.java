/*
 * Data-binding implementation for an announcement dialog layout that declares no variables and no
 * expressions. The constructor maps views from the inflated hierarchy into the superclass fields,
 * attaches the binding to the root and calls invalidateAll. invalidateAll sets one dirty bit and
 * requests a rebind, and executeBindings only clears that bit. mDirtyFlags is guarded by the
 * instance lock in invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public class AnnouncementBinding extends AnnouncementDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.content_area, 1);
    sViewsWithIds.put(R.id.announcement_title, 2);
    sViewsWithIds.put(R.id.announcement_imageview, 3);
    sViewsWithIds.put(R.id.announcement_body_margin_top, 4);
    sViewsWithIds.put(R.id.announcement_body, 5);
    sViewsWithIds.put(R.id.announcement_body_text, 6);
    sViewsWithIds.put(R.id.announcement_body_margin_bottom, 7);
    sViewsWithIds.put(R.id.announcement_link_button, 8);
    sViewsWithIds.put(R.id.announcement_close_button, 9);
    sViewsWithIds.put(R.id.announcement_checkbox, 10);
    sViewsWithIds.put(R.id.announcement_checkbox_image, 11);
    sViewsWithIds.put(R.id.announcement_checkbox_text, 12);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1 sets every bit, so hasPendingBindings reports true from construction until the first
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public AnnouncementBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // sIncludes is null, so no included layouts are resolved; only the root and the twelve
    // ID-mapped views fill the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private AnnouncementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0, so no observables are registered. Arguments follow the
    // superclass order, not the slot order: slot 5, the body ScrollView, is passed first and slot
    // 1 last.
    super(bindingComponent, root, 0
        , (ScrollView) bindings[5]
        , (Space) bindings[7]
        , (Space) bindings[4]
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[10]
        , (AppCompatCheckBox) bindings[11]
        , (TextView) bindings[12]
        , (AppCompatButton) bindings[9]
        , (ImageView) bindings[3]
        , (AppCompatButton) bindings[8]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to locate the root before setRootTag attaches this binding
    // to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit suffices because there are no variables. requestRebind() is called after the lock is released.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work until executeBindings() clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, every change falls through and returns false, so no rebind is
    // scheduled.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
      // Nothing to apply; clearing the flags is what makes hasPendingBindings return false
      // afterwards.
      synchronized (this) {
          mDirtyFlags = 0x0L;
      }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
