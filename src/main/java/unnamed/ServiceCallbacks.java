/*
 * Joins ServiceCallback and ServiceListener into one type and adds no members.
 */
package unnamed;

public interface ServiceCallbacks extends ServiceCallback, ServiceListener {
}
