package entry;

import dagger.hilt.EntryPoints;

/**
 * Finds an entry point on a component, or on the component of a component owner.
 */
public final class EntryPointLookup {
    private EntryPointLookup() {
    }

    public static <T> T lookup(Class<T> entryPoint, Object component) {
        // EntryPoints.get takes the component first and the entry point class second.
        return EntryPoints.get(component, entryPoint);
    }
}
