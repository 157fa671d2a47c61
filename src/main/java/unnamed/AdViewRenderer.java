/*
 * Turns an ad response into a rendered banner component. It first creates the ad web view and
 * attaches it to the view tree. It then builds the banner component around an adapter and
 * registers the web view for events and overlays. Finally it loads the response template into the
 * web view and chains a RenderContinuation after that load on the components' executor.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.internal.ads.zzcpe;

public final class AdViewRenderer implements AsyncTransform {
    public final RendererComponents components;
    public final AdResponseInfo adResponse;
    public final RequestContext requestInfo;
    public final ViewAttacher listener;

    public AdViewRenderer(RendererComponents components, AdResponseInfo adResponse, RequestContext requestInfo, ViewAttacher listener) {
        this.components = components;
        this.adResponse = adResponse;
        this.requestInfo = requestInfo;
        this.listener = listener;
    }

    @Override
    public final AdFuture bindAdView(Object input)
            throws RenderException {
        AdWebView webView = components.webViewFactory.create(components.adConfig.adSize, adResponse,
                (SlotConfig) requestInfo.responseHolder.config);
        ((zzcpe) webView).i.P0(adResponse.renderFlag);
        listener.attach(components.context, (View) webView);
        // The adapter needs the holder before the component exists, so the holder starts empty and
        // is filled right after the component is built.
        SettableHolder<BannerComponent> componentHolder = new SettableHolder<>();
        BannerComponent component = components.componentFactory.build(new ComponentRequest(requestInfo, adResponse, null),
                new BannerModule(new BannerAdapter(components.context, components.eventListener,
                        componentHolder, adResponse, webView,
                        components.adConfig, components.overlayEnabled,
                        components.overlay), webView));
        componentHolder.set(component);
        // Component events go to a listener bound to this web view and are delivered on the shared
        // callback executor.
        component.events().addListener(new WebViewListener(webView), AdExecutors.callbackExecutor);
        // The overlay is passed only when overlayEnabled is true; otherwise null is registered.
        component.overlayController().register(webView, true,
                components.overlayEnabled ? components.overlay : null);
        component.overlayController();
        ResponseTemplate template = adResponse.template;
        // The returned future completes only after the template has loaded and RenderContinuation
        // has run.
        return AdFutures.chain(TemplateLoader.load(webView, template.baseUrl, template.content),
                new RenderContinuation(components, webView, adResponse, component), components.executor);
    }
}
