/*
 * Defines the five bottom-navigation tabs, each tied to a string label and a menu item id. The
 * companion maps an id or a label back to its tab, and fromCode and getCode use the label as a
 * stored code, so fromCode(tab.getCode()) returns that same tab.
 */
package app.nav;

import jp.co.valvilio.kc.rakutencardapp.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum MainTab {
    TAB_HOME("home", R.id.navigation_home),
    TAB_STATEMENT("statement", R.id.navigation_statement),
    TAB_CAMPAIGN("campaign", R.id.navigation_campaign),
    TAB_POINT_UP("pointup", R.id.navigation_point_up),
    TAB_MENU("menu", R.id.navigation_menu);

    public static final Companion Companion = new Companion(null);
    private final String label;
    private final int resId;

    MainTab(String label, int resId) {
        this.label = label;
        this.resId = resId;
    }

    public final int getResId() {
        return this.resId;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * The code that the last opened tab is stored under: the tab's label.
     */
    public final String getCode() {
        return this.label;
    }

    /**
     * An unknown code falls back to TAB_HOME; a null code fails the non-null check in fromLabel.
     */
    public static MainTab fromCode(String code) {
        return Companion.fromLabel(code);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Linear search over all tabs; an id matching no tab yields TAB_HOME rather than null.
         */
        public final MainTab fromResId(int resId) {
            for (MainTab entry : MainTab.values()) {
                if (entry.getResId() == resId) {
                    return entry;
                }
            }
            return MainTab.TAB_HOME;
        }

        /**
         * Matching is exact and case-sensitive, so "Home" yields the TAB_HOME fallback rather than
         * a match.
         */
        public final MainTab fromLabel(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            for (MainTab mainTab : MainTab.values()) {
                if (Intrinsics.areEqual(mainTab.getLabel(), value)) {
                    return mainTab;
                }
            }
            return MainTab.TAB_HOME;
        }
    }
}
