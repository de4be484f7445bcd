/*
 * Static helpers for Android views that set visibility, enabled state, text, colours, images and
 * animation from plain values. bindBannerView is the largest: it styles a BannerView from a style
 * key and wires its click and close actions. Its close action opens a dialog whose two choices end
 * in BannerPeriodCloseListener or BannerForeverCloseListener. Some helpers ignore a null view,
 * while those that check it with Intrinsics throw instead.
 */
package ui.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import app.util.TextFormatter;

import java.util.Arrays;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BannerView;

import androidcontext.ContextUtilsKt;
import androidcontext.ImageViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import banner.BannerStyle;

public abstract class ViewBindingsKt {

    /**
     * Shows a banner only when bannerStyle and message are present and BannerStyle knows the style
     * key; otherwise the view is set GONE and nothing else changes. On a successful bind, icon,
     * arrow, click listener, stroke, background, text and close button are each set, so a reused
     * BannerView carries nothing over from an earlier bind.
     */
    public static final void bindBannerView(final BannerView bannerView, final String eventId, final String bannerStyle, final String message, final String linkText, final String closeButton, final boolean hasStroke) {
        Intrinsics.checkNotNullParameter(bannerView, "<this>");
        // A null key is looked up as an empty string; a null result from fromValue means the key
        // is unknown, and the check below catches it.
        BannerStyle style = BannerStyle.Companion.fromValue(bannerStyle == null ? "" : bannerStyle);
        if (bannerStyle == null || message == null || style == null) {
            bannerView.setVisibility(View.GONE);
            return;
        }

        bannerView.getBannerIcon().setImageResource(style.getIconRes());

        View.OnClickListener listener;
        // Without an event id, the arrow is hidden and an empty listener replaces any listener
        // from an earlier bind, so a tap does nothing.
        if (eventId == null || eventId.length() == 0) {
            bannerView.getBannerArrowIcon().setVisibility(View.GONE);
            listener = view -> {
                // Do nothing
            };
        } else {
            bannerView.getBannerArrowIcon().setVisibility(View.VISIBLE);
            bannerView.getBannerArrowIcon().setImageResource(style.getArrowIconRes());
            // onBannerClick is read when the tap happens, so a callback set after binding is still
            // used; with none set, the tap is ignored.
            listener = view -> {
                Intrinsics.checkNotNullParameter(bannerView, "$this_bindBannerView");
                Function0 onBannerClick = bannerView.getOnBannerClick();
                if (onBannerClick != null) {
                    onBannerClick.invoke();
                }
            };
        }
        bannerView.setOnClickListener(listener);

        MaterialCardView bannerMessageContainer = bannerView.getBannerMessageContainer();
        // With a stroke, the card uses the doubled common stroke width and the style's stroke
        // colour; width 0 removes the stroke.
        if (hasStroke) {
            bannerMessageContainer.setStrokeWidth(bannerView.getResources().getDimensionPixelOffset(R.dimen.commonStrokeWidthDouble));
            bannerView.getBannerMessageContainer().setStrokeColor(bannerView.getContext().getColor(style.getStrokeColorRes()));
        } else {
            bannerMessageContainer.setStrokeWidth(0);
        }

        bannerView.getBannerMessageContainer().setCardBackgroundColor(bannerView.getContext().getColor(style.getBackgroundColorRes()));

        TextView bannerMessage = bannerView.getBannerMessage();
        bannerMessage.setText(message);

        // Only the exact string "1" shows the close button and the space above it; null or any
        // other value hides both.
        if (Intrinsics.areEqual(closeButton, "1")) {
            bannerView.getTopSpace().setVisibility(View.VISIBLE);
            bannerView.getBannerCloseButton().setVisibility(View.VISIBLE);
            // Tapping close opens a dialog built from linkText (empty when null) and two labelled
            // choices. The do-not-show-this-time label is paired with the period listener, and the
            // do-not-show-again label with the forever listener. Each listener hides the banner
            // and then runs the matching callback on the view.
            bannerView.getBannerCloseButton().setOnClickListener(view -> {
                Intrinsics.checkNotNullParameter(bannerView, "$this_bindBannerView");
                Context context = bannerView.getContext();
                final String linkText2 = linkText == null ? "" : linkText;
                String doNotShowAgain = bannerView.getContext().getString(R.string.commonDoNotShowAgain);
                String doNotShowThisTime = bannerView.getContext().getString(R.string.commonDoNotShowThisTime);
                Intrinsics.checkNotNullExpressionValue(context, "context");
                Intrinsics.checkNotNullExpressionValue(doNotShowThisTime, "getString(R.string.commonDoNotShowThisTime)");
                BannerPeriodCloseListener periodListener = new BannerPeriodCloseListener(bannerView);
                Intrinsics.checkNotNullExpressionValue(doNotShowAgain, "getString(R.string.commonDoNotShowAgain)");
                ContextUtilsKt.showAlertDialog(context, null, linkText2, doNotShowThisTime, periodListener, doNotShowAgain, new BannerForeverCloseListener(bannerView), true, 0.4f);
            });
        } else {
            bannerView.getTopSpace().setVisibility(View.GONE);
            bannerView.getBannerCloseButton().setVisibility(View.GONE);
        }
    }

    /**
     * Default-argument bridge: each set bit in mask replaces one argument before bindBannerView is
     * called. Bit 1 sets eventId to null, 8 sets linkText to null, 16 sets closeButton to null,
     * and 32 sets hasStroke to true. Mask 33 thus clears eventId and turns the stroke on;
     * bannerStyle and message have no default bits.
     */
    public static /* synthetic */ void bindBannerView$default(BannerView bannerView, String eventId, String bannerStyle, String message, String linkText, String closeButton, boolean hasStroke, int mask, Object marker) {
        if ((mask & 1) != 0) {
            eventId = null;
        }
        if ((mask & 8) != 0) {
            linkText = null;
        }
        if ((mask & 16) != 0) {
            closeButton = null;
        }
        if ((mask & 32) != 0) {
            hasStroke = true;
        }
        bindBannerView(bannerView, eventId, bannerStyle, message, linkText, closeButton, hasStroke);
    }

    /**
     * Enabled only for a non-null, non-empty list; a null view is ignored.
     */
    public static final void setEnabledIfNotEmpty(View view, List list) {
        if (view != null) {
            view.setEnabled(!(list == null || list.isEmpty()));
        }
    }

    /**
     * Shows the view for a non-empty string and removes it from layout with GONE for null or
     * empty.
     */
    public static final void setVisibleIfNotEmpty(View view, String s) {
        if (view != null) {
            if (s != null && s.length() != 0) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * true gives GONE and false gives VISIBLE, so the flag means hide.
     */
    public static final void setVisibleOrGone(View view, boolean visibility) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setVisibility(visibility ? View.GONE : View.VISIBLE);
    }

    /**
     * INVISIBLE, unlike GONE, keeps the view's layout space when the string is null or empty.
     */
    public static final void setInvisibleIfEmpty(View view, String s) {
        if (view != null) {
            if (s != null && s.length() != 0) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * placeholder is passed boxed as an Integer, and the final flag is always false here.
     */
    public static final void loadImage(ImageView imageView, String url, boolean animate, int placeholder) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        ImageViewExtensionsKt.loadImage(imageView, url, animate, Integer.valueOf(placeholder), Boolean.FALSE);
    }

    public static final void loadImageWithOptions(ImageView imageView, String url, boolean useShimmer, boolean redactAddress) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        ImageViewExtensionsKt.loadImage(imageView, url, useShimmer, null, redactAddress);
    }

    /**
     * Bit 2 defaults useShimmer to true and bit 4 defaults redactAddress to false; mask 6 sets
     * both.
     */
    public static /* synthetic */ void loadImageWithOptions$default(ImageView imageView, String url, boolean useShimmer, boolean redactAddress, int mask, Object marker) {
        if ((mask & 2) != 0) {
            useShimmer = true;
        }
        if ((mask & 4) != 0) {
            redactAddress = false;
        }
        loadImageWithOptions(imageView, url, useShimmer, redactAddress);
    }

    /**
     * The animation starts when the view is shown and is cancelled when it is hidden, so a GONE
     * view does not keep animating.
     */
    public static final void setLottieAnimationVisible(LottieAnimationView lottieAnimationView, boolean visible) {
        if (lottieAnimationView != null) {
            if (visible) {
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.playAnimation();
            } else {
                lottieAnimationView.setVisibility(View.GONE);
                lottieAnimationView.cancelAnimation();
            }
        }
    }

    /**
     * Null or 0 leaves the current tint unchanged; any other value is resolved as a colour
     * resource and applied as a single-colour tint list.
     */
    public static final void setBackgroundTint(View view, Integer resId) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (resId != null) {
            if (resId != 0) {
                ColorStateList valueOf = ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), resId));
                Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(\n            Con\u2026d\n            )\n        )");
                view.setBackgroundTintList(valueOf);
            }
        }
    }

    /**
     * formatPattern is a format pattern with one argument, the number formatted by TextFormatter.
     * When formatPattern is null, the formatted number is shown on its own. String.format uses the default locale.
     */
    public static final void setFormattedText(TextView textView, String value, String formatPattern) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // unit stays null only when formatPattern is null, and that sends control to the
        // plain-number branch below.
        Unit unit = null;
        if (formatPattern != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // With pattern "%s pt", the number formatted by TextFormatter is placed before " pt".
            String format = String.format(formatPattern, Arrays.copyOf(new Object[]{TextFormatter.INSTANCE.formatNumber(value)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            textView.setText(format);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            textView.setText(TextFormatter.INSTANCE.formatNumber(value));
        }
    }

    public static final void setLocalizedText(TextView textView, String value) {
        if (textView != null) {
            // Text comes from TextFormatter.formatYen; a null view is ignored.
            textView.setText(TextFormatter.INSTANCE.formatYen(value));
        }
    }

    public static final void setHtmlText(TextView textView, String htmlString) {
        if (textView != null) {
            // Null or empty input clears the text; anything else is parsed as HTML into styled
            // text.
            textView.setText(!(htmlString == null || htmlString.length() == 0) ? Html.fromHtml(htmlString, 0) : null);
        }
    }

    /**
     * As with setBackgroundTint, null or 0 leaves the colour as it is.
     */
    public static final void setTextColorRes(TextView textView, Integer resId) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        if (resId != null) {
            if (resId != 0) {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), resId));
            }
        }
    }

    public static final void setHasFixedSize(RecyclerView recyclerView, boolean hasFixedSize) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        recyclerView.setHasFixedSize(hasFixedSize);
    }

    /**
     * true shows the view and false sets it GONE; a null view is ignored.
     */
    public static final void setVisibilityFlag(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // Gone when the list's non-emptiness matches the flag, visible otherwise.
    public static final void setVisibleWhenListNotEmpty(View view, List list, boolean inverted) {
        if (view != null) {
            // A list with one item gives GONE when inverted is true and VISIBLE when it is false;
            // a null or empty list gives VISIBLE when inverted is true and GONE when it is false.
            view.setVisibility(((list == null || list.isEmpty()) ^ true) == inverted ? View.GONE : View.VISIBLE);
        }
    }
}
