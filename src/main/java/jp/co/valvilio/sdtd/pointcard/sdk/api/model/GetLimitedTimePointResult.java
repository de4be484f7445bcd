package jp.co.valvilio.sdtd.pointcard.sdk.api.model;

import android.os.Parcelable;

import java.util.List;

import auto.parcelgson.AutoParcelGson;

/**
 * The member's limited-time points by term from the GetLimitedTimePoint API. Gson builds
 * AutoParcelGson_GetLimitedTimePointResult for it.
 */
@AutoParcelGson
public abstract class GetLimitedTimePointResult implements Parcelable {

    public abstract List<TermPointInfo> getTermPointInfo();

    public abstract int getTermPointTotal();

    public abstract boolean getTruncated();

    public abstract static class Builder {
        public abstract Builder termPointInfo(List<TermPointInfo> termPointInfo);

        public abstract Builder termPointTotal(int termPointTotal);

        public abstract Builder truncated(boolean truncated);

        public abstract GetLimitedTimePointResult build();
    }
}
