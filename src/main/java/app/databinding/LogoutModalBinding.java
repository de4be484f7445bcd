/*
 * Abstract data binding for the logout modal layout that exposes its views as public final fields,
 * which a concrete binding fills through the constructor. Two image views are not passed in but
 * are looked up by id on the root, so they are null when the inflated layout lacks those ids. The
 * static inflate overloads create the binding for R.layout.menu_logout_modal through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class LogoutModalBinding extends ViewDataBinding {

    public final TextView messageText;
    public final AppCompatButton cancelButton;
    public final AppCompatButton logoutButton;
    public final View divider;
    public final ConstraintLayout buttonContainer;
    public final ImageView closeIcon;
    public final ImageView logoutIcon;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ImageView imageBody;
    public final ImageView imageBanner;

    protected LogoutModalBinding(
        Object dataBindingComponent,
        View root,
        int localFragmentStatusId,
        TextView messageText,
        AppCompatButton cancelButton,
        AppCompatButton logoutButton,
        View divider,
        ConstraintLayout buttonContainer,
        ImageView closeIcon,
        ImageView logoutIcon,
        ConstraintLayout contentLayout,
        ConstraintLayout rootLayout,
        TextView titleText
    ) {
        // localFragmentStatusId is forwarded as ViewDataBinding's count of observed local fields.
        super(dataBindingComponent, root, localFragmentStatusId);
        this.messageText = messageText;
        this.cancelButton = cancelButton;
        this.logoutButton = logoutButton;
        this.divider = divider;
        this.buttonContainer = buttonContainer;
        this.closeIcon = closeIcon;
        this.logoutIcon = logoutIcon;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        // findViewById searches the whole tree under root, so these two fields may refer to views
        // nested anywhere, or be null.
        this.imageBody = root.findViewById(R.id.imageBody);
        this.imageBanner = root.findViewById(R.id.imageBanner);
    }

    public static LogoutModalBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The default component is fetched, but null is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static LogoutModalBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent,
        Object dataBindingComponent
    ) {
        // attachToParent is passed through, so when it is true the returned binding's root has
        // already been added to parent.
        return ViewDataBinding.<LogoutModalBinding>inflateInternal(
            inflater, R.layout.menu_logout_modal, parent, attachToParent, dataBindingComponent
        );
    }
}
