/*
 * Custom FrameLayout that inflates the banner layout into itself. It exposes the banner's icon,
 * arrow, message card, message text, close button and top spacer, so an owning screen can style
 * them and attach listeners. It also stores three nullable callbacks, for a banner click, a
 * permanent close and a timed close. This class only stores and returns those callbacks; nothing
 * here invokes them, so the owner must wire them to views. The two-argument constructor used for
 * XML inflation goes through the default-arguments overload, which fills in the style attribute.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.databinding.BannerViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BannerView extends FrameLayout {
    /**
     * Each child view reference is assigned once, in the constructor, from the inflated binding.
     */
    private final ImageView bannerArrowIcon;
    private final ImageView bannerCloseButton;
    private final ImageView bannerIcon;
    private final TextView bannerMessage;
    private final MaterialCardView bannerMessageContainer;
    /**
     * The callbacks stay null until set; readers must handle null.
     */
    private Function0<Unit> onBannerClick;
    private Function0<Unit> onCloseBannerForever;
    private Function0<Unit> onCloseBannerPeriod;
    private final Space topSpace;

    public BannerView(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, so the attribute set passes through, and sets bit 4, so
        // defStyleAttr becomes 0.
        this(context, attributeSet, 0, 4, null);
    }

    public BannerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToParent is true, so the layout's views become children of this FrameLayout rather
        // than a separate root.
        BannerViewBinding binding = BannerViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Fails fast with an exception if inflation yielded null instead of storing a null
        // binding.
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");
        ImageView bannerIcon = binding.bannerIcon;
        Intrinsics.checkNotNullExpressionValue(bannerIcon, "binding.bannerIcon");
        // The references are cached in fields, so the binding itself is not kept.
        this.bannerIcon = bannerIcon;
        ImageView bannerArrowIcon = binding.bannerArrowIcon;
        Intrinsics.checkNotNullExpressionValue(bannerArrowIcon, "binding.bannerArrowIcon");
        this.bannerArrowIcon = bannerArrowIcon;
        MaterialCardView bannerMessageContainer = binding.bannerMessageContainer;
        Intrinsics.checkNotNullExpressionValue(bannerMessageContainer, "binding.bannerMessageContainer");
        this.bannerMessageContainer = bannerMessageContainer;
        TextView bannerMessage = binding.bannerMessage;
        Intrinsics.checkNotNullExpressionValue(bannerMessage, "binding.bannerMessage");
        this.bannerMessage = bannerMessage;
        ImageView bannerCloseButton = binding.bannerCloseButton;
        Intrinsics.checkNotNullExpressionValue(bannerCloseButton, "binding.bannerCloseButton");
        this.bannerCloseButton = bannerCloseButton;
        Space topSpace = binding.topSpace;
        Intrinsics.checkNotNullExpressionValue(topSpace, "binding.topSpace");
        this.topSpace = topSpace;
    }

    public final ImageView getBannerArrowIcon() {
        return this.bannerArrowIcon;
    }

    public final ImageView getBannerCloseButton() {
        return this.bannerCloseButton;
    }

    public final ImageView getBannerIcon() {
        return this.bannerIcon;
    }

    public final TextView getBannerMessage() {
        return this.bannerMessage;
    }

    public final MaterialCardView getBannerMessageContainer() {
        return this.bannerMessageContainer;
    }

    public final Function0<Unit> getOnBannerClick() {
        return this.onBannerClick;
    }

    public final Function0<Unit> getOnCloseBannerForever() {
        return this.onCloseBannerForever;
    }

    public final Function0<Unit> getOnCloseBannerPeriod() {
        return this.onCloseBannerPeriod;
    }

    public final Space getTopSpace() {
        return this.topSpace;
    }

    /**
     * Replaces any earlier callback; passing null clears it.
     */
    public final void setOnBannerClick(Function0<Unit> onBannerClick) {
        this.onBannerClick = onBannerClick;
    }

    public final void setOnCloseBannerForever(Function0<Unit> onCloseBannerForever) {
        this.onCloseBannerForever = onCloseBannerForever;
    }

    public final void setOnCloseBannerPeriod(Function0<Unit> onCloseBannerPeriod) {
        this.onCloseBannerPeriod = onCloseBannerPeriod;
    }

    // Default-arguments constructor: bits 2 and 4 of the mask select the default attribute set and style.
    public BannerView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 sets both bits and yields this(context, null, 0), whatever attributeSet
        // and defStyleAttr were passed.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
