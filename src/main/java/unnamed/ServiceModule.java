/*
 * Wires a set of providers. The given context, config and API key become fixed-instance providers,
 * while the event hub, settings view, task manager and loader session come from factories wrapped
 * for caching. Later providers are built from earlier ones, so the construction order must stay as
 * it is: the task manager factory needs the context, event hub and settings view providers, and
 * the loader session factory needs all of those plus the config, API key and task manager.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbfi;

import java.util.Objects;

public final class ServiceModule {
	public final ValueProvider<Context> context;
	public final ValueProvider<zzbfi> config;
	public final ValueProvider<String> apiKey;
	public final ValueProvider<EventHub> eventHub;
	public final ValueProvider<SettingsView> settingsView;
	public final ValueProvider<TaskManager> taskManager;
	public final ValueProvider<LoaderSession> loaderSession;

	public ServiceModule(AppComponent module, Context context, String apiKey, zzbfi config) {
		// Each instance is checked before it is wrapped, so a null argument fails here with
		// "instance cannot be null" and no providers are built.
		Objects.requireNonNull(context, "instance cannot be null");
		this.context = new InstanceProvider<>(context);
		Objects.requireNonNull(config, "instance cannot be null");
		this.config = new InstanceProvider<>(config);
		Objects.requireNonNull(apiKey, "instance cannot be null");
		this.apiKey = new InstanceProvider<>(apiKey);
		// The event hub factory reads from the component's registry and the settings factory from
		// its settings, each with a fixed tag of 3 or 4.
		RegistryFactory registryFactory = new RegistryFactory(module.registry, 3);
		Object unset = CachingProvider.UNSET;
		// Wrap each factory in a caching provider unless it already is one.
		this.eventHub = (Object) registryFactory instanceof CachingProvider ? registryFactory : new CachingProvider<>(registryFactory);
		SettingsFactory settingsFactory = new SettingsFactory(module.settings, 4);
		this.settingsView = (Object) settingsFactory instanceof CachingProvider ? settingsFactory : new CachingProvider<>(settingsFactory);
		TaskManagerFactory taskManagerFactory = new TaskManagerFactory(this.context, module.executor, module.environment, this.eventHub, this.settingsView, Policies.DEFAULT);
		// The caching wrapper is applied to each factory at most once, since a factory that
		// already is a CachingProvider is used as is.
		this.taskManager = (Object) taskManagerFactory instanceof CachingProvider ? taskManagerFactory : new CachingProvider<>(taskManagerFactory);
		ValueProvider loaderSessionFactory = new LoaderSessionFactory(this.context, this.config, this.apiKey, this.taskManager, this.eventHub, this.settingsView);
		this.loaderSession = !(loaderSessionFactory instanceof CachingProvider) ? new CachingProvider<>(loaderSessionFactory) : loaderSessionFactory;
	}
}
