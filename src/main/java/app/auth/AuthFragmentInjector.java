/*
 * Sets the remote config manager on a fragment; getRemoteConfigService throws until this has run.
 */
package app.auth;

import app.remoteconfig.RemoteConfigManager;

public abstract class AuthFragmentInjector {
    public static void setRemoteConfigService(BaseAuthFragment2 instance, RemoteConfigManager remoteConfigService) {
        instance.remoteConfigService = remoteConfigService;
    }
}
