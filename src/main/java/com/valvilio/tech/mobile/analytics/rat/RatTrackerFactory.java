/*
 * Builds the RAT event tracker from manifest meta-data and an optional JSON asset. createFilter
 * configures logging, resolves the endpoint and stores it through SharedPrefs, then validates the
 * primary account. It loads extra duplicate accounts from the asset, excluding any equal to the
 * primary, and creates an EventTracker with the endpoint and both account sets before applying two
 * tracking switches. Account IDs must be positive: a bad ID is logged, and in a debuggable app it
 * throws IllegalStateException.
 */
package com.valvilio.tech.mobile.analytics.rat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import analytics.Analytics;
import analytics.AnalyticsException;
import analytics.EventFilter;
import analytics.EventFilterFactory;
import analytics.EventTracker;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import kotlin.io.TextStreamsKt;

import prefs.SharedPrefs;

public final class RatTrackerFactory implements EventFilterFactory {
  private final RatLogger logger = new RatLogger();

  @Override
  public EventFilter createFilter(Context context) {
    // Logging is configured from the manifest before anything else so warnings raised during
    // account validation obey the debug setting.
    final RatManifestReader manifest = new RatManifestReader(context);
    RatLogger.Companion.setDebugEnabled(manifest.isDebugLogEnabled());
    logger.setEnabled(manifest.isDebugLogEnabled());
    logger.setStackDepth(6);

    // required is false here, so a missing endpoint falls back to the default URL instead of
    // throwing.
    final String ratEndpoint = resolveEndpoint(manifest, false, "https://analytics.example/");
    // For a package named com.app the key is com.app.rat.endpoint.
    final String keyEndpoint = context.getPackageName() + ".rat.endpoint";
    SharedPrefs.Companion.putString(context, keyEndpoint, "default_endpoint", ratEndpoint);

    // The primary account is built before the duplicates because each loaded account is compared
    // against it.
    final RatAccount ratAccount = createPrimaryAccount(context, manifest);
    final List<RatAccount> duplicateAccounts = loadDuplicateRatAccounts(context, ratAccount);

    final RatEventTracker.RatConfig ratConfig =
        new RatEventTracker.RatConfig(ratEndpoint, ratAccount, duplicateAccounts);

    final EventTracker eventTracker = EventTracker.Companion.create(context, ratConfig);
    eventTracker.setTrackAdvertisingIdEnabled(manifest.isTrackAdvertisingIdEnabled());
    eventTracker.setTrackMnoParamsEnabled(manifest.isTrackMnoParamsEnabled());
    return eventTracker;
  }

  /**
   * Reads the JSON asset, validates each listed account and returns those not equal to the
   * primary, keeping file order and any repeats among themselves. Equality uses only the two IDs,
   * so an entry matching the primary's IDs is dropped even if it lists non-duplicated events.
   */
  public List<RatAccount> loadDuplicateRatAccounts(Context context, RatAccount primaryAccount) {
    try {
      final String fileName = "rakuten-analytics.json";
      final String jsonString;
      try (BufferedReader reader = new BufferedReader(
          new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
        jsonString = TextStreamsKt.readText(reader);
      }
      final Type listType = new TypeToken<RatAnalyticsConfig>() {
      }.getType();
      final Gson serializer = new Gson();

      RatAnalyticsConfig config = serializer.fromJson(jsonString, listType);
      // fromJson returns null for empty input, so an empty asset yields a config with no duplicate
      // accounts.
      if (config == null) {
        config = new RatAnalyticsConfig();
      }

      final List<RatAccount> duplicateAccounts = new ArrayList<>();
      for (RatAccount ratAccount : config.getRatDuplicateAccounts()) {
        // An invalid ID here throws IllegalStateException only in debuggable apps; the catch below
        // rethrows it unchanged.
        validateAccountIds(ratAccount.getAccountId(), ratAccount.getApplicationId(),
            context, "Duplicate events across multiple RAT Accounts");
        if (!ratAccount.equals(primaryAccount)) {
          duplicateAccounts.add(ratAccount);
        }
      }
      return CollectionsKt.toList(duplicateAccounts);
    } catch (Exception cause) {
      if (cause instanceof JsonSyntaxException) {
        throw new IllegalArgumentException("Malformed JSON element.\n"
            + "See the required JSON format in `Duplicate events across multiple RAT Accounts` "
            + "section in https://docs.example/android-analytics/", cause);
      } else if (cause instanceof IllegalStateException) {
        throw (IllegalStateException) cause;
      } else {
        final Function1 errorHandler = Analytics.Companion.getErrorHandler();
        if (errorHandler != null) {
          final AnalyticsException exception =
              new AnalyticsException("Load RAT Analytics config file failed.", cause);
          errorHandler.invoke(exception);
        }
      }
      return new ArrayList<>();
    }
  }

  /**
   * Returns the manifest endpoint, or prodUrl when it is empty; with required true an empty
   * endpoint throws IllegalArgumentException instead. Only the empty string triggers this, so a
   * value made of spaces is returned as is.
   */
  public String resolveEndpoint(RatManifestReader manifest, boolean required, String prodUrl) {
    String ratEndpoint = manifest.getRatEndpoint();
    if (ratEndpoint.isEmpty()) {
      if (required)
        throw new IllegalArgumentException("RAT endpoint is required and was not set in build config.");
      ratEndpoint = prodUrl;
    }

    return ratEndpoint;
  }

  /**
   * Missing meta-data reads as 0, which fails the positive-ID check, so an unconfigured app warns
   * and, when debuggable, throws.
   */
  public RatAccount createPrimaryAccount(Context context, RatManifestReader manifest) {
    validateAccountIds(manifest.getRatAccountId(), manifest.getRatApplicationId(),
        context, "Requirements");

    return new RatAccount(manifest.getRatAccountId(), manifest.getRatApplicationId());
  }

  /**
   * Loads this package's meta-data once at construction and answers getters from it; null
   * meta-data becomes an empty Bundle so every getter falls back to its default.
   */
  public static final class RatManifestReader {
    private final Bundle metaData;

    @SuppressWarnings("deprecation")
    public RatManifestReader(Context context) {
      final ApplicationInfo appInfo;
      try {
        // TIRAMISU (API 33) and later take the ApplicationInfoFlags overload; older versions use
        // the deprecated int-flag overload, hence the suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          appInfo = context.getPackageManager().getApplicationInfo(
                  context.getPackageName(),
                  PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA));
        } else {
          appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                  PackageManager.GET_META_DATA);
        }
      } catch (PackageManager.NameNotFoundException e) {
        // Written as a throw so the compiler sees this branch end and treats appInfo as definitely
        // assigned afterwards.
        throw sneakyThrow(e);
      }
      metaData = appInfo.metaData != null ? appInfo.metaData : new Bundle();
    }

    public int getRatAccountId() {
      return metaData.getInt("com.valvilio.tech.mobile.analytics.RATAccountId", 0);
    }

    public int getRatApplicationId() {
      return metaData.getInt("com.valvilio.tech.mobile.analytics.RATApplicationId", 0);
    }

    public boolean isDebugLogEnabled() {
      return metaData.getBoolean("com.valvilio.tech.mobile.analytics.EnableDebugLog", false);
    }

    public String getRatEndpoint() {
      // The empty default is what makes resolveEndpoint fall back or throw. A server base set in
      // the app.server.url system property takes its place.
      final String server = System.getProperty("app.server.url");
      if (server != null) {
        return server + "/analytics/";
      }
      return metaData.getString("com.valvilio.tech.mobile.analytics.RATEndpoint", "");
    }

    public boolean isTrackAdvertisingIdEnabled() {
      return metaData.getBoolean("com.valvilio.tech.mobile.analytics.TrackAdvertisingId", true);
    }

    public boolean isTrackMnoParamsEnabled() {
      return metaData.getBoolean("com.valvilio.tech.mobile.analytics.TrackMnoParams", false);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased, so the original checked exception is thrown unchanged; the
      // RuntimeException return type exists only to allow the throw sneakyThrow form.
      throw (T) thrown;
    }
  }

  /**
   * Gson target for the asset; the no-argument constructor starts the list empty, so a file
   * without ratDuplicateAccounts produces no duplicates.
   */
  public static final class RatAnalyticsConfig {
    @SerializedName("ratDuplicateAccounts") private final List<RatAccount> ratDuplicateAccounts;

    public RatAnalyticsConfig() {
      this(CollectionsKt.emptyList());
    }

    public RatAnalyticsConfig(List<RatAccount> ratDuplicateAccounts) {
      this.ratDuplicateAccounts = ratDuplicateAccounts;
    }

    public List<RatAccount> getRatDuplicateAccounts() {
      return this.ratDuplicateAccounts;
    }

    public boolean equals(final Object o) {
      if (o == this) return true;
      if (!(o instanceof RatTrackerFactory.RatAnalyticsConfig)) return false;
      final RatTrackerFactory.RatAnalyticsConfig other = (RatTrackerFactory.RatAnalyticsConfig) o;
      return Objects.equals(this.ratDuplicateAccounts, other.ratDuplicateAccounts);
    }

    public int hashCode() {
      return this.ratDuplicateAccounts.hashCode();
    }

    public String toString() {
      return "RatAnalyticsConfig(ratDuplicateAccounts=" + this.ratDuplicateAccounts + ")";
    }
  }

  /**
   * Account entry from the manifest or the asset, with JSON names mapped by SerializedName. equals
   * and hashCode use only the account and application IDs, ignoring the non-duplicated events set;
   * for IDs 1 and 2 the hash is 1 * 31 + 2 = 33.
   */
  public static final class RatAccount {
    @SerializedName("ratAppIdentifier") private final int applicationId;
    @SerializedName("ratAccountIdentifier") private final int accountId;
    @SerializedName("ratNonDuplicatedEventsList") private final Set<String> nonDuplicatedEvents;

    /**
     * Starts with an empty, insertion-ordered events set.
     */
    public RatAccount(int accountId, int applicationId) {
      this(accountId, applicationId, new LinkedHashSet<>());
    }

    public RatAccount(int accountId, int applicationId, Set<String> nonDuplicatedEvents) {
      this.accountId = accountId;
      this.applicationId = applicationId;
      this.nonDuplicatedEvents = nonDuplicatedEvents;
    }

    public int getAccountId() {
      return this.accountId;
    }

    public int getApplicationId() {
      return this.applicationId;
    }

    public Set<String> getNonDuplicatedEvents() {
      return this.nonDuplicatedEvents;
    }

    public boolean equals(final Object o) {
      if (o == this) return true;
      if (!(o instanceof RatTrackerFactory.RatAccount)) return false;
      final RatTrackerFactory.RatAccount other = (RatTrackerFactory.RatAccount) o;
      if (this.getAccountId() != other.getAccountId()) return false;
      if (this.getApplicationId() != other.getApplicationId()) return false;
      return true;
    }

    public int hashCode() {
      return this.getAccountId() * 31 + this.getApplicationId();
    }

    public String toString() {
      return "RatAccount(accountId=" + this.getAccountId()
          + ", applicationId=" + this.getApplicationId()
          + ", nonDuplicatedEvents=" + this.getNonDuplicatedEvents() + ")";
    }
  }

  /**
   * Checks the account ID before the application ID, so when both are invalid a debuggable app
   * throws only the account message, while a release app logs both and continues.
   */
  private void validateAccountIds(int accountId, int applicationId, Context context, String title) {
    final boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    requirePositiveId(accountId,
        "Invalid, non-positive RAT account ID value "+ accountId +" \uD83D\uDE22\n"
            + "See "+ title +" section in https://docs.example/android-analytics/"
        , debuggable);
    requirePositiveId(applicationId,
        "Invalid, non-positive RAT application ID value "+ applicationId  +" \uD83D\uDE22\n"
            + "See "+ title +" section in  https://docs.example/android-analytics/",
        debuggable);
  }

  /**
   * Zero and negative IDs are rejected; the warning is always logged, and the exception is thrown
   * only when debuggable is true.
   */
  private void requirePositiveId(int id, String errorMessage, boolean debuggable) {
    if (id <= 0) {
      logger.warn(errorMessage);
      if (debuggable) {
        throw new IllegalStateException(errorMessage);
      }
    }
  }
}
