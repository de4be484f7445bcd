/*
 * Splits a dotted version string into up to four text parts (major, minor, patch, build) once, in
 * the constructor, and then only reads them. The string getters return the raw parts, and the
 * number getters turn them into ints through parseOrZero. compareTo compares the whole trimmed
 * string as text rather than as numbers. toFloat uses only major and minor. getDisplayVersion adds
 * the build to the full version whenever a build is set.
 */
package jp.co.renvelia.card_app.android.common.component;

import java.util.Locale;

import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;

/**
 * バージョン名を分割して保持するクラス
 */
public class AppVersion implements Comparable<AppVersion> {

    // ------------------------------------------------------------------------
    // Constants
    // ------------------------------------------------------------------------
    private static final String TAG = "RCVersion";

    /**
     * Passes build -1, which the two-argument constructor treats as "no build number", so build
     * stays empty unless the string has a fourth part.
     */
    public AppVersion(final String version) {
        this(version, -1);
    }

    // ------------------------------------------------------------------------
    // Variables
    // ------------------------------------------------------------------------
    private String fullVersion = "";
    private String major = "";
    private String minor = "";
    private String patch = "";
    private String build = "";

    /**
     * Returns 0 for null, empty or non-numeric text (for example "3a"), so the number getters
     * never throw.
     */
    private int parseOrZero(final String s) {
        if (StringUtils.isNullOrEmpty(s)) {
            return 0;
        }

        try {
            return Integer.parseInt(s);
        } catch (final NumberFormatException e) {
            // nop
        }

        return 0;
    }

    /**
     * バージョン文字列全体を文字列として比較
     *
     * @param another
     * @return this < another : 負の値、this == another : 0、this > another : 正の値
     */
    @Override
    public int compareTo(final AppVersion another) {
        // A null other version counts as smaller than this one.
        if (another == null) {
            return 1;
        }

        // Compares as text, not as numbers: "1.10" sorts before "1.9" because '1' is less than
        // '9'.
        return getFullVersion().compareTo(another.getFullVersion());
    }

    public int getBuildNumber() { return parseOrZero(build); }

    public String getBuild() { return build; }

    /**
     * Float型に変換します.
     * Major と Minor のみを使用します.
     *
     * @return float
     */
    public float toFloat() {
        // Major "2" with minor "5" gives "2.5", and minor "50" gives "2.50", so both become 2.5f
        // and the two versions can no longer be told apart.
        String v = String.format(Locale.JAPANESE, "%d.%d", getMajorNumber(), getMinorNumber());

        try {
            return Float.parseFloat(v);
        } catch (NumberFormatException e) {
            LogFacade.errorThrowable("RCVersion", e);
            return 0.0f;
        }
    }

    public String getDisplayVersion() {
        if (build.isEmpty()) {
            return fullVersion;
        }

        return fullVersion + "." + build;
    }

    public int getMajorNumber() { return parseOrZero(major); }

    public String getMajor() { return major; }

    public int getMinorNumber() { return parseOrZero(minor); }

    public String getMinor() { return minor; }

    public int getPatchNumber() { return parseOrZero(patch); }

    public String getPatch() { return patch; }

    public String getFullVersion() { return fullVersion; }

    public AppVersion(final String version, int build) {
        fullVersion = StringUtils.trim(version);

        // The pattern matches a literal dot, so "1.2" gives major "1" and minor "2", and patch and
        // build stay "". Any parts after the fourth are ignored.
        final String[] arrVer = fullVersion.split("\\.");

        final int cnt = arrVer.length;
        if (1 <= cnt) {
            major = arrVer[0];
        }
        if (2 <= cnt) {
            minor = arrVer[1];
        }
        if (3 <= cnt) {
            patch = arrVer[2];
        }
        // A fourth part in the string takes priority over the int argument. The int is used only
        // when it is 0 or more.
        if (4 <= cnt) {
            this.build = arrVer[3];
        } else if (0 <= build) {
            this.build = String.valueOf(build);
        }
    }
}
