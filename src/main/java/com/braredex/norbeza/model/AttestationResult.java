/*
 * A Parcelable with no state: writeToParcel writes nothing and the Parcel constructor reads
 * nothing. Any field added must be written and read in the same order in both places.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AttestationResult implements Parcelable {

    public AttestationResult() {
    }

    protected AttestationResult(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Creator<AttestationResult> CREATOR = new Creator<AttestationResult>() {
        @Override
        public AttestationResult createFromParcel(Parcel source) {
            return new AttestationResult(source);
        }

        @Override
        public AttestationResult[] newArray(int size) {
            return new AttestationResult[size];
        }
    };
}
