package jp.co.valvilio.pointpartner.sms_auth;

/**
 * This library's resources, which are the app's: each nested class inherits the ids of one of
 * the app's resource types.
 */
public final class R {

    private R() {
    }

    public static final class LayoutRes extends jp.co.valvilio.kc.rakutencardapp.android.R.layout {
    }

    public static final class IdRes extends jp.co.valvilio.kc.rakutencardapp.android.R.id {
    }

    public static final class DrawableRes extends jp.co.valvilio.kc.rakutencardapp.android.R.drawable {
    }

    /**
     * Backgrounds of the step tabs.
     */
    public static final class TabBackground extends jp.co.valvilio.kc.rakutencardapp.android.R.drawable {
    }

    public static final class ColorRes extends jp.co.valvilio.kc.rakutencardapp.android.R.color {
    }

    public static final class StringRes extends jp.co.valvilio.kc.rakutencardapp.android.R.string {
    }

    public static final class StringArray extends jp.co.valvilio.kc.rakutencardapp.android.R.array {
    }

    public static final class StyleRes extends jp.co.valvilio.kc.rakutencardapp.android.R.style {
    }
}
