// Stand-in for Play services' Feature, which comes with the basement classes that are stand-ins here;
// its CREATOR skips the SafeParcel object and returns an instance without field values.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

public class Feature {
    public static final Parcelable.Creator<Feature> CREATOR = new Parcelable.Creator<Feature>() {
        @Override
        public Feature createFromParcel(Parcel parcel) {
            int header = parcel.readInt();
            int size = (header & 0xffff0000) != 0xffff0000 ? header >>> 16 : parcel.readInt();
            parcel.setDataPosition(parcel.dataPosition() + size);
            return new Feature();
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };
}
