/*
 * Declares how the build type is picked at run time from DEBUG, TEST or RELEASE, with a
 * caller-supplied default passed in.
 */
package jp.co.renvelia.card_app.android.common.conditionalbuild.core;

/**
 * 動的ビルド切り替え用のBuildTypeを解決するクラスのIF。<br>
 */
public interface BuildTypeResolver {

    /**
     * ビルドタイプの名前を表すEnum。
     */
    enum BuildType {
        DEBUG,
        TEST,
        RELEASE,
    }

    /**
     * 動的なビルドタイプを解決する。<br>
     *
     * @param defaultValue defaultValue
     * @return BuildType
     */
    BuildType resolveBuildType(BuildType defaultValue);
}
