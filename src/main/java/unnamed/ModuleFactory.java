/*
 * Provider that builds a new component on each get call, chosen by an integer type. Types 0 and 2
 * read all three providers, with thirdProvider cast to InstanceProvider. Type 1 uses only the
 * context provider and the response module. Any other value, including the 3 set by the AdModule
 * constructor, builds an ExecutorComponent on the default executor.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ModuleFactory implements InstanceFactory {
    public final int type;
    public final InstanceProvider contextProvider, secondProvider;
    /**
     * Typed as Object because it holds either an InstanceProvider or an AdModule, depending on the
     * constructor used.
     */
    public final Object thirdProvider;

    public ModuleFactory(InstanceProvider contextProvider, InstanceProvider secondProvider,
                         InstanceProvider thirdProvider, int type) {
        this.type = type;
        this.contextProvider = contextProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public ModuleFactory(AdModule thirdProvider, InstanceProvider contextProvider, InstanceProvider secondProvider) {
        // Type 3 is not matched by any case, so get falls through to the default branch.
        type = 3;
        this.thirdProvider = thirdProvider;
        this.contextProvider = contextProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {

        switch (type) {
            case 0:
                return new ContextComponent((Context) contextProvider.get(),
                        ((ComponentConfig) secondProvider.get()),
                        (ComponentStore) ((InstanceProvider) thirdProvider).get());


            case 1:
                // secondProvider is cast to ResponseModule here, so this type needs a
                // ResponseModule in that slot; thirdProvider is unused.
                return new ResponseComponent((Context) contextProvider.get(),
                        ((ResponseModule) secondProvider).getResponse(), new ResponseOptions());


            case 2:
                return new RendererComponent((Context) contextProvider.get(),
                        (RendererConfig) secondProvider.get(),
                        (Executor) ((InstanceProvider) thirdProvider).get());


            default:
                TaskSource taskSource = (TaskSource) contextProvider.get();
                ListeningExecutor executor = AdExecutors.defaultExecutor;
                // Fails right away with that message if the shared default executor is null.
                Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                return new ExecutorComponent<>(taskSource, executor);

        }


    }
}
