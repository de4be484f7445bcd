/*
 * Immutable banner entry holding an int type and four strings (image, description, details, url),
 * with Parcel support and a Builder. The main constructor rejects null for each of the four
 * strings, so every instance built through it holds all four. writeToParcel writes the five values
 * in a fixed order, and the Parcel constructor reads them back in the same order and passes them
 * through the main constructor, so the null checks also apply to unparcelled data. The Builder
 * records each setter call in a BitSet, and build refuses to create an entry until all five have
 * been called.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.Objects;

final class AutoParcelGson_BannerListEntry extends BannerListEntry {

    /**
     * Android rebuilds entries from a Parcel through this field; newArray only allocates an array
     * of the given size with null slots.
     */
    public static final Parcelable.Creator<AutoParcelGson_BannerListEntry> CREATOR = new Parcelable.Creator<AutoParcelGson_BannerListEntry>() {
        @Override
        public AutoParcelGson_BannerListEntry createFromParcel(Parcel in) {
            return new AutoParcelGson_BannerListEntry(in);
        }

        @Override
        public AutoParcelGson_BannerListEntry[] newArray(int size) {
            return new AutoParcelGson_BannerListEntry[size];
        }
    };

    /**
     * Class loader handed to every readValue call when unparcelling.
     */
    private static final ClassLoader CL = AutoParcelGson_BannerListEntry.class.getClassLoader();

    private final int type;
    private final String image;
    private final String description;
    private final String details;
    private final String url;

    /**
     * type is a primitive int so it has no null check; a null image, description, details or url
     * throws NullPointerException with a message such as Null url.
     */
    private AutoParcelGson_BannerListEntry(
            final int type,
            final String image,
            final String description,
            final String details,
            final String url) {
        this.type = type;
        Objects.requireNonNull(image, "Null image");
        this.image = image;
        Objects.requireNonNull(description, "Null description");
        this.description = description;
        Objects.requireNonNull(details, "Null details");
        this.details = details;
        Objects.requireNonNull(url, "Null url");
        this.url = url;
    }

    /**
     * Reads type, image, description, details, url in exactly the order writeToParcel writes them;
     * changing either order would make the casts fail or swap values. The Integer cast is unboxed
     * into the int parameter.
     */
    private AutoParcelGson_BannerListEntry(final Parcel in) {
        this(
                (Integer) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL)
        );
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getDetails() {
        return details;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any BannerListEntry, not only this class, and compares through the getters, so
        // another implementation with the same five values counts as equal.
        if (o instanceof BannerListEntry) {
            BannerListEntry that = (BannerListEntry) o;
            return type == that.getType()
                    && image.equals(that.getImage())
                    && description.equals(that.getDescription())
                    && details.equals(that.getDetails())
                    && url.equals(that.getUrl());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds all five fields with the multiplier 1000003: start with type XOR 1000003, then for
        // each later field multiply by 1000003 and XOR its hash. For example, type 1 gives 1 ^
        // 1000003 = 1000002 as the first step. Int overflow wraps silently, and equal entries hash
        // alike because both methods use the same fields.
        return ((((type ^ 1000003) * 1000003 ^ image.hashCode()) * 1000003 ^ description.hashCode()) * 1000003
                ^ details.hashCode()) * 1000003 ^ url.hashCode();
    }

    @Override
    public String toString() {
        return "BannerListEntry{type=" + type + ", image=" + image + ", description=" + description + ", details="
                + details + ", url=" + url + "}";
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeValue boxes the int type as an Integer, which matches the Integer cast in the
        // Parcel constructor.
        dest.writeValue(type);
        dest.writeValue(image);
        dest.writeValue(description);
        dest.writeValue(details);
        dest.writeValue(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Setters may be called in any order and more than once; build copies whatever values are
     * current into a new entry.
     */
    static final class Builder extends BannerListEntry.Builder {
        private String description;
        private String details;
        private String image;
        private int type;
        private String url;
        // tracks which required properties have been set, by property index
        private final BitSet set$ = new BitSet();

        Builder() {
        }

        /**
         * Copies a source entry through the setters, so all five bits are set and build succeeds
         * at once.
         */
        Builder(BannerListEntry source) {
            type(source.getType());
            image(source.getImage());
            description(source.getDescription());
            details(source.getDetails());
            url(source.getUrl());
        }

        @Override
        public BannerListEntry.Builder type(int type) {
            this.type = type;
            set$.set(0);
            return this;
        }

        @Override
        public BannerListEntry.Builder image(String image) {
            // Passing null still sets bit 1, so build gets past the missing-property check and
            // then fails in the entry constructor with Null image.
            this.image = image;
            set$.set(1);
            return this;
        }

        @Override
        public BannerListEntry.Builder description(String description) {
            this.description = description;
            set$.set(2);
            return this;
        }

        @Override
        public BannerListEntry.Builder details(String details) {
            this.details = details;
            set$.set(3);
            return this;
        }

        @Override
        public BannerListEntry.Builder url(String url) {
            this.url = url;
            set$.set(4);
            return this;
        }

        @Override
        public BannerListEntry build() {
            // Fewer than five set bits means at least one setter was never called. Example: only
            // type and url set, bits 0 and 4, cardinality 2; the loop appends the names for bits 1
            // to 3, giving Missing required properties: image description details.
            if (set$.cardinality() < 5) {
                String[] propertyNames = {"type", "image", "description", "details", "url"};
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 5; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ');
                        missing.append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_BannerListEntry(type, image, description, details, url);
        }
    }

}
