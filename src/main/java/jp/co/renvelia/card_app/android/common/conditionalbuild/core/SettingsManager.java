/*
 * Parses the settings.xml asset into one EnvironmentConfig with Simple XML's Persister and keeps
 * it in static state. Key lookups and the production check both read that state. initialize must
 * succeed first: until then, both readers throw IllegalStateException. A failed load is logged,
 * leaves ready false, and lets a later initialize call retry.
 */
package jp.co.renvelia.card_app.android.common.conditionalbuild.core;

import android.content.ContextWrapper;

import java.io.InputStream;

import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;

import org.simpleframework.xml.core.Persister;

public class SettingsManager {
    private static final String productionEnvName = "PRODUCTION";
    private static final String settingsFileName = "settings.xml";

    private static EnvironmentConfig settings;

    /**
     * Becomes true only after a successful parse. Once it is true, further initialize calls return
     * early.
     */
    private static boolean ready = false;

    private SettingsManager() {

    }

    public static String getSettingValue(final SettingKey key) {
        if (!ready) {
            throw new IllegalStateException("SettingsManager has not been yet ready to be called.");
        }

        if (key == null || key.toString() == null) {
            return null;
        }

        // Linear scan over the loaded properties. With duplicate keys in the file, the earliest
        // one wins, and no match gives null.
        for (ConfigProperty setting : settings.getProperties()) {
            if (key.toString().equals(setting.getKey())) {
                return setting.getValue();
            }
        }
        return null;
    }

    public static synchronized void initialize(final ContextWrapper context) {
        if (ready) {
            return;
        }
        InputStream in = null;
        try {
            in = context.getResources().getAssets().open(settingsFileName);

            Persister serializer = new Persister();
            settings = serializer.read(EnvironmentConfig.class, in);
            // Set only after read returns, so any exception during open or parse leaves it false.
            ready = true;

            LogFacade.debug(String.format("Settings initialized by the settings of %s environment.", settings.getEnvironment()));
        } catch (Exception ex) {
            LogFacade.error("Loading settings failed !!!!");
            LogFacade.errorThrowableOnly(ex);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static boolean isNonProduction() {
        if (!ready) {
            throw new IllegalStateException("SettingsManager has not been yet ready to be called.");
        }

        // Any environment string other than exactly PRODUCTION counts as non-production, for
        // example STAGING or LOCAL.
        return !settings.getEnvironment().equals(productionEnvName);
    }
}
