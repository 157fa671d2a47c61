// Stand-in for the Google Mobile Ads SDK (not served by any registry): a request's options.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdRequestOptions {
    public final List<String> testDeviceIds = new ArrayList<>();
}
