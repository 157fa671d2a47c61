// Stand-in for Play services' ConnectionTelemetryConfiguration, which comes with the basement classes that are stand-ins here;
// its CREATOR skips the SafeParcel object and returns an instance without field values.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class ConnectionTelemetryConfiguration {
    public static final Parcelable.Creator<ConnectionTelemetryConfiguration> CREATOR = new Parcelable.Creator<ConnectionTelemetryConfiguration>() {
        @Override
        public ConnectionTelemetryConfiguration createFromParcel(Parcel parcel) {
            int header = parcel.readInt();
            int size = (header & 0xffff0000) != 0xffff0000 ? header >>> 16 : parcel.readInt();
            parcel.setDataPosition(parcel.dataPosition() + size);
            return new ConnectionTelemetryConfiguration();
        }

        @Override
        public ConnectionTelemetryConfiguration[] newArray(int size) {
            return new ConnectionTelemetryConfiguration[size];
        }
    };
}
