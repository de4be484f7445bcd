/*
 * Holds one string value that Gson fills from the JSON field "value" and that can be passed
 * through a Parcel. Writing wraps the string in a Bundle, and reading goes through CREATOR into
 * the private constructor, which unwraps that same Bundle.
 */
package jp.co.valvilio.pointpartner.barcode.api.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable {
    /**
     * Android calls this when rebuilding Result instances from a Parcel; it is the only path into
     * the private constructor.
     */
    public static final Creator<Result> CREATOR = new Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };
    private static final String VALUE = "value";
    /**
     * The same constant is the JSON field name for Gson and the Bundle key used when parceling, so
     * both formats share one name.
     */
    @SerializedName(VALUE)
    private String mValue;

    /**
     *
     * @return {@link String} the String value of the result
     */
    public String getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        // Returns the raw value, so this is null when neither Gson nor a Parcel supplied one.
        return this.mValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The value is wrapped in a Bundle, so the reading side must call readBundle, not
        // readString.
        Bundle bundle = new Bundle();
        bundle.putString(VALUE, mValue);
        dest.writeBundle(bundle);
    }

    private Result(Parcel in) {
        // Reads back the Bundle written by writeToParcel, using this class's loader to unparcel
        // it.
        final Bundle bundle = in.readBundle(getClass().getClassLoader());
        mValue = bundle.getString(VALUE);
    }
}
