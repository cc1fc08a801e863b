package collect;

import java.util.LinkedHashMap;

/**
 * Collects key-value pairs in the order they are added.
 */
public final class KeyValueCollector {
    public final LinkedHashMap<String, Object> entries;

    /**
     * The second argument is not used.
     */
    public KeyValueCollector(int expectedSize, int unused) {
        // Sized so expectedSize puts stay under the 0.75 load factor, e.g. 6 gives 6*4/3+1 = 9,
        // and six entries never resize.
        entries = new LinkedHashMap<>(expectedSize * 4 / 3 + 1);
    }

    public void add(String key, Object value) {
        entries.put(key, value);
    }
}
