// Stand-in for internal types of the Google Mobile Ads SDK (not served by any registry), declaring
// only what AdManager, the ad stand-ins and the copied SDK classes in package unnamed use. Factory,
// loader and transform bodies are simple placeholders: the SDK's own logic is not available.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;
import android.util.JsonWriter;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzbfi;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.Function;

class AdFuture<V> extends CompletableFuture<V> {
    @Override
    public <U> AdFuture<U> newIncompleteFuture() {
        return new AdFuture<>();
    }
}

final class AdFutures {
    static <V> AdFuture<V> immediate(V value) {
        AdFuture<V> future = new AdFuture<>();
        future.complete(value);
        return future;
    }

    static <I, O> AdFuture<O> chain(AdFuture<I> input, Function<? super I, ? extends O> fn, Executor executor) {
        return (AdFuture<O>) input.thenApplyAsync(fn, executor);
    }

    static <I, O> AdFuture<O> chainAsync(AdFuture<I> input, Function<? super I, ? extends CompletionStage<O>> fn,
                                         Executor executor) {
        return (AdFuture<O>) input.thenComposeAsync(fn, executor);
    }
}

class AsyncValue<V> extends CompletableFuture<V> {
    @Override
    public <U> AsyncValue<U> newIncompleteFuture() {
        return new AsyncValue<>();
    }
}

final class AsyncValues {
    static <I, O> AsyncValue<O> transform(AsyncValue<I> source, Function<? super I, ? extends O> fn, Executor executor) {
        return (AsyncValue<O>) source.thenApplyAsync(fn, executor);
    }
}

enum StringTransform implements Function<String, String> {
    INSTANCE;

    @Override
    public String apply(String value) {
        return value;
    }
}

final class AdExecutors {
    static Executor callbackExecutor;
    static ListeningExecutor defaultExecutor;
}

final class ExecutorHolder {
    static AsyncExecutor background;
}

interface ListeningExecutor {}

interface AsyncExecutor {
    AsyncValue<ResultData> submit(ProviderTask task);
}

interface AsyncTransform {
    AdFuture bindAdView(Object input) throws RenderException;
}

final class RenderException extends Exception {}

final class RendererComponents {
    WebViewFactory webViewFactory;
    AdConfig adConfig;
    Context context;
    BannerComponentFactory componentFactory;
    Object eventListener;
    boolean overlayEnabled;
    Object overlay;
    Executor executor;
}

final class AdConfig {
    Object adSize;
}

interface WebViewFactory {
    AdWebView create(Object adSize, AdResponseInfo response, SlotConfig slot);
}

interface AdWebView {}

interface SlotConfig {}

final class AdResponseInfo {
    boolean renderFlag;
    ResponseTemplate template;
}

final class ResponseTemplate {
    String baseUrl;
    String content;
}

final class RequestContext {
    ResponseHolder responseHolder;
}

final class ResponseHolder {
    Object config;
}

interface ViewAttacher {
    void attach(Context context, View view);
}

final class SettableHolder<T> {
    T value;

    void set(T value) {
        this.value = value;
    }
}

interface BannerComponentFactory {
    BannerComponent build(ComponentRequest request, BannerModule module);
}

interface BannerComponent {
    ComponentEvents events();

    OverlayController overlayController();
}

interface ComponentEvents {
    void addListener(Object listener, Executor executor);
}

interface OverlayController {
    void register(AdWebView webView, boolean enabled, Object overlay);
}

final class ComponentRequest {
    ComponentRequest(RequestContext request, AdResponseInfo response, Object extra) {}
}

final class BannerModule {
    BannerModule(BannerAdapter adapter, AdWebView webView) {}
}

final class BannerAdapter {
    BannerAdapter(Context context, Object eventListener, SettableHolder<BannerComponent> component,
                  AdResponseInfo response, AdWebView webView, AdConfig config, boolean overlayEnabled,
                  Object overlay) {}
}

final class WebViewListener {
    WebViewListener(AdWebView webView) {}
}

final class TemplateLoader {
    static AdFuture<AdWebView> load(AdWebView webView, String baseUrl, String content) {
        ((WebView) webView).loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);
        return AdFutures.immediate(webView);
    }
}

final class RenderContinuation implements Function<Object, BannerComponent> {
    final BannerComponent component;

    RenderContinuation(RendererComponents components, AdWebView webView, AdResponseInfo response,
                       BannerComponent component) {
        this.component = component;
    }

    @Override
    public BannerComponent apply(Object loaded) {
        return component;
    }
}

interface ResponseHandler<T> {
    boolean shouldHandle(RequestContext request, AdResponseInfo response);

    AdFuture<T> loadSignals(RequestContext request, AdResponseInfo response);
}

interface SignalsResult {}

interface SignalsStore {}

interface SignalsSource {
    AdFuture<SignalsResult> load(Context context, RequestContext request, AdResponseInfo response);
}

final class SignalsLoader implements Function<Object, AdFuture<SignalsResult>> {
    final SignalsProvider provider;
    final RequestContext request;
    final AdResponseInfo response;

    SignalsLoader(SignalsProvider provider, RequestContext request, AdResponseInfo response, int kind) {
        this.provider = provider;
        this.request = request;
        this.response = response;
    }

    @Override
    public AdFuture<SignalsResult> apply(Object ignored) {
        return provider.signalsSource.load(provider.context, request, response);
    }
}

interface AsyncCall {
    AsyncValue call();
}

interface AsyncSupplier<T> {
    AsyncValue<T> get();
}

interface RequestService {
    AsyncValue request(String name, List<?> items, Bundle extras, Object settings, Object metadata);
}

final class RequestParams {
    Object item;
    Object settings;
    Object metadata;
}

interface RequestDetails {}

interface RequestCallback {}

interface ResultData {}

interface RequestModule {}

final class ProviderTask {
    ProviderTask(Object owner, int kind) {}
}

interface ObjectFactory {
    Object create();
}

interface InstanceFactory {
    Object get();
}

final class BasicState {}

final class SignalStore {}

enum PipelineStage { SIGNALS, RENDERER }

final class StageFilter {
    StageFilter(PipelineStage from, PipelineStage to) {}
}

interface ValueProvider<T> {
    T get();
}

class InstanceProvider<T> implements ValueProvider<T> {
    final T instance;

    InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}

final class CachingProvider<T> implements ValueProvider<T> {
    static final Object UNSET = new Object();
    final ValueProvider<T> delegate;
    Object value = UNSET;

    CachingProvider(ValueProvider<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T get() {
        if (value == UNSET) {
            value = delegate.get();
        }
        return (T) value;
    }
}

final class AppComponent {
    Object registry;
    Object settings;
    Object executor;
    Object environment;
}

final class EventHub {}

final class SettingsView {}

final class TaskManager {}

final class LoaderSession {}

enum Policies { DEFAULT }

final class RegistryFactory implements ValueProvider<EventHub> {
    RegistryFactory(Object registry, int kind) {}

    @Override
    public EventHub get() {
        return new EventHub();
    }
}

final class SettingsFactory implements ValueProvider<SettingsView> {
    SettingsFactory(Object settings, int kind) {}

    @Override
    public SettingsView get() {
        return new SettingsView();
    }
}

final class TaskManagerFactory implements ValueProvider<TaskManager> {
    TaskManagerFactory(ValueProvider<Context> context, Object executor, Object environment,
                       ValueProvider<EventHub> eventHub, ValueProvider<SettingsView> settings, Policies policies) {}

    @Override
    public TaskManager get() {
        return new TaskManager();
    }
}

final class LoaderSessionFactory implements ValueProvider<LoaderSession> {
    LoaderSessionFactory(ValueProvider<Context> context, ValueProvider<zzbfi> config, ValueProvider<String> apiKey,
                         ValueProvider<TaskManager> taskManager, ValueProvider<EventHub> eventHub,
                         ValueProvider<SettingsView> settings) {}

    @Override
    public LoaderSession get() {
        return new LoaderSession();
    }
}

final class AdModule {}

interface ComponentConfig {}

interface ComponentStore {}

interface RendererConfig {}

interface ResponseModule {
    Object getResponse();
}

final class ResponseOptions {}

final class ContextComponent {
    ContextComponent(Context context, ComponentConfig config, ComponentStore store) {}
}

final class ResponseComponent {
    ResponseComponent(Context context, Object response, ResponseOptions options) {}
}

final class RendererComponent {
    RendererComponent(Context context, RendererConfig config, Executor executor) {}
}

interface TaskSource<T> {}

final class ExecutorComponent<T> {
    ExecutorComponent(TaskSource<T> source, ListeningExecutor executor) {}
}

interface JsonWritable {
    void writeJson(JsonWriter writer) throws IOException;
}

final class JsonHeaders {
    static void write(JsonWriter writer, Map<?, ?> headers) throws IOException {
        if (headers == null) {
            return;
        }
        writer.name("headers").beginObject();
        for (Map.Entry<?, ?> header : headers.entrySet()) {
            writer.name(String.valueOf(header.getKey())).value(String.valueOf(header.getValue()));
        }
        writer.endObject();
    }
}

final class ByteEncoder {
    static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}

interface PipeOwner {}

interface EventSubscriber {
    void onEvent(Object event);
}

final class AdRuntime {
    static AdRuntime instance;
    ExceptionTracker exceptionTracker;
}

abstract class ExceptionTracker {
    Context context;
    Object config;

    abstract void reportException(Throwable t, String source);
}

final class CrashReporter {
    static CrashReporter create(Context context, Object config) {
        return new CrashReporter();
    }

    void report(Throwable t, String source) {
        AdLog.error(source, t);
    }
}

interface AttachOwner {
    void handleAttach(View view, AttachHandler handler, int flags);
}

interface AttachHandler {}

interface ServiceCallback {}

interface ServiceListener {}

final class ListenerHolder {
    Object listener;
}

interface CountListener {}

final class CountingListener implements CountListener {
    int count;
}

final class MainThread {
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
}

interface RemoteAdManager {
    void pause() throws RemoteException;
}
