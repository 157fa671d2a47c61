// Stand-in for Play services' BinderWrapper, whose Parcel constructor is not public in any served
// Play services basement; it only reads the wrapped binder back from a parcel.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;

public class BinderWrapper {
    private final IBinder binder;

    public BinderWrapper(Parcel parcel) {
        this.binder = parcel.readStrongBinder();
    }
}
