/*
 * Fixes the build type, log level and fully qualified implementation class names once, when the
 * class is loaded, and the facades in this package load those classes by reflection. The static
 * block gets a resolver from createBuildFlags and asks it to resolve the value from
 * BuildTypeHolder. It maps the result onto a DEBUG or RELEASE class mode, then derives the log
 * level and logging flag and formats each class name with buildClassName. Every field is final and
 * set only in that block, so callers just read them after their first access to the class.
 */
package jp.co.renvelia.card_app.android.common.conditionalbuild;

import app.buildconfig.ReleaseBuildConfig;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BuildLevel;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BuildTypeResolver;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BuildTypeResolver.BuildType;

import java.util.Locale;

/**
 * ビルドバリアントに応じたクラス名の解決と、ログ出力レベルの判定を担うクラス。
 * 動的クラスローディングにより成果物の切り替えを実現している。
 * <p>
 * - {@link #loggingEnabled} は、ログ出力禁止のレベルでない場合に true になる。
 */
public class BuildVariant {

    /**
     * ログ出力レベルの固定値（全出力／出力なし）。
     */
    public static final BuildLevel verboseLevel = BuildLevel.VERBOSE;
    public static final BuildLevel silentLevel = BuildLevel.NONE;

    /**
     * ロギングレベルの既定値
     */
    public static final BuildLevel defaultLevel = verboseLevel;

    /**
     * ビルド種別の判定値。
     */
    public static final BuildType buildType;
    /**
     * Always NONE after initialization, because resolveLogLevel ignores its argument.
     */
    public static final BuildLevel logLevel;
    public static final boolean loggingEnabled;

    /**
     * Each class name below is the base name placed in the debug or release package with a
     * matching suffix, e.g. DEBUG turns "Logger" into
     * jp.co.renvelia.card_app.android.common.conditionalbuild.debug.LoggerDebug.
     */
    public static final String connectionHelperClass;
    public static final String debugOnlyClass;
    public static final String globalConstantsClass;
    public static final String loggerClass;
    public static final String modelAdjusterClass;

    private BuildVariant() {}

    static {
        BuildMode mode;
        BuildMode constantsMode;
        BuildMode loggerMode;
        BuildMode adjusterMode;
        BuildLevel baseLevel;
        BuildTypeResolver buildTypeResolver = createBuildFlags();
        // The resolver's answer, not the holder value itself, picks the branch below.
        BuildType resolvedType = buildTypeResolver.resolveBuildType(BuildTypeHolder.buildType);

        // 各ビルドのクラスバリアント
        switch (resolvedType) {
            case DEBUG:
                mode = BuildMode.DEBUG;
                constantsMode = mode;
                loggerMode = mode;
                adjusterMode = mode;
                baseLevel = verboseLevel;
                break;
            // TEST loads the same debug classes as DEBUG but starts from INFO rather than VERBOSE.
            case TEST:
                mode = BuildMode.DEBUG;
                constantsMode = mode;
                loggerMode = mode;
                adjusterMode = mode;
                baseLevel = BuildLevel.INFO;
                break;
            // Any other value, including RELEASE, selects the release classes and the NONE base
            // level.
            default:
                mode = BuildMode.RELEASE;
                constantsMode = mode;
                loggerMode = mode;
                adjusterMode = mode;
                baseLevel = silentLevel;
                break;
        }

        // The base level is passed in but not used, so logLevel is NONE in every branch, and
        // loggingEnabled therefore ends false because silentLevel is also NONE.
        BuildLevel customLevel = resolveLogLevel(baseLevel);

        buildType = resolvedType;
        logLevel = customLevel;

        // ロギング可否
        loggingEnabled = !(logLevel == silentLevel ||
                defaultLevel == silentLevel);

        // クラスバリアント
        connectionHelperClass = buildClassName(mode, "ConnectionHelper");
        debugOnlyClass = buildClassName(mode, "DebugOnly");
        globalConstantsClass = buildClassName(constantsMode, "GlobalConstants");
        loggerClass = buildClassName(loggerMode, "Logger");
        modelAdjusterClass = buildClassName(adjusterMode, "ModelAdjuster");
    }

    private enum BuildMode {
        DEBUG, RELEASE
    }

    /**
     * ビルドモードとクラス基本名から完全修飾クラス名を構築する。
     * @param mode ビルドモード（DEBUG/RELEASE）
     * @param baseClassName 基本クラス名（例: "BuildFlags"）
     * @return 完全修飾クラス名
     */
    private static String buildClassName(BuildMode mode, String baseClassName) {
        String pattern;
        if (mode == BuildMode.DEBUG) {
            pattern = "jp.co.renvelia.card_app.android.common.conditionalbuild.debug.%sDebug";
        } else {
            pattern = "jp.co.renvelia.card_app.android.common.conditionalbuild.release.%sRelease";
        }
        return String.format(
                Locale.ENGLISH,
                pattern,
                baseClassName);
    }

    /**
     * ビルドフラグクラスをインスタンス化する。
     * @return {@link BuildTypeResolver} 実装、またはインスタンス化失敗時は {@link ReleaseBuildConfig}
     */
    private static BuildTypeResolver createBuildFlags() {
        // Always looks up the debug-package BuildFlags class whatever the build; any exception
        // from lookup, instantiation or the cast yields a ReleaseBuildConfig instead.
        try {
            return (BuildTypeResolver) Class.forName(
                    buildClassName(BuildMode.DEBUG, "BuildFlags")).newInstance();
        } catch (Exception e) {
            return new ReleaseBuildConfig();
        }
    }

    // 引数に関わらず常に出力なしのレベルを返す
    private static BuildLevel resolveLogLevel(BuildLevel defaultLevel) {

        return BuildLevel.NONE;
    }
}
