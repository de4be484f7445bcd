/*
 * Declares the typed view fields of the developer tools modal: proxy switches for API and images,
 * server and port input fields with labels, a title with divider, a close view and a
 * save-and-restart button. The fields are final and are set once by the protected constructor,
 * which a concrete subclass calls with the views it mapped. The static inflate methods go through
 * ViewDataBinding.inflateInternal for dev_tools_modal and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class DevToolsModalBaseBinding extends ViewDataBinding {
    public final SwitchCompat apiProxyEnable;
    public final View closeButton;
    public final SwitchCompat imageProxyEnable;
    public final TextInputLayout portInputArea;
    public final TextInputEditText portValueTextfield;
    public final TextView portLabel;
    public final TextInputLayout serverInputArea;
    public final TextInputEditText serverValueTextfield;
    public final TextView serverLabel;
    public final View titleDivider;
    public final AppCompatButton saveAndRestartButton;
    public final TextView modalTitle;

    /**
     * Parameter order differs from field order. Each argument is stored in the field its
     * assignment names, so a subclass must pass its views in exactly this parameter order.
     */
    protected DevToolsModalBaseBinding(Object obj, View view, int i, SwitchCompat switchCompat, View view2, SwitchCompat switchCompat2, TextView textView, TextInputLayout textInputLayout, TextView textView2, TextInputEditText textInputEditText, AppCompatButton appCompatButton, TextInputLayout textInputLayout2, TextView textView3, TextInputEditText textInputEditText2, View view3) {
        super(obj, view, i);
        this.apiProxyEnable = switchCompat;
        this.closeButton = view2;
        this.imageProxyEnable = switchCompat2;
        this.modalTitle = textView;
        this.portInputArea = textInputLayout;
        this.portLabel = textView2;
        this.portValueTextfield = textInputEditText;
        this.saveAndRestartButton = appCompatButton;
        this.serverInputArea = textInputLayout2;
        this.serverLabel = textView3;
        this.serverValueTextfield = textInputEditText2;
        this.titleDivider = view3;
    }

    public static DevToolsModalBaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The return value is not used, and inflation then runs with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, null);
    }

    public static DevToolsModalBaseBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // attachToParent is forwarded to the inflater, so the inflated root is added to viewGroup
        // when it is true.
        return (DevToolsModalBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dev_tools_modal, viewGroup, attachToParent, obj);
    }
}
