package unnamed;

/**
 * A completion callback whose completion counts as success: implement either method.
 */
public interface WallpaperSetCallback extends CompletionCallback {
    @Override
    default void onComplete() {
        onSuccess();
    }

    default void onSuccess() {
    }
}
