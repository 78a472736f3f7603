/*
 * A value object for one day's step record that can travel both as Serializable and as Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order (today, date, step) so a
 * parcel round trip restores each field into its own slot.
 */
package com.garlalix.step.lib;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TodayStepData implements Serializable, Parcelable {

    public String today;
    public long date;
    public long step;

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an array of nulls
     * of the given size.
     */
    public static final Parcelable.Creator<TodayStepData> CREATOR = new Parcelable.Creator<TodayStepData>() {
        @Override
        public TodayStepData createFromParcel(Parcel source) {
            return new TodayStepData(source);
        }

        @Override
        public TodayStepData[] newArray(int size) {
            return new TodayStepData[size];
        }
    };


    public long getDate() {
        return date;
    }

    public long getStep() {
        return step;
    }

    public String getToday() {
        return today;
    }


    public void setDate(long date) {
        this.date = date;
    }

    public void setStep(long step) {
        this.step = step;
    }


    public void setToday(String today) {
        this.today = today;
    }



    @Override
    public String toString() {
        // The output starts with a comma after the brace, for example "TodayStepData{, today=x,
        // date=1, step=42}".
        final StringBuffer sb = new StringBuffer("TodayStepData{");
        sb.append(", today=").append(today);
        sb.append(", date=").append(date);
        sb.append(", step=").append(step);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the record holds only a string and two longs, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(today);
        dest.writeLong(date);
        dest.writeLong(step);
    }

    public TodayStepData() {
    }

    /**
     * Reads in the exact order writeToParcel wrote; reordering either side would put the date into
     * step and the reverse.
     */
    public TodayStepData(Parcel in) {
        today = in.readString();
        date = in.readLong();
        step = in.readLong();
    }


}
