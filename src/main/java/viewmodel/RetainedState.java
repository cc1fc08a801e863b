package viewmodel;

import retention.LifecycleHandle;

/**
 * The lifecycle handle that a retained component provides.
 */
public final class RetainedState implements LifecycleHandle {
}
