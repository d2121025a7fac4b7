package fa;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** R8's name for Guava's ImmutableMap, as the view-model component builds its map with it. */
public final class d_2 {
    private d_2() {
    }

    /** The map builder: c puts an entry, a gives the map, which can no longer change. */
    public static final class a_2<K, V> {
        private final Map<K, V> entries;

        public a_2(int expectedSize) {
            entries = new LinkedHashMap<>(expectedSize);
        }

        public a_2<K, V> c(K key, V value) {
            entries.put(key, value);
            return this;
        }

        public Map<K, V> a() {
            return Collections.unmodifiableMap(new LinkedHashMap<>(entries));
        }
    }
}
