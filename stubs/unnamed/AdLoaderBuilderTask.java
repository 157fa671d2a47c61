// Stand-in for the Google Mobile Ads SDK (not served by any registry): makes a native-ad loader
// builder, here one that loads nothing.
package unnamed;

import android.content.Context;

public class AdLoaderBuilderTask {
    public AdLoaderBuilderTask(AdClientFactory clientFactory, Context context, String adUnitId,
                               MediationAdapterCreator adapterCreator) {
    }

    public Object execute(Context context, boolean remote) {
        return new NoOpAdLoaderBuilder();
    }
}
