package unnamed;

/**
 * Posted after a gated ad is dismissed: lets gated ads show again.
 */
public class AdFlagResetTask implements Runnable {
    public final AdManager adManager;

    public AdFlagResetTask(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        adManager.adShownFlag = "true";
    }
}
