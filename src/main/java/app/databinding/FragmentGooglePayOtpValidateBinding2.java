/*
 * Implements the OTP validation screen's data binding: it maps the inflated views, keeps a bit
 * mask of which inputs changed, and pushes view model LiveData into the views when the framework
 * calls executeBindings. The OTP field is bound both ways: LiveData values go in through setText
 * and user edits come back through otpInputCallback, while a separate after-text-changed watcher
 * asks the view model to recompute the button state. setViewModel, LiveData change events and
 * invalidateAll only set bits and request a rebind; executeBindings reads and clears the mask
 * under the lock and updates just the parts whose bits are set.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayOtpValidateViewModel;
import ui.listeners.IndexedTextWatcher;

public class FragmentGooglePayOtpValidateBinding2 extends FragmentGooglePayOtpValidateBinding implements IndexedTextWatcher.TextChangeCallback {

    // 自動生成処理用
    // 1. インクルードレイアウト設定
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // 2. ID管理用SparseIntArray
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // 以下のIDをビューにバインド
        sViewsWithIds.put(R.id.google_pay_otp_sent_message, 3);
        // Indices 3 to 10 name views found by ID; slots 0 to 2 are absent here because mapBindings
        // fills them from the views' binding tags.
        sViewsWithIds.put(R.id.google_pay_otp_sent_supplement, 4);
        sViewsWithIds.put(R.id.google_pay_otp_image, 5);
        sViewsWithIds.put(R.id.google_pay_validate_otp_area, 6);
        sViewsWithIds.put(R.id.google_pay_otp_resend_button, 7);
        sViewsWithIds.put(R.id.google_pay_link_area, 8);
        sViewsWithIds.put(R.id.google_pay_link_text, 9);
        sViewsWithIds.put(R.id.google_pay_link_arrow_icon, 10);
    }

    // 3. 自動生成ビュー/ViewBindings
    public FragmentGooglePayOtpValidateBinding2(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Eleven slots cover indices 0 to 10; the private constructor casts each slot to its view
        // type, so a layout change that alters a view's class fails there with ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    // 4. 内部保持用
    private FragmentGooglePayOtpValidateBinding2(
            DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The 2 is the number of LiveData observation slots, matching local field ids 0 and 1 used
        // by onFieldChange and updateLiveDataRegistration.
        super(
                bindingComponent,                              // 1. DataBindingComponent
                root,                                        // 2. ルートView
                2,                                           // 3. フィールド数
                (TextInputEditText) bindings[1],         // 4. ワンタイムパスワードTextBox
                (LinearLayout) bindings[8],              // 5. リンク領域
                (ImageView) bindings[10],                       // 6. リンク矢印アイコン
                (TextView) bindings[9],                  // 7. リンクテキスト
                (ImageView) bindings[5],    // 8. ワンタイムパスワード画像
                (AppCompatButton) bindings[7],         // 9. ワンタイムパスワード再送信ボタン
                (TextView) bindings[3],               // 10. ワンタイムパスワード送信メッセージ
                (TextView) bindings[4],          // 11. ワンタイムパスワード送信補足
                (AppCompatButton) bindings[2],       // 12. 有効状態を切り替えるボタン
                (TextInputLayout) bindings[6], // 13. ワンタイムパスワード入力領域
                (ScrollView) bindings[0]       // 14. ルートScrollView
        );
        // Clears the binding tags mapBindings used to find the tagged views, so they do not stay
        // on the views.
        this.otpInput.setTag(null);
        this.cancelButton.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);

        // Runs after the field initializers, so dirtyFlags already holds -1 and otpInputCallback
        // exists; the watcher gets this object as its callback and the fixed position 1.
        this.resendClickListener = new IndexedTextWatcher(this, 1);
        // invalidateAll overwrites the -1 with 0x8, which passes every mask in executeBindings, so
        // the first pass reads both LiveData values, sets the text, installs the watcher and sets
        // the button state.
        invalidateAll();
    }

    // 5. OTP入力の逆方向バインディング
    private InverseBindingListener otpInputCallback = new InverseBindingListener() {
        // Runs when the field reports an edit through the listener installed in executeBindings;
        // it copies the text into the view model's OTP LiveData and does nothing if the view model
        // or that LiveData is null. The write triggers a rebind that sets the same text back, and
        // the loop ends because TextViewBindingAdapter.setText skips unchanged text.
        @Override
        public void onChange() {
            // OTP入力値を取得
            String dataOtpInput = TextViewBindingAdapter.getTextString(otpInput);
            GooglePayOtpValidateViewModel viewModel = FragmentGooglePayOtpValidateBinding2.this.viewModel;
            boolean viewModelOtpOtp= false;
            if (viewModel != null) {
                MutableLiveData<String> viewModelOtp = viewModel.getOtp();
                if (viewModelOtp != null) { viewModelOtpOtp = true; }
                if (viewModelOtpOtp) { viewModelOtp.setValue(dataOtpInput); }
            }

        }
    };

    // 6. 変更検知用フラグ
    private long dirtyFlags = -1;

    // 7. テキスト変更後リスナー
    private final TextViewBindingAdapter.AfterTextChanged resendClickListener;

    // 8. 未反映の変更があるか
    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial 0x8, means executeBindings still has work; the lock
        // is the one every writer of dirtyFlags takes.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 9. フィールド変更時
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the button-enabled LiveData and 1 the OTP LiveData, as registered in
        // executeBindings; returning true makes the base class schedule a rebind, false ignores
        // the event.
        switch (localFieldId) {
            case 0:
                return onEnabledFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onMessageChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    // 10. 全体を再バインド
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x8 alone already selects every update.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // 11. ボタン有効状態の変更
    private boolean onEnabledFlagChanged(MutableLiveData<Boolean> viewModelButtonEnabled, int fieldId) {
        // LiveData observers report field id 0 for any value change, so only that id sets bit 0x1.
        if (fieldId != 0) { return false; }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    // 12. OTPの変更
    private boolean onMessageChanged(MutableLiveData<String> viewModelOtp, int fieldId) {
        // Same rule for bit 0x2, which makes the next pass re-read the OTP and rewrite the text
        // field.
        if (fieldId != 0) { return false; }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    // 13. ViewModelセット
    @Override
    public void setViewModel(@Nullable GooglePayOtpValidateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 selects both the 0xd and 0xe branches, so a new view model re-reads and
            // re-registers both LiveData objects; a null model clears both registrations, empties
            // the text and disables the button.
            dirtyFlags |= 0x4L;
        }
        // Property id 7 is the same id setVariable routes here.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    // 14. テキスト変更
    @Override
    public final void onPositionTextChanged(int position, Editable editable) {
        // position and editable are ignored; any text change just asks the view model, when one is
        // set, to recompute its button state.
        GooglePayOtpValidateViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.updateButtonState();
        }
    }

    // 15. 再描画
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String viewModelGetOtp = null;
        LiveData<Boolean> liveDataButtonEnabled;
        boolean viewModelButtonEnabled = false;
        LiveData<String> liveDataOtp;

        synchronized(this) {
            // Snapshot and reset under the lock, so a change flagged while bindings run sets a
            // fresh bit and gets its own pass instead of being lost.
            dirtyFlags= this.dirtyFlags;
            this.dirtyFlags= 0;
        }
        GooglePayOtpValidateViewModel viewModel = this.viewModel;

        // 値取得
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                liveDataButtonEnabled = viewModel != null ? viewModel.getButtonEnabled() : null;
                // Re-registering each pass moves the observer to the current model's LiveData;
                // passing null drops the old observer.
                updateLiveDataRegistration(0, liveDataButtonEnabled);
                // safeUnbox turns a missing value into false, so the button stays disabled until
                // the LiveData holds true.
                viewModelButtonEnabled = ViewDataBinding.safeUnbox(liveDataButtonEnabled != null ? liveDataButtonEnabled.getValue() : null);
            }

            if ((dirtyFlags & 0xeL) != 0) {
                liveDataOtp = viewModel != null ? viewModel.getOtp() : null;
                updateLiveDataRegistration(1, liveDataOtp);
                viewModelGetOtp = liveDataOtp != null ? liveDataOtp.getValue() : null;
            }
        }

        // OTPInput設定
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.otpInput, viewModelGetOtp);
        }

        // setTextWatcher設定
        if ((dirtyFlags & 0x8L) != 0) {
            // Only under 0x8, so the watcher and inverse listener are installed once per
            // invalidateAll, not on each text update.
            TextViewBindingAdapter.setTextWatcher(this.otpInput, null, null, this.resendClickListener, this.otpInputCallback);
        }

        // ボタン Enabled設定
        if ((dirtyFlags & 0xdL) != 0) {
            this.cancelButton.setEnabled(viewModelButtonEnabled);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each typed setter reports through notifyPropertyChanged.
        if (variableId == 7) {
            setViewModel((GooglePayOtpValidateViewModel) variable);
        } else {
            // Any other id tells the caller this binding has no such variable.
            return false;
        }
        return true;
    }
}
