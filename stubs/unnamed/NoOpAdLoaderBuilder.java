// Stand-in for the Google Mobile Ads SDK (not served by any registry): a native-ad loader builder
// whose loader loads nothing.
package unnamed;

import com.google.android.gms.internal.ads.zzbnw;

public class NoOpAdLoaderBuilder implements AdLoaderBuilderDelegate {
    @Override
    public void addNativeAdListener(NativeAdLoadedListenerAdapter listener) {
    }

    @Override
    public void setAdListener(AdListenerAdapter listener) {
    }

    @Override
    public void setNativeAdOptions(zzbnw options) {
    }

    @Override
    public NoOpAdLoader buildLoader() {
        return new NoOpAdLoader(this);
    }
}
