/*
 * Keeps a trie root and entry count, and answers every lookup through one PersistentHashMap built
 * over them in the constructor.
 */
package L;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode;

import java.util.Map;

/**
 * The runtime's vendored persistent hash map as R8 left it: a trie root and its size, with the
 * lookups its subclass calls, answered by the library's own map over that root.
 */
public class c_2 {
    public final TrieNode node;

    public final int size;

    private final Map map;

    public c_2(TrieNode node, int size) {
        this.node = node;
        this.size = size;
        // Built once from the final node and size, so lookups always agree with these fields. The
        // size is stored as given, not counted from the trie.
        this.map = new PersistentHashMap(node, size);
    }

    public boolean containsKey(Object key) {
        return this.map.containsKey(key);
    }

    public boolean containsValue(Object value) {
        return this.map.containsValue(value);
    }

    public Object get(Object key) {
        return this.map.get(key);
    }

    public Object getOrDefault(Object key, Object defaultValue) {
        return this.map.getOrDefault(key, defaultValue);
    }
}
