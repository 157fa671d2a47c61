/*
 * Plain mutable holder for seven int counters, all starting at zero, with no synchronization.
 */
package unnamed;

public final class TimingCounters {

    public int startCount;
    public int endCount;
    public int errorCount;
    public int retryCount;
    public int successCount;
    public int cancelCount;
    public int skipCount;


}
