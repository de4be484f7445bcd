/*
 * Connects the login method settings screen to its view model: it marks the image of the selected
 * login method as selected and turns taps on three layers into selectMethod calls. The selection
 * comes from a LiveData that the view model exposes. executeBindings() reads it, registers it as
 * local field 0 and updates the three image views, and a later change to that LiveData sets a
 * dirty bit that triggers another pass. setViewModel and invalidateAll set dirty bits and request
 * a rebind, and clicks reach onPositionClick through IndexedClickListener instances built with
 * indices 1 to 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import jp.co.valvilio.kc.rakutencardapp.android.BR;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.LoginMethodSettingsViewModel;
import ui.listeners.IndexedClickListener;
import app.login.LoginMethod;

/**
 * Implements IndexedClickListener.ClickCallback so that one onPositionClick method can serve the
 * listeners of all three layers, told apart by index.
 */
public class LoginMethodSettingsBinding extends FragmentLoginMethodSettingsBinding implements IndexedClickListener.ClickCallback {

    /**
     * Slots 7 to 16 are views found by id; slots 0 to 6, which this binding updates, are not in
     * this map.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginMethodSettingConstraintLayout, 7);
        sViewsWithIds.put(R.id.loginMethodSettingUseBiometricLoginTextView, 8);
        sViewsWithIds.put(R.id.loginMethodSettingUseAutoLoginSeparator, 9);
        sViewsWithIds.put(R.id.loginMethodSettingUseAutoLoginTextView, 10);
        sViewsWithIds.put(R.id.loginMethodSettingUseManualLoginSeparator, 11);
        sViewsWithIds.put(R.id.loginMethodSettingUseManualLoginTextView, 12);
        sViewsWithIds.put(R.id.loginMethodSettingLoginNoticeTextView, 13);
        sViewsWithIds.put(R.id.loginMethodSettingSkipSecondPwdConstraintLayout, 14);
        sViewsWithIds.put(R.id.loginMethodSettingSkipSecondPwdTextView, 15);
        sViewsWithIds.put(R.id.loginMethodSettingSkipSecondPwdSwitch, 16);
    }
    // bit 0 (0x1L): selected method, bit 1 (0x2L): view model, bit 2 (0x4L): click listeners
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each listener is created once in the constructor and reused across every binding pass.
     */
    private final View.OnClickListener manualLoginListener;

    private final View.OnClickListener autoLoginListener;

    private final View.OnClickListener biometricLoginListener;

    public LoginMethodSettingsBinding(DataBindingComponent androidDataBindingComponent, View view) {
        // 17 is the bindings array size, covering slots 0 to 16.
        this(androidDataBindingComponent, view, mapBindings(androidDataBindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private LoginMethodSettingsBinding(DataBindingComponent androidDataBindingComponent, View view, Object[] bindings) {
        // The 1 is the local field count. It matches the single LiveData that executeBindings() registers as
        // field 0.
        super(androidDataBindingComponent, view, 1
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[13]
                , (ScrollView) bindings[0]
                , (ConstraintLayout) bindings[14]
                , (Switch) bindings[16]
                , (TextView) bindings[15]
                , (ImageView) bindings[4]
                , (Layer) bindings[3]
                , (View) bindings[9]
                , (TextView) bindings[10]
                , (ImageView) bindings[2]
                , (Layer) bindings[1]
                , (TextView) bindings[8]
                , (ImageView) bindings[6]
                , (Layer) bindings[5]
                , (View) bindings[11]
                , (TextView) bindings[12]
        );
        // Slots 0 to 6 are the root scroll view and the three layers and image views this binding
        // touches; their tags are cleared once mapping is done.
        this.scrollView.setTag(null);
        this.loginMethodSettingsAutoLoginImageView.setTag(null);
        this.loginMethodSettingsAutoLoginLayer.setTag(null);
        this.loginMethodSettingsBiometricImageView.setTag(null);
        this.loginMethodSettingsBiometricLayer.setTag(null);
        this.loginMethodSettingsManualImageView.setTag(null);
        this.loginMethodSettingsManualLayer.setTag(null);
        // Links this binding to the root view so it can be looked up from that view.
        setRootTag(view);
        // listeners
        autoLoginListener = new IndexedClickListener(this, 2);
        manualLoginListener = new IndexedClickListener(this, 3);
        biometricLoginListener = new IndexedClickListener(this, 1);
        // The listener fields are final and assigned above, so this call must come after them; the
        // first pass sees bit 2 and attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set, but executeBindings() tests the selection against 0x7. A full pass
                // therefore still re-reads the selection and sets the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings() still has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(LoginMethodSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // A new view model only marks bit 1. The listeners are not reassigned, because they
            // read viewModel when the click happens.
            mDirtyFlags |= 0x2L;
        }
        // 7 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(7);
        // Schedules executeBindings(), where bit 1 makes the 0x7 test true and the selection is
        // re-read from the new model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selected-method LiveData registered in executeBindings(). No other local field
        // exists, so other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((LiveData<LoginMethod>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts: it marks bit 0 and returns true so the library
     * schedules a rebind; any other field id is ignored.
     */
    private boolean onChangeViewModelData(LiveData<LoginMethod> selectedMethodData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock, so a change that arrives during this pass
        // sets new bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<LoginMethod> selectedMethodLiveData = null;
        LoginMethod selectedMethod = null;
        LoginMethodSettingsViewModel viewModel = this.viewModel;
        boolean isBiometricLogin = false;
        boolean isAutoLogin = false;
        boolean isManualLogin = false;

        // Example: after setViewModel the flags are 0x2; 0x2 & 0x7 is nonzero, so the selection is
        // re-read, while 0x2 & 0x4 is zero and the listeners stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedMethod
                    selectedMethodLiveData = viewModel.getSelectedMethodValue();
                }
                // Registers the LiveData as local field 0 so its changes come back through
                // onFieldChange; this runs even when the LiveData is null.
                updateLiveDataRegistration(0, selectedMethodLiveData);

                if (selectedMethodLiveData != null) {
                    // read the current value of viewModel.selectedMethod
                    selectedMethod = selectedMethodLiveData.getValue();
                }

                // With no model or no value, selectedMethod stays null and all three flags are
                // false, so no image is selected; with AUTO_LOGIN only isAutoLogin is true.
                isAutoLogin = (selectedMethod) == (LoginMethod.AUTO_LOGIN);
                isManualLogin = (selectedMethod) == (LoginMethod.MANUAL_LOGIN);
                isBiometricLogin = (selectedMethod) == (LoginMethod.BIOMETRIC_LOGIN);
        }
        // Uses the same 0x7 test as above, so the images are updated whenever the selection was
        // re-read.
        if ((dirtyFlags & 0x7L) != 0) {
            this.loginMethodSettingsAutoLoginImageView.setSelected(isAutoLogin);
            this.loginMethodSettingsBiometricImageView.setSelected(isBiometricLogin);
            this.loginMethodSettingsManualImageView.setSelected(isManualLogin);
        }
        // Listeners are set only when bit 2 is dirty, and only invalidateAll() sets that bit.
        if ((dirtyFlags & 0x4L) != 0) {
            this.loginMethodSettingsAutoLoginLayer.setOnClickListener(autoLoginListener);
            this.loginMethodSettingsBiometricLayer.setOnClickListener(biometricLoginListener);
            this.loginMethodSettingsManualLayer.setOnClickListener(manualLoginListener);
        }
    }
    @Override
    public final void onPositionClick(int position, View view) {
        // localize variables for thread safety
        boolean hasViewModel = false;
        LoginMethodSettingsViewModel viewModel = this.viewModel;

        // Example: a tap on the auto login layer arrives as position 2 and calls
        // selectMethod(AUTO_LOGIN); a position other than 1 to 3, or a null model, does nothing.
        switch(position) {
            case 1: {
                hasViewModel = (viewModel) != (null);
                if (hasViewModel) {
                    viewModel.selectMethod(LoginMethod.BIOMETRIC_LOGIN);
                }
                break;
            }
            case 2: {
                hasViewModel = (viewModel) != (null);
                if (hasViewModel) {
                    viewModel.selectMethod(LoginMethod.AUTO_LOGIN);
                }
                break;
            }
            case 3: {
                hasViewModel = (viewModel) != (null);
                if (hasViewModel) {
                    viewModel.selectMethod(LoginMethod.MANUAL_LOGIN);
                }
                break;
            }
        }
    }

    /**
     * Returns true only for id 7, telling the caller the variable was accepted; the cast throws
     * ClassCastException if another type is passed under that id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each typed setter reports through notifyPropertyChanged.
        if (variableId == 7) {
            setViewModel((LoginMethodSettingsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
