/*
 * Captures a request's service, name, parameters and extras, so that the request can be run later
 * as an asynchronous call.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.Objects;

public final class BundledRequest implements AsyncCall {
    public final RequestService service;
    public final String name;
    public final RequestParams params;
    public final Bundle extras;

    public BundledRequest(RequestService service, String name, RequestParams params, Bundle extras) {
        this.service = service;
        this.name = name;
        this.params = params;
        this.extras = extras;
    }

    @Override
    public final AsyncValue call() {
        // Fails with NullPointerException before any work if no service was supplied.
        Objects.requireNonNull(service);
        // The parameters' single item is wrapped as a one-element list, and their settings and
        // metadata are passed through unchanged.
        return service.request(name, Collections.singletonList(params.item), extras, params.settings, params.metadata);
    }
}
