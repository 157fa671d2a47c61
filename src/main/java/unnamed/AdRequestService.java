/*
 * Binder interface that sends one ad request, with its parcel, to a result callback.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.internal.ads.zzchx;

public interface AdRequestService extends IInterface {
    void sendRequest(RequestDetails request, zzchx parcel, RequestCallback callback);
}
