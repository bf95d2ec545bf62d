/*
 * Makes Name parcelable: writeToParcel writes first and then last as strings, and CREATOR reads
 * them back in that same order, so both sides must change together.
 */
package com.dalberia.pps.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Name extends $AutoValue_Name {
    public static final Parcelable.Creator<AutoValue_Name> CREATOR = new Parcelable.Creator<AutoValue_Name>() {
        public AutoValue_Name createFromParcel(Parcel in) {
            return new AutoValue_Name(in.readString(), in.readString());
        }

        public AutoValue_Name[] newArray(int size) {
            return new AutoValue_Name[size];
        }
    };

    AutoValue_Name(String first, String last) {
        super(first, last);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first());
        dest.writeString(last());
    }

    /**
     * 0 declares that the parcel contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
