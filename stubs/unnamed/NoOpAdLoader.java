// Stand-in for the Google Mobile Ads SDK (not served by any registry): a native-ad loader that loads nothing.
package unnamed;

import android.os.RemoteException;

public class NoOpAdLoader {
    public NoOpAdLoader(NoOpAdLoaderBuilder builder) {
    }

    public void loadAd(AdRequestData request) throws RemoteException {
    }
}
