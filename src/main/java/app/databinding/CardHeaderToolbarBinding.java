/*
 * Declares the typed view fields of a data-binding layout for a card header toolbar, along with
 * its static inflate entry points; since the class is abstract, the instance returned is always a
 * subclass. Both inflate overloads end in ViewDataBinding.inflateInternal with the
 * card_header_toolbar_item layout, and the result is cast to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class CardHeaderToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final Space bottomSpacer;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Space spacer;
    @NonNull
    public final ConstraintLayout toolbarLayout;

    /**
     * Parameters arrive in layout order rather than field declaration order and are stored as
     * given; _localFieldCount goes to ViewDataBinding for its observed-field slots.
     */
    protected CardHeaderToolbarBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull ImageView headerIcon2, @NonNull Space spacer2, @NonNull ConstraintLayout toolbarLayout2, @NonNull TextView titleText2, @NonNull ImageView actionIcon2, @NonNull FrameLayout contentFrame2, @NonNull LottieAnimationView animationView2, @NonNull Space bottomSpacer2, @NonNull FrameLayout bottomFrame2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerIcon = headerIcon2;
        this.spacer = spacer2;
        this.toolbarLayout = toolbarLayout2;
        this.titleText = titleText2;
        this.actionIcon = actionIcon2;
        this.contentFrame = contentFrame2;
        this.animationView = animationView2;
        this.bottomSpacer = bottomSpacer2;
        this.bottomFrame = bottomFrame2;
    }

    @NonNull
    public static CardHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Calls DataBindingUtil.getDefaultComponent() first, then delegates with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static CardHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates card_header_toolbar_item and lets the data binding library build the matching
        // binding; the cast throws ClassCastException if the layout maps to a binding of another
        // type. attachToRoot is passed through, so with true the view is added to root.
        return (CardHeaderToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_header_toolbar_item, root, attachToRoot, component);
    }
}
