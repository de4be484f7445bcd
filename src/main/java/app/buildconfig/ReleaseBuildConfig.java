/*
 * Resolves the build type to RELEASE on every call, whatever fallback the caller supplies.
 */
package app.buildconfig;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BuildTypeResolver;

public class ReleaseBuildConfig implements BuildTypeResolver {

    @Override
    public BuildTypeResolver.BuildType resolveBuildType(BuildTypeResolver.BuildType fallback) {
        // The fallback argument is never read.
        return BuildTypeResolver.BuildType.RELEASE;
    }
}
