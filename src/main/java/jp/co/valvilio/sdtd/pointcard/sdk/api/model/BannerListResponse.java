package jp.co.valvilio.sdtd.pointcard.sdk.api.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

import auto.parcelgson.AutoParcelGson;

/**
 * The banner list. Gson builds AutoParcelGson_BannerListResponse for it.
 */
@AutoParcelGson
public abstract class BannerListResponse implements Parcelable {

    @Nullable
    public abstract List<BannerListEntry> getData();

    public abstract static class Builder {
        public abstract Builder data(List<BannerListEntry> data);

        public abstract BannerListResponse build();
    }
}
