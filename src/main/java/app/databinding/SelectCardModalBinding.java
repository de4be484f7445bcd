/*
 * Declares the abstract data binding for the card selection modal: it keeps final references to
 * the modal's header, card list, footer and related views and, unlike the campaign, statement and
 * NFC modal bindings, declares no bindable view model and no setters. Instances come from the
 * inflate overloads through ViewDataBinding.inflateInternal with R.layout.select_card_modal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class SelectCardModalBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final RecyclerView cardList;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Space spacer;

    /**
     * Several parameters share a type (two LinearLayouts, two ConstraintLayouts, two ImageViews,
     * two plain Views), so the compiler will not catch swapped arguments; the order must match the
     * subclass's call.
     */
    protected SelectCardModalBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final LinearLayout headerLayout, final ImageView logoImage,
            final Space spacer, final RecyclerView cardList, final ConstraintLayout contentLayout,
            final LinearLayout actionLayout, final ImageView arrowIcon, final View dividerView,
            final ConstraintLayout footerLayout, final TextView titleText,
            final View bottomDivider) {
        // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.logoImage = logoImage;
        this.spacer = spacer;
        this.cardList = cardList;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.arrowIcon = arrowIcon;
        this.dividerView = dividerView;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    public static SelectCardModalBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Delegates with a null component; only the four-argument overload inflates.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static SelectCardModalBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        // With attachToRoot true the inflated modal is added to root; the result is the binding
        // for R.layout.select_card_modal.
        return ViewDataBinding.<SelectCardModalBinding>inflateInternal(inflater, R.layout.select_card_modal, root, attachToRoot, component);
    }
}
