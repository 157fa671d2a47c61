/*
 * Loads signals for ad responses that carry template content. shouldHandle rejects a response when
 * the template or its content is missing. loadSignals starts from an already completed null future
 * and runs a SignalsLoader (mode 0) on the provided executor. The loader gets this provider, so it
 * has access to the context, source and store.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SignalsProvider implements ResponseHandler<SignalsResult> {
    public final Executor executor;
    public final SignalsSource signalsSource;
    public final Context context;
    public final SignalsStore signalsStore;

    public SignalsProvider(SignalsSource signalsSource, Context context, Executor executor, SignalsStore signalsStore) {
        this.context = context;
        this.signalsSource = signalsSource;
        this.executor = executor;
        this.signalsStore = signalsStore;
    }

    @Override
    public final boolean shouldHandle(RequestContext requestInfo, AdResponseInfo adResponse) {
        ResponseTemplate template = adResponse.template;
        // Returns true only when both the template and its content are non-null.
        return (template == null || template.content == null) ? false : true;
    }

    @Override
    public final AdFuture<SignalsResult> loadSignals(
            RequestContext requestInfo,
            AdResponseInfo adResponse) {
        // Starting from an immediate null future makes the loader run on the executor instead of
        // on the calling thread.
        return AdFutures.chainAsync(AdFutures.immediate(null), new SignalsLoader(this, requestInfo, adResponse, 0), executor);
    }
}
