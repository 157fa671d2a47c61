// Stand-in for the Google Mobile Ads SDK (not served by any registry): the native-ad loader.
package unnamed;

import android.content.Context;

public class NativeAdLoader {
    public final Context context;
    public final NoOpAdLoader loaderDelegate;
    public final AdRequestConverter requestConverter;

    public NativeAdLoader(Context context, NoOpAdLoader loaderDelegate, AdRequestConverter requestConverter) {
        this.context = context;
        this.loaderDelegate = loaderDelegate;
        this.requestConverter = requestConverter;
    }
}
