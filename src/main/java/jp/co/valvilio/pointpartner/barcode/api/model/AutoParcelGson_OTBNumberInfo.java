package jp.co.valvilio.pointpartner.barcode.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Parcelable implementation of {@link OTBNumberInfo} whose fields carry the Gson names of the
 * one-time barcode API.
 */
final class AutoParcelGson_OTBNumberInfo extends OTBNumberInfo {

    public static final Parcelable.Creator<AutoParcelGson_OTBNumberInfo> CREATOR = new Parcelable.Creator<AutoParcelGson_OTBNumberInfo>() {
        @Override
        public AutoParcelGson_OTBNumberInfo createFromParcel(Parcel in) {
            return new AutoParcelGson_OTBNumberInfo(in);
        }

        @Override
        public AutoParcelGson_OTBNumberInfo[] newArray(int size) {
            return new AutoParcelGson_OTBNumberInfo[size];
        }
    };

    private static final ClassLoader CL = AutoParcelGson_OTBNumberInfo.class.getClassLoader();

    @SerializedName("result_status")
    private final Result resultStatus;
    @SerializedName("result_detail")
    private final Result resultDetail;
    @SerializedName("barcode_number")
    private final String barcodeNumber;
    @SerializedName("renew_after")
    private final String renewAfter;
    @SerializedName("points_usable")
    private final int pointsUsable;

    private AutoParcelGson_OTBNumberInfo(
            final Result resultStatus,
            final Result resultDetail,
            final String barcodeNumber,
            final String renewAfter,
            final int pointsUsable) {
        this.resultStatus = resultStatus;
        this.resultDetail = resultDetail;
        this.barcodeNumber = barcodeNumber;
        this.renewAfter = renewAfter;
        this.pointsUsable = pointsUsable;
    }

    private AutoParcelGson_OTBNumberInfo(final Parcel in) {
        // Reads follow the order of writeToParcel.
        this(
                (Result) in.readValue(CL),
                (Result) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Integer) in.readValue(CL)
        );
    }

    @Override
    public Result getResultStatus() {
        return resultStatus;
    }

    @Override
    public Result getResultDetail() {
        return resultDetail;
    }

    @Override
    public String getBarcodeNumber() {
        return barcodeNumber;
    }

    @Override
    public String getRenewAfter() {
        return renewAfter;
    }

    @Override
    public int getPointsUsable() {
        return pointsUsable;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue(resultStatus);
        dest.writeValue(resultDetail);
        dest.writeValue(barcodeNumber);
        dest.writeValue(renewAfter);
        dest.writeValue(pointsUsable);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    static final class Builder extends OTBNumberInfo.Builder {
        private Result resultStatus;
        private Result resultDetail;
        private String barcodeNumber;
        private String renewAfter;
        private int pointsUsable;

        Builder() {
        }

        Builder(OTBNumberInfo source) {
            resultStatus(source.getResultStatus());
            resultDetail(source.getResultDetail());
            barcodeNumber(source.getBarcodeNumber());
            renewAfter(source.getRenewAfter());
            pointsUsable(source.getPointsUsable());
        }

        @Override
        public OTBNumberInfo.Builder resultStatus(Result resultStatus) {
            this.resultStatus = resultStatus;
            return this;
        }

        @Override
        public OTBNumberInfo.Builder resultDetail(Result resultDetail) {
            this.resultDetail = resultDetail;
            return this;
        }

        @Override
        public OTBNumberInfo.Builder barcodeNumber(String barcodeNumber) {
            this.barcodeNumber = barcodeNumber;
            return this;
        }

        @Override
        public OTBNumberInfo.Builder renewAfter(String renewAfter) {
            this.renewAfter = renewAfter;
            return this;
        }

        @Override
        public OTBNumberInfo.Builder pointsUsable(int pointsUsable) {
            this.pointsUsable = pointsUsable;
            return this;
        }

        @Override
        public OTBNumberInfo build() {
            return new AutoParcelGson_OTBNumberInfo(resultStatus, resultDetail, barcodeNumber, renewAfter,
                    pointsUsable);
        }
    }
}
