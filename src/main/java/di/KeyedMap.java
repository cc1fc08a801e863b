/*
 * Wraps a string-keyed map and forwards entrySet, containsKey and get to it, so each lookup is
 * answered by the wrapped map itself.
 */
package di;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * Read-only map keyed by view model class names (Class.getName()).
 */
public final class KeyedMap<V> extends AbstractMap<String, V> {
    public final Map<String, V> map;

    public KeyedMap(Map<String, V> map) {
        this.map = map;
    }

    @Override
    public Set<Entry<String, V>> entrySet() {
        return map.entrySet();
    }

    /**
     * Overriding skips AbstractMap's linear scan over entrySet.
     */
    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }
}
