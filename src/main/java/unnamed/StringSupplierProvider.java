/*
 * Each get returns a new async value that applies StringTransform to the source string's result,
 * running the transform on the given executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class StringSupplierProvider implements AsyncSupplier {
    public final AsyncValue<String> source;
    public final Executor executor;

    public StringSupplierProvider(AsyncValue<String> source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }

    @Override
    public final AsyncValue get() {
        return AsyncValues.transform(this.source, StringTransform.INSTANCE, this.executor);
    }
}
