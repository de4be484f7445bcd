/*
 * Declares the typed view fields of the data binding for the logout error modal, plus static
 * inflate entry points that inflate that layout through ViewDataBinding.inflateInternal and cast
 * the result to this type. The class is abstract, so any instance comes from a subclass that
 * implements the binding passes; this class only stores the views its constructor receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class MenuLogoutErrorModalBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView errorMessage;

    /**
     * Three parameter names differ from their fields: definitionHrLine goes to divider,
     * footerButtonContainer to buttonLayout and msgContent to errorMessage. The int viewModel is
     * handed to the parent as its count of local observable fields.
     */
    protected MenuLogoutErrorModalBinding(Object bindingComponent, View root, int viewModel, AppCompatButton confirmButton, AppCompatButton cancelButton, View definitionHrLine, ConstraintLayout contentLayout, ConstraintLayout footerButtonContainer, ConstraintLayout footerLayout, TextView msgContent) {
        super(bindingComponent, root, viewModel);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.divider = definitionHrLine;
        this.contentLayout = contentLayout;
        this.buttonLayout = footerButtonContainer;
        this.footerLayout = footerLayout;
        this.errorMessage = msgContent;
    }

    @NonNull
    public static MenuLogoutErrorModalBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // The result of getDefaultComponent is discarded, and null goes on as the binding
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(layoutInflater, root, attachToRoot, null);
    }

    @NonNull
    public static MenuLogoutErrorModalBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (MenuLogoutErrorModalBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.menu_logout_error_modal, root, attachToRoot, bindingComponent);
    }
}
