/*
 * Holds an optional start and end date for a "new" badge, filled either from the JSON fields
 * "start" and "end" or from a Parcel bundle, and decides from the current clock whether that
 * window is open. The getters hand out copies of the stored dates, and isActive compares the
 * current time against those copies.
 */
package com.valvilio.tech.mobile.discover.models;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class MarkNewInfo implements Parcelable, Serializable {

    public static final Creator<MarkNewInfo> CREATOR = new Creator<MarkNewInfo>() {
        @Override
        public MarkNewInfo createFromParcel(Parcel source) {
            return new MarkNewInfo(source);
        }

        @Override
        public MarkNewInfo[] newArray(final int size) {
            return new MarkNewInfo[size];
        }
    };

    private static final long SERIAL_VERSION_UID = -7806440382743754631L;

    @SerializedName("start")
    private Date startDate;

    @SerializedName("end")
    private Date endDate;

    /**
     * A null bundle leaves both dates null, so isActive then returns false.
     */
    protected MarkNewInfo(Parcel inputParcel) {
        Bundle bundle = inputParcel.readBundle(this.getClass().getClassLoader());
        if (bundle != null) {
            startDate = (Date) bundle.getSerializable("startDate");
            endDate = (Date) bundle.getSerializable("endDate");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Date getEndDate() {
        return endDate != null ? new Date(endDate.getTime()) : null;
    }

    public Date getStartDate() {
        return startDate != null ? new Date(startDate.getTime()) : null;
    }

    /**
     * Without an end date the badge is never active. With a start date, now must be strictly after
     * start and strictly before end: for start on the 1st, end on the 31st and now on the 15th the
     * result is true, while now exactly at the end instant gives false. Without a start date only
     * the end is checked.
     */
    public boolean isActive() {
        if (getEndDate() == null)
            return false;

        Date currentDate = new Date();
        return (getStartDate() != null && currentDate.after(getStartDate()) && currentDate.before(getEndDate()))
                || (getStartDate() == null && currentDate.before(getEndDate()));
    }

    @Override
    public void writeToParcel(final Parcel destinationParcel, final int flags) {
        Bundle bundle = new Bundle();
        // The keys "startDate" and "endDate" must match the ones read in the Parcel constructor,
        // or the dates come back null.
        bundle.putSerializable("startDate", startDate);
        bundle.putSerializable("endDate", endDate);
        destinationParcel.writeBundle(bundle);
    }
}
