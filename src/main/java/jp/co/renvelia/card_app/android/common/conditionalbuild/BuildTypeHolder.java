/*
 * Holds the starting build type that BuildVariant's static block passes to the resolver.
 */
package jp.co.renvelia.card_app.android.common.conditionalbuild;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BuildTypeResolver.BuildType;

/**
 * ビルドタイプ値のホルダークラス。
 * ビルド種別判定に渡す既定値を提供する。
 */
class BuildTypeHolder {

    static final BuildType buildType = BuildType.RELEASE;
}
