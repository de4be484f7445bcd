package jp.co.valvilio.sdtd.pointcard.sdk.api.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

/**
 * One banner: type 1 shows the image alone, types 1 and 2 open the URL, the others show details.
 * Gson builds AutoParcelGson_BannerListEntry for it.
 */
@AutoParcelGson
public abstract class BannerListEntry implements Parcelable {

    public abstract int getType();

    public abstract String getImage();

    public abstract String getDescription();

    public abstract String getDetails();

    public abstract String getUrl();

    public abstract static class Builder {
        public abstract Builder type(int type);

        public abstract Builder image(String image);

        public abstract Builder description(String description);

        public abstract Builder details(String details);

        public abstract Builder url(String url);

        public abstract BannerListEntry build();
    }
}
