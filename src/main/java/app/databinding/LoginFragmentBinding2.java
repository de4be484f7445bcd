/*
 * Binds a login view model to the login screen. Three LiveData values drive the login button's
 * enabled state and the user id and password fields, and edits in those two fields flow back into
 * the view model. setViewModel, invalidateAll and the onChange methods record changes as bits in
 * dirtyFlags. requestRebind later runs executeBindings, which takes and clears the bits under the
 * object's lock and re-reads only the values whose bits were set. Each text edit goes two ways: an
 * inverse listener copies the text into the matching MutableLiveData, and an IndexedTextWatcher
 * asks the view model to recompute whether login is allowed.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.valvilio.kc.rakutencardapp.android.BR;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.login.viewmodel.LoginViewModel;

import ui.listeners.IndexedTextWatcher;

/**
 * Implements IndexedTextWatcher.TextChangeCallback so both edit fields report text changes through
 * onPositionTextChanged, told apart by index.
 */
public class LoginFragmentBinding2 extends LoginFragmentBinding implements IndexedTextWatcher.TextChangeCallback {

    /**
     * There are no included layouts, so mapBindings finds only plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 4 to 33 of the bindings array. Slots 0 to 3 are left for the views
     * the layout marks with binding tags, which mapBindings finds by tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.rakuten_logo, 5);
        sViewsWithIds.put(R.id.loginScreenWarningLayout, 6);
        sViewsWithIds.put(R.id.loginScreenWarningImageView, 7);
        sViewsWithIds.put(R.id.loginScreenWarningTextView, 8);
        sViewsWithIds.put(R.id.userIdText, 9);
        sViewsWithIds.put(R.id.userIdInputArea, 10);
        sViewsWithIds.put(R.id.passwordText, 11);
        sViewsWithIds.put(R.id.passwordInputArea, 12);
        sViewsWithIds.put(R.id.loginMethodSelection, 13);
        sViewsWithIds.put(R.id.loginSettingLabel, 14);
        sViewsWithIds.put(R.id.loginScreenSelectedLoginMethodTextView, 15);
        sViewsWithIds.put(R.id.loginScreenChangeMethodTextView, 16);
        sViewsWithIds.put(R.id.privacyPolicyLayout, 17);
        sViewsWithIds.put(R.id.loginScreenRakutenPrivacyPolicyProgress, 18);
        sViewsWithIds.put(R.id.rakutenPrivacyPolicyCell, 19);
        sViewsWithIds.put(R.id.loginScreenLinkRakutenSpecialContract, 20);
        sViewsWithIds.put(R.id.loginScreenTextRakutenPrivacyPolicyAndTextview, 21);
        sViewsWithIds.put(R.id.loginScreenTextPrivacyPolicyLink, 22);
        sViewsWithIds.put(R.id.loginScreenTextPrivacyPolicyVersionFormat, 23);
        sViewsWithIds.put(R.id.loginScreenForgetUserdataLayout, 24);
        sViewsWithIds.put(R.id.loginScreenForgetUserdataView, 25);
        sViewsWithIds.put(R.id.loginScreenUnloginForgetUserdataArrow, 26);
        sViewsWithIds.put(R.id.loginScreenStatusConfirmationLayout, 27);
        sViewsWithIds.put(R.id.loginScreenStatusConfirmationView, 28);
        sViewsWithIds.put(R.id.loginScreenStatusConfirmationArrow, 29);
        sViewsWithIds.put(R.id.loginScreenNewCardRequestLayout, 30);
        sViewsWithIds.put(R.id.loginScreenNewCardRequestView, 31);
        sViewsWithIds.put(R.id.loginScreenNewCardRequestArrow, 32);
        sViewsWithIds.put(R.id.loginLoading, 33);
    }

    public LoginFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // 34 is the slot count, one more than the highest slot used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private LoginFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0 to 2 used with
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.ProgressBar) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // The tagged views have been found, so their binding tags are cleared. setRootTag then
        // links the root view to this binding.
        this.loginScrollView.setTag(null);
        this.loginScreenLoginButton.setTag(null);
        this.loginScreenUserIdEditText.setTag(null);
        this.passwordEditText.setTag(null);
        setRootTag(root);
        // Index 2 goes with the user id field and index 1 with the password field, as the
        // setTextWatcher calls in executeBindings show. Both end in updateLoginEnabled.
        this.mCallback2 = new ui.listeners.IndexedTextWatcher(this, 2);
        this.mCallback1 = new ui.listeners.IndexedTextWatcher(this, 1);
        // This runs after the watchers and callbacks exist, because the pass it schedules attaches
        // them to the fields.
        invalidateAll();
    }

    /**
     * Replaces all pending flags with 0x10 rather than OR-ing it in. 0x10 alone suffices: each
     * mask test in executeBindings includes it, so all three LiveData are re-read and the watchers reattached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x10L;
        }
        // requestRebind only schedules the pass; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked; there are no included bindings to ask.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 is login enabled, 1 is
        // password and 2 is user id. Returning true tells the base class to schedule a rebind;
        // unknown ids return false and change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginEnabled((LiveData) object, fieldId);
            case 1 :
                return onChangePassword((LiveData) object, fieldId);
            case 2 :
                return onChangeUserId((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginEnabled(LiveData ViewModelLoginEnabledLiveData, int fieldId) {
        // LiveData changes arrive with fieldId BR._all, and only then is the bit set. For example,
        // a new login enabled value sets 0x1, which passes only the 0x19 mask, so the next pass
        // updates just the button.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(LiveData ViewModelPasswordLiveData, int fieldId) {
        // Bit 0x2 passes only the 0x1a mask, so a password change rewrites just the password
        // field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserId(LiveData ViewModelUserIdLiveData, int fieldId) {
        // Bit 0x4 passes only the 0x1c mask, so a user id change rewrites just the user id field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // The field is written outside the lock; executeBindings reads it again at the start of
        // each pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of all three masks 0x19, 0x1a and 0x1c. A new view model therefore makes
            // the next pass fetch and re-register all three LiveData, replacing the observers on
            // the old ones.
            dirtyFlags |= 0x8L;
        }
        // 7 is the variable id that setVariable accepts for the view model.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void onPositionTextChanged(int position, Editable text) {
        // Position 1 is the password field and 2 is the user id field. Both lead to the same call,
        // and with no view model set the change is ignored.
        switch(position) {
        case 1: {
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.updateLoginEnabled();
            }
            break;
        }
        case 2: {
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.updateLoginEnabled();
            }
            break;
        }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that lands during this pass
        // then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidxLifecycleLiveDataJavaLangStringViewModelPasswordLiveDataGetValue = null;
        java.lang.String androidxLifecycleLiveDataJavaLangStringViewModelUserIdLiveDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleLiveDataJavaLangBooleanViewModelLoginEnabledLiveDataGetValue = false;
        LiveData viewModelPasswordLiveData = null;
        // The view model is read once, so every LiveData in this pass comes from the same
        // instance.
        LoginViewModel viewModel = mViewModel;
        LiveData viewModelUserIdLiveData = null;
        java.lang.String viewModelPasswordLiveDataGetValue = null;
        LiveData viewModelLoginEnabledLiveData = null;
        java.lang.String viewModelUserIdLiveDataGetValue = null;
        java.lang.Boolean androidxLifecycleLiveDataJavaLangBooleanViewModelLoginEnabledLiveDataGetValue = null;

        // 0x1f covers all five bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // read viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // Each mask pairs one LiveData bit with the view model bit 0x8 and the initial bit
            // 0x10: 0x19 is 0x1 plus 0x8 plus 0x10. A plain password or user id change therefore
            // skips this block.
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelJavaLangObjectNull) {
                        // read viewModel.getLoginEnabledLiveData()
                        viewModelLoginEnabledLiveData = viewModel.getLoginEnabledLiveData();
                }
                // This runs even when the view model is null, because registering null removes the
                // observer on any earlier LiveData in slot 0.
                updateLiveDataRegistration(0, viewModelLoginEnabledLiveData);


                if((viewModelLoginEnabledLiveData) != (null)) {
                        androidxLifecycleLiveDataJavaLangBooleanViewModelLoginEnabledLiveDataGetValue = (java.lang.Boolean) viewModelLoginEnabledLiveData.getValue();
                }
                // safeUnbox turns a null Boolean into false, so the button is disabled when there
                // is no view model, no LiveData or no value yet.
                androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleLiveDataJavaLangBooleanViewModelLoginEnabledLiveDataGetValue = ViewDataBinding.safeUnbox(androidxLifecycleLiveDataJavaLangBooleanViewModelLoginEnabledLiveDataGetValue);
            }
            if((dirtyFlags & 0x1aL) != 0) {



                if(viewModelJavaLangObjectNull) {
                        // read viewModel.getPasswordLiveData()
                        viewModelPasswordLiveData = viewModel.getPasswordLiveData();
                }
                // The same registration rule as slot 0 applies here, for the password LiveData in
                // slot 1.
                updateLiveDataRegistration(1, viewModelPasswordLiveData);


                if((viewModelPasswordLiveData) != (null)) {
                        viewModelPasswordLiveDataGetValue = (java.lang.String) viewModelPasswordLiveData.getValue();
                }
                androidxLifecycleLiveDataJavaLangStringViewModelPasswordLiveDataGetValue = viewModelPasswordLiveDataGetValue;
            }
            if((dirtyFlags & 0x1cL) != 0) {



                if(viewModelJavaLangObjectNull) {
                        // read viewModel.getUserIdLiveData()
                        viewModelUserIdLiveData = viewModel.getUserIdLiveData();
                }
                // The same rule applies to the user id LiveData in slot 2.
                updateLiveDataRegistration(2, viewModelUserIdLiveData);


                if((viewModelUserIdLiveData) != (null)) {
                        viewModelUserIdLiveDataGetValue = (java.lang.String) viewModelUserIdLiveData.getValue();
                }
                androidxLifecycleLiveDataJavaLangStringViewModelUserIdLiveDataGetValue = viewModelUserIdLiveDataGetValue;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.loginScreenLoginButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleLiveDataJavaLangBooleanViewModelLoginEnabledLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged. A
            // value that userIdTextWatcher has just written back is therefore not set again, and
            // the edit does not loop.
            TextViewBindingAdapter.setText(this.loginScreenUserIdEditText, androidxLifecycleLiveDataJavaLangStringViewModelUserIdLiveDataGetValue);
        }
        // Watchers are attached only while flag 0x10 is set, i.e. on passes started by invalidateAll, not on
        // each value change.
        if ((dirtyFlags & 0x10L) != 0) {

            // The library calls the inverse listener from onTextChanged and the indexed callback
            // from afterTextChanged. The LiveData therefore already holds the new text when
            // updateLoginEnabled runs.
            TextViewBindingAdapter.setTextWatcher(this.loginScreenUserIdEditText, null, null, mCallback2, userIdTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, mCallback1, passwordTextWatcher);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.passwordEditText, androidxLifecycleLiveDataJavaLangStringViewModelPasswordLiveDataGetValue);
        }
    }
    /**
     * Final and set in the constructor, before invalidateAll schedules the pass that attaches
     * them.
     */
    private final TextViewBindingAdapter.AfterTextChanged mCallback2;
    private final TextViewBindingAdapter.AfterTextChanged mCallback1;
    // Writes the user id field's text back to the view model.
    private InverseBindingListener userIdTextWatcher = (new InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String loginScreenUserIdEditTextGetTextString = null;
                com.google.android.material.textfield.TextInputEditText loginScreenUserIdEditText = loginScreenUserIdEditText = LoginFragmentBinding2.this.loginScreenUserIdEditText;
                LoginViewModel viewModel = mViewModel;
                MutableLiveData viewModelUserIdLiveData = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                loginScreenUserIdEditTextGetTextString = TextViewBindingAdapter.getTextString(loginScreenUserIdEditText);
                // The text is dropped when there is no view model or its user id LiveData is null.
                // setValue runs on the thread that delivers the text change, which for a view is
                // the main thread that LiveData.setValue needs.
                if(viewModelJavaLangObjectNull) {




                    // read viewModel.getUserIdLiveData()
                    viewModelUserIdLiveData = viewModel.getUserIdLiveData();

                    boolean viewModelUserIdLiveDataJavaLangObjectNull = (viewModelUserIdLiveData) != (null);
                    if(viewModelUserIdLiveDataJavaLangObjectNull) {


                        viewModelUserIdLiveData.setValue(((java.lang.String) (loginScreenUserIdEditTextGetTextString)));
                    }
                }
            }
        });
    // Writes the password field's text back to the view model.
    private InverseBindingListener passwordTextWatcher = (new InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String passwordEditTextGetTextString = null;
                com.google.android.material.textfield.TextInputEditText passwordEditText = passwordEditText = LoginFragmentBinding2.this.passwordEditText;
                LoginViewModel viewModel = mViewModel;
                // viewModel.passwordLiveData != null
                boolean viewModelPasswordLiveDataJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                MutableLiveData viewModelPasswordLiveData = null;

                passwordEditTextGetTextString = TextViewBindingAdapter.getTextString(passwordEditText);
                // Uses the same null handling as the user id listener, applied to the password
                // LiveData.
                if(viewModelJavaLangObjectNull) {




                    // read viewModel.getPasswordLiveData()
                    viewModelPasswordLiveData = viewModel.getPasswordLiveData();

                    viewModelPasswordLiveDataJavaLangObjectNull = (viewModelPasswordLiveData) != (null);
                    if(viewModelPasswordLiveDataJavaLangObjectNull) {


                        viewModelPasswordLiveData.setValue(((java.lang.String) (passwordEditTextGetTextString)));
                    }
                }
            }
        });
    // dirty flag
    private  long dirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loginEnabledLiveData
        flag 1 (0x2L): viewModel.passwordLiveData
        flag 2 (0x4L): viewModel.userIdLiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial binding
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each typed setter reports through notifyPropertyChanged.
        if (variableId == 7) {
            // A value of another type throws ClassCastException here; null is accepted and clears
            // the view model.
            setViewModel((LoginViewModel) variable);
        } else {
            // false tells the caller that this binding has no variable with that id.
            return false;
        }
        return true;
    }
}
