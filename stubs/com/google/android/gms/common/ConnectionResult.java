// Stand-in for Play services' ConnectionResult, which comes with the basement classes that are stand-ins here;
// its CREATOR skips the SafeParcel object and returns an instance without field values.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ConnectionResult {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel parcel) {
            int header = parcel.readInt();
            int size = (header & 0xffff0000) != 0xffff0000 ? header >>> 16 : parcel.readInt();
            parcel.setDataPosition(parcel.dataPosition() + size);
            return new ConnectionResult();
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };
}
