/*
 * Returns the application component, creating it through the supplier on the first getComponent
 * call. Double-checked locking on the volatile field gives racing threads one shared result.
 */
package managers;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Builds the application component on first use and hands out that same instance afterwards.
 */
public final class ApplicationComponentHolder {
    public final ComponentSupplier componentSupplier;
    public volatile Object component;
    public final Object componentLock = new Object();

    public ApplicationComponentHolder(ComponentSupplier componentSupplier) {
        this.componentSupplier = componentSupplier;
    }

    public Object getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                // A thread that waited for the lock may find the field already set. A null from
                // the supplier leaves it unset, so a later call asks again.
                if (component == null) {
                    component = componentSupplier.get();
                }
            }
        }
        return component;
    }
}
