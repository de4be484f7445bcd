/*
 * Writes view state from card-related values: visibility from string flags, a formatted user name,
 * and a card image with dimming. Each method takes the target view first and a value second, and
 * sets the view directly.
 */
package ui.binding2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidcontext.ImageViewExtensionsKt;
import app.util.ApiUtils;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

public abstract class BindingAdapters {

    public static void setImageVisibility(ImageView imageView, String allRoundServiceFlag) {
        // The image is visible only when the flag is non-null and ApiUtils.isNotStopSelling
        // returns false for it; a null flag hides it.
        if (allRoundServiceFlag != null && !ApiUtils.isNotStopSelling(allRoundServiceFlag)) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public static void setLayoutVisibility(View layout, String stopSellingFlag) {
        // The opposite sense to setImageVisibility: a non-null flag other than "1" shows the
        // layout, so "0" shows it while "1" or null hides it.
        if (stopSellingFlag != null && !"1".equals(stopSellingFlag)) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    public static void setUserNameText(TextView textView, String value) {
        // A null or empty name leaves the existing text unchanged rather than clearing it.
        if (!TextUtils.isEmpty(value)) {
            String format = textView.getResources().getString(R.string.menuUserNameSanTextValue);
            String v = String.format(format, value);
            textView.setText(v);
        }
    }

    public static void setCardImage(ImageView imageView, CardData card) {

        boolean stopFlag = true;
        imageView.setClipToOutline(true);
        if (card != null) {
            // A null or empty URL shows the placeholder drawable and skips the selling check; a
            // null card changes nothing but the outline clipping.
            if (card.getCardIconUrl() == null || card.getCardIconUrl().length() == 0) {
                imageView.setImageResource(R.drawable.icon_no_image_small);
            } else {
                ImageViewExtensionsKt.loadImage(imageView, card.getCardIconUrl(), true, R.drawable.icon_no_image_small, Boolean.FALSE);

                stopFlag = !ApiUtils.isNotStopSelling(card.getAllRoundServiceFlag());
                // The image is drawn at a quarter opacity when isNotStopSelling is false for the
                // card's flag, and fully opaque otherwise.
                imageView.setAlpha(stopFlag ? 0.25f : 1f);
            }
        }
    }

}
