/*
 * Data-binding class for an app-info settings layout that has no bound variables or expressions.
 * The static table assigns each view with an id a slot, and mapBindings fills an 18-slot array
 * from the inflated tree. The constructor then hands those slots to the superclass as typed views.
 * Dirty flags track whether a rebind is pending, but executeBindings has nothing to apply and only
 * clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public class SettingsAppInfoBinding extends FragmentAppInfoBinding {

  /**
   * Null because this layout maps no included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is left for the root ScrollView,
   * so the ids take slots 1 through 17.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appInfoConstraintLayout, 1);
    sViewsWithIds.put(R.id.appInfoAgreementHelperLayer, 2);
    sViewsWithIds.put(R.id.appInfoAgreementTextView, 3);
    sViewsWithIds.put(R.id.appInfoAgreementAccessoryIcon, 4);
    sViewsWithIds.put(R.id.appInfoPrivacyPolicySeparator, 5);
    sViewsWithIds.put(R.id.appInfoPrivacyPolicyHelperLayer, 6);
    sViewsWithIds.put(R.id.appInfoPrivacyPolicTextView, 7);
    sViewsWithIds.put(R.id.appInfoPrivacyPolicAccessoryIcon, 8);
    sViewsWithIds.put(R.id.appInfoDeviceInfoSeparator, 9);
    sViewsWithIds.put(R.id.appInfoDeviceInfoHelperLayer, 10);
    sViewsWithIds.put(R.id.appInfoDeviceInfoTextView, 11);
    sViewsWithIds.put(R.id.appInfoDeviceInfoAccessoryIcon, 12);
    sViewsWithIds.put(R.id.appInfoLicenseSeparator, 13);
    sViewsWithIds.put(R.id.appInfoLicenseHelperLayer, 14);
    sViewsWithIds.put(R.id.appInfoLicenseTextView, 15);
    sViewsWithIds.put(R.id.settingApplicationInformationAccessoryIcon, 16);
    sViewsWithIds.put(R.id.devToolsButton, 17);
  }

  public SettingsAppInfoBinding(DataBindingComponent bindingComponent, View root) {
    // 18 is the 17 views with ids plus the root in slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private SettingsAppInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast in the superclass's parameter order, not in slot order; for example, the
    // agreement accessory icon comes first from slot 4, and the root ScrollView comes last from
    // slot 0.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (Layer) bindings[2]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[12]
        , (Layer) bindings[10]
        , (View) bindings[9]
        , (TextView) bindings[11]
        , (Layer) bindings[14]
        , (View) bindings[13]
        , (TextView) bindings[15]
        , (ImageView) bindings[8]
        , (TextView) bindings[7]
        , (Layer) bindings[6]
        , (View) bindings[5]
        , (Button) bindings[17]
        , (ImageView) bindings[16]
        , (ScrollView) bindings[0]
        );
    scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // Sets one flag bit and then schedules a rebind, which ends in executeBindings resetting
        // the flags to zero.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
