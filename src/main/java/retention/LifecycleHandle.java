package retention;

/**
 * Lifecycle of an activity-retained component.
 */
public interface LifecycleHandle {
}
