/*
 * Builds one of four objects chosen by a fixed kind: 0 gives a BasicState, 1 a StageFilter from
 * the signals stage to the renderer stage, 2 a SignalStore, and any other value the shared
 * background executor.
 */
package unnamed;

import java.util.Objects;

public final class ProviderFactory implements ObjectFactory {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create() {
        if (kind == 0) {
            return new BasicState();
        }
        if (kind == 1) {
            return new StageFilter(PipelineStage.SIGNALS, PipelineStage.RENDERER);
        }
        if (kind == 2) {
            return new SignalStore();
        }
        AsyncExecutor executor = ExecutorHolder.background;
        // Fails if ExecutorHolder.background is still null when create is called.
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        return executor;
    }
}
