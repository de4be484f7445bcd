package banner;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * The look of a notice banner, picked by the banner type the server sends: its icon, the arrow
 * shown when the banner links somewhere, and the stroke and background colours of its card.
 */
public enum BannerStyle {
    INFO("info", R.drawable.icon_info, R.drawable.icon_chevron_right_blue, R.color.RcInfoBlue, R.color.RcInfoBackgroundBlue),
    WARNING("warning", R.drawable.icon_alert, R.drawable.icon_chevron_right_gray, R.color.RcWarningYellow, R.color.RcWarningBackgroundYellow),
    ALERT("alert", R.drawable.icon_alert, R.drawable.icon_chevron_right_gray, R.color.RcDangerRed, R.color.RcBackgroundWhite1);

    public static final Companion Companion = new Companion();
    private final String value;
    private final int iconRes;
    private final int arrowIconRes;
    private final int strokeColorRes;
    private final int backgroundColorRes;

    BannerStyle(String value, int iconRes, int arrowIconRes, int strokeColorRes, int backgroundColorRes) {
        this.value = value;
        this.iconRes = iconRes;
        this.arrowIconRes = arrowIconRes;
        this.strokeColorRes = strokeColorRes;
        this.backgroundColorRes = backgroundColorRes;
    }

    public final String getValue() {
        return value;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final int getArrowIconRes() {
        return arrowIconRes;
    }

    public final int getStrokeColorRes() {
        return strokeColorRes;
    }

    public final int getBackgroundColorRes() {
        return backgroundColorRes;
    }

    public static final class Companion {
        private Companion() {
        }

        // Null when no style has that value; the banner is then hidden.
        public final BannerStyle fromValue(String value) {
            for (BannerStyle style : BannerStyle.values()) {
                if (style.value.equals(value)) {
                    return style;
                }
            }
            return null;
        }
    }
}
