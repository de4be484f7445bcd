/*
 * Abstract data binding base for a service card layout: it keeps sixteen views handed to its
 * constructor and declares a bindable ThemeType variable that subclasses set through setViewModel.
 * It has no inflate methods of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import theme.ThemeType;

public abstract class ServiceCardBinding extends ViewDataBinding {

    @Bindable protected ThemeType viewModel;

    @NonNull
    public final Space spacer;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final Layer layer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView chevronIcon;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final TextView detailsText;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final Space bottomSpacer;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Three parameter names differ from their fields: spacerMedium becomes spacer, spacerLarge
     * becomes bottomSpacer and viewRoot becomes rootLayout. The int viewModel is the parent's
     * local field count, not the ThemeType.
     */
    protected ServiceCardBinding(Object bindingComponent, View root, int viewModel, Space spacerMedium, ImageView icon, Layer layer, TextView titleText, TextView subtitleText, ImageView chevronIcon, LinearLayout detailsLayout, TextView detailsText, View divider, ImageView logoImage, TextView amountText, ImageView statusIcon, TextView statusText, Space spacerLarge, CardView cardView, ConstraintLayout viewRoot) {
        super(bindingComponent, root, viewModel);
        this.spacer = spacerMedium;
        this.icon = icon;
        this.layer = layer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.chevronIcon = chevronIcon;
        this.detailsLayout = detailsLayout;
        this.detailsText = detailsText;
        this.divider = divider;
        this.logoImage = logoImage;
        this.amountText = amountText;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.bottomSpacer = spacerLarge;
        this.cardView = cardView;
        this.rootLayout = viewRoot;
    }

    /**
     * Each concrete subclass must implement this; it accepts a null theme.
     */
    public abstract void setViewModel(@Nullable ThemeType viewModel);
}
