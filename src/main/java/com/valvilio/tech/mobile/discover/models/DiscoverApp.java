package com.valvilio.tech.mobile.discover.models;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.valvilio.tech.mobile.discover.R;

import java.io.Serializable;
import java.net.URISyntaxException;

/**
 * App entry for the discover page, built by Gson from JSON and passed between components as a
 * Parcelable. The JSON names in SerializedName differ from the Bundle keys used for parceling,
 * e.g. "icon" vs "iconUrl" and "launchInfo" vs "launchIntentUrl". Renaming one does not rename the
 * other.
 */
public class DiscoverApp implements Parcelable, Serializable {

    private static final String TAG = DiscoverApp.class.getSimpleName();
    private static final long SERIAL_VERSION_UID = -7806440382743754631L;

    public static final Creator<DiscoverApp> CREATOR = new Creator<DiscoverApp>() {
        @Override
        public DiscoverApp createFromParcel(Parcel source) {
            return new DiscoverApp(source);
        }

        @Override
        public DiscoverApp[] newArray(final int size) {
            return new DiscoverApp[size];
        }
    };

    @SerializedName("appId")
    private final String appId;

    @SerializedName("name")
    private final String name;

    @SerializedName("alternativeName")
    private final String alternativeName;

    @SerializedName("icon")
    private final String iconUrl;

    @SerializedName("alternativeIcon")
    private final String alternativeIconUrl;

    @SerializedName("description")
    private final String description;

    @SerializedName("averageRating")
    private final double averageRating;

    @SerializedName("storeUrl")
    private final String storeUrl;

    @SerializedName("launchInfo")
    private final String launchIntentUrl;

    @SerializedName("numRatings")
    private final int numRatings;

    @SerializedName("markNew")
    private final MarkNewInfo markNewInfo;

    /**
     * The keys read here must match those written in writeToParcel. A missing key yields null for
     * strings, 0.0 for averageRating and 0 for numRatings.
     */
    protected DiscoverApp(final Parcel inputParcel) {
        // This class's loader is passed so the nested MarkNewInfo Parcelable can be unmarshalled
        // from the Bundle.
        Bundle bundle = inputParcel.readBundle(this.getClass().getClassLoader());
        appId = bundle.getString("appId");
        name = bundle.getString("name");
        alternativeName = bundle.getString("alternativeName");
        iconUrl = bundle.getString("iconUrl");
        alternativeIconUrl = bundle.getString("alternativeIconUrl");
        description = bundle.getString("description");
        averageRating = bundle.getDouble("averageRating");
        storeUrl = bundle.getString("storeUrl");
        launchIntentUrl = bundle.getString("launchIntentUrl");
        numRatings = bundle.getInt("numRatings");
        markNewInfo = bundle.getParcelable("markNewInfo");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a Play Store intent keyed by appId. The intent is only returned here, not started.
     */
    private Intent buildMarketIntent(final Context context) {
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("market://details").buildUpon()
                    .appendQueryParameter("id", appId).build());
            // NEW_TASK lets the caller start this intent from a non-Activity context.
            marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return marketIntent;
        } catch (ActivityNotFoundException ignored) {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("https://play.google.com/store/apps/details").buildUpon()
                        .appendQueryParameter("id", appId).build());
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return browserIntent;
            } catch (ActivityNotFoundException ignored1) {
                Toast.makeText(context, R.string.discover_error_app_not_installed, Toast.LENGTH_SHORT).show();
            }
        }
        return null;
    }

    public String getAlternativeIconUrl() {
        return alternativeIconUrl;
    }

    public String getAlternativeName() {
        return alternativeName;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Provide an intent that opens the app, parsed from its launch info, or otherwise the package
     * manager's launch intent for the {@code appId}. This returned intent is not started.
     * Return {@code null} if there is no launch info and no launch intent is provided for the {@code appId}.
     * @return intent for the App
     */
    @Nullable
    public Intent getLaunchIntent(final Context context) {
        // Null or empty launch info skips parsing. A parse failure is logged and falls through to
        // the package manager lookup.
        if (!TextUtils.isEmpty(launchIntentUrl)) {
            try {
                Intent launchIntent = Intent.parseUri(launchIntentUrl, Intent.URI_INTENT_SCHEME);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return launchIntent;
            } catch (URISyntaxException ex) {
                Log.w(TAG, "Intent-Launch-Url cannot be parsed: " + ex.getMessage());
            }
        }
        // The package manager returns null when appId has no launchable activity on the device,
        // e.g. when the app is not installed.
        return context.getPackageManager().getLaunchIntentForPackage(appId);
    }

    public double getAverageRating() {
        return averageRating;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLaunchIntentUrl() {
        return launchIntentUrl;
    }

    /**
     * Provides the information about when was an {@link DiscoverApp} marked as "new".
     * @return {@link MarkNewInfo} instance. Might be null if the {@link DiscoverApp} is not marked as new.
     */
    public MarkNewInfo getMarkNewInfo() {
        return markNewInfo;
    }

    public String getName() {
        return name;
    }

    public int getNumRatings() {
        return numRatings;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    /**
     * Check if discover mark new is still active
     * @return {@code true} if the {@link DiscoverApp} is still new. This value accounts
     * for start and end date of a {@link MarkNewInfo}. If start date is omitted,
     * only the end date is checked.
     */
    public boolean isNew() {
        // An app with no MarkNewInfo is never new.
        return markNewInfo != null && markNewInfo.isActive();
    }

    /**
     * Provide an intent to the app's store page. This returned intent is not started.
     * The returned intent already has {@code Intent#FLAG_ACTIVITY_NEW_TASK} set.
     * @return if there is a store url set for the {@link DiscoverApp}, return the corresponding intent.
     * Otherwise return a default Play Store intent by calling {@link DiscoverApp#buildMarketIntent(Context)} method.
     */
    public Intent openInStore(final Context context) {
        // storeUrl is used unchanged when present. A null or empty value falls back to the Play
        // Store intent for appId.
        if (!TextUtils.isEmpty(storeUrl)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(storeUrl).buildUpon().build());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            } catch (ActivityNotFoundException ignored) {
                return buildMarketIntent(context);
            }
        }
        return buildMarketIntent(context);
    }

    @Override
    public String toString() {
        return TAG + ":[appID=" + appId +
                ",name=" + name +
                ",alternativeName=" + alternativeName +
                ",description=" + description +
                ",iconUrl=" + iconUrl +
                ",alternativeIconUrl=" + alternativeIconUrl +
                ",averageRating=" + averageRating +
                ",launchInfo=" + launchIntentUrl +
                ",numRatings=" + numRatings +
                "markNewInfo=" + markNewInfo + "];";
    }

    /**
     * The Bundle is keyed, so write order does not matter, but every key must match the
     * constructor. markNewInfo may be null and then reads back as null.
     */
    @Override
    public void writeToParcel(final Parcel destinationParcel, final int flags) {
        Bundle bundle = new Bundle();
        bundle.putString("appId", this.appId);
        bundle.putString("name", this.name);
        bundle.putString("alternativeName", this.alternativeName);
        bundle.putString("iconUrl", this.iconUrl);
        bundle.putString("alternativeIconUrl", this.alternativeIconUrl);
        bundle.putString("description", this.description);
        bundle.putDouble("averageRating", this.averageRating);
        bundle.putString("storeUrl", this.storeUrl);
        bundle.putString("launchIntentUrl", this.launchIntentUrl);
        bundle.putInt("numRatings", this.numRatings);
        bundle.putParcelable("markNewInfo", this.markNewInfo);
        destinationParcel.writeBundle(bundle);
    }
}
