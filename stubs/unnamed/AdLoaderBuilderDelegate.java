// Stand-in for the Google Mobile Ads SDK (not served by any registry): a native-ad loader builder.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbnw;

public interface AdLoaderBuilderDelegate {
    void addNativeAdListener(NativeAdLoadedListenerAdapter listener) throws RemoteException;

    void setAdListener(AdListenerAdapter listener) throws RemoteException;

    void setNativeAdOptions(zzbnw options) throws RemoteException;

    NoOpAdLoader buildLoader() throws RemoteException;
}
