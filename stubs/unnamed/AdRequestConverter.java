// Stand-in for the Google Mobile Ads SDK (not served by any registry): turns a request into the form
// the loader takes, here the same request.
package unnamed;

import android.content.Context;

public class AdRequestConverter {
    public static final AdRequestConverter DEFAULT = new AdRequestConverter();

    public AdRequestData convert(Context context, AdRequestData request) {
        return request;
    }
}
