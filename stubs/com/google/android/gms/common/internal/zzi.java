// Stand-in for Play services' connection info class zzi, whose constructor is not public in any
// served Play services basement; it only holds what ConfigCreator passes it.
package com.google.android.gms.common.internal;

import android.os.Bundle;

import com.google.android.gms.common.Feature;

public class zzi {
    public final Bundle bundle;
    public final Feature[] features;
    public final int value;
    public final ConnectionTelemetryConfiguration telemetryConfiguration;

    public zzi(Bundle bundle, Feature[] features, int value, ConnectionTelemetryConfiguration telemetryConfiguration) {
        this.bundle = bundle;
        this.features = features;
        this.value = value;
        this.telemetryConfiguration = telemetryConfiguration;
    }
}
