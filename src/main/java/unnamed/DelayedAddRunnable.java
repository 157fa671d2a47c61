/*
 * When run, adds a fixed amount to the count of a ListenerHolder's listener, which must be a
 * CountingListener.
 */
package unnamed;

public final class DelayedAddRunnable implements Runnable {
    public final ListenerHolder target;
    public final int delta;

    public DelayedAddRunnable(ListenerHolder target, int delta, long delay) {
        this.target = target;
        this.delta = delta;
    }

    @Override
    public final void run() {
        ((CountingListener) target.listener).count += delta;
    }
}
