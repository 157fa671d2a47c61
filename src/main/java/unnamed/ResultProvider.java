/*
 * Supplies ResultData asynchronously: each get submits a new ProviderTask, holding this provider
 * and tagged 2, to the given executor.
 */
package unnamed;

public final class ResultProvider implements AsyncSupplier<ResultData> {
    public final AsyncExecutor dependency;
    public final RequestModule module;

    public ResultProvider(AsyncExecutor dependency, RequestModule module) {
        this.dependency = dependency;
        this.module = module;
    }

    @Override
    public final AsyncValue<ResultData> get() {
        return this.dependency.submit(new ProviderTask(this, 2));
    }
}
