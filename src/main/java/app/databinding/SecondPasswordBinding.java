/*
 * Abstract data binding for the second-password fragment layout. It holds that layout's views as
 * public final fields assigned once in the constructor, plus a protected view-model field. Both
 * inflate overloads end in ViewDataBinding.inflateInternal for R.layout.fragment_second_password;
 * the three-argument form always supplies a null component. Supplying the view model goes through
 * the abstract setViewModel, which the concrete binding implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.login.viewmodel.SecondPasswordViewModel;

public abstract class SecondPasswordBinding extends ViewDataBinding {

    public final ScrollView scrollView;
    public final ImageView headerImage;
    public final ProgressBar progressBar;
    public final AppCompatButton confirmButton;
    public final ImageView iconImage;
    public final LinearLayout contentLayout;
    public final TextView descriptionText;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordInputLayout;
    public final TextView noteText;
    public final TextView titleText;
    /**
     * Stays null until assigned; nothing in this class writes it.
     */
    protected SecondPasswordViewModel viewModel;

    protected SecondPasswordBinding(
        Object dataBindingComponent,
        View root,
        int localFragmentStatusId,
        ScrollView scrollView,
        ImageView headerImage,
        ProgressBar progressBar,
        AppCompatButton confirmButton,
        ImageView iconImage,
        LinearLayout contentLayout,
        TextView descriptionText,
        TextInputEditText passwordInput,
        TextInputLayout passwordInputLayout,
        TextView noteText,
        TextView titleText
    ) {
        // localFragmentStatusId is forwarded as ViewDataBinding's count of observed local fields.
        super(dataBindingComponent, root, localFragmentStatusId);
        this.scrollView = scrollView;
        this.headerImage = headerImage;
        this.progressBar = progressBar;
        this.confirmButton = confirmButton;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
        this.passwordInput = passwordInput;
        this.passwordInputLayout = passwordInputLayout;
        this.noteText = noteText;
        this.titleText = titleText;
    }

    public static SecondPasswordBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The default component is fetched, but null is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static SecondPasswordBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent,
        Object dataBindingComponent
    ) {
        // The generic type only fixes the declared return; the object returned is whatever binding
        // inflateInternal creates for this layout id.
        return ViewDataBinding.<SecondPasswordBinding>inflateInternal(
            inflater, R.layout.fragment_second_password, parent, attachToParent, dataBindingComponent
        );
    }

    /**
     * Declared without a body; the concrete binding for this layout provides it.
     */
    public abstract void setViewModel(SecondPasswordViewModel viewModel);
}
