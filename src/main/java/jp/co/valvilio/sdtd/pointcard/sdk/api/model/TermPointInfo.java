package jp.co.valvilio.sdtd.pointcard.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Limited-time points that expire at the end of one term.
 */
public class TermPointInfo implements Parcelable {

    public static final Creator<TermPointInfo> CREATOR = new Creator<TermPointInfo>() {
        @Override
        public TermPointInfo createFromParcel(Parcel in) {
            return new TermPointInfo(in);
        }

        @Override
        public TermPointInfo[] newArray(int size) {
            return new TermPointInfo[size];
        }
    };

    @SerializedName("termEnd")
    private String termEnd;
    @SerializedName("point")
    private int termPoint;

    private TermPointInfo(Parcel in) {
        termEnd = in.readString();
        termPoint = in.readInt();
    }

    public String getTermEnd() {
        return termEnd;
    }

    public int getTermPoint() {
        return termPoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(termEnd);
        dest.writeInt(termPoint);
    }
}
