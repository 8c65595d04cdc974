package O;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocalMapKt;
import androidx.compose.runtime.ValueHolder;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;

import java.util.Map;

/**
 * Narrows every lookup to CompositionLocal keys and ValueHolder values. Other types never reach
 * super and get false, null or the given default.
 */
public final class d_2 extends L.c_2 implements CompositionLocalMap {
    /**
     * Shared instance built from TrieNode.EMPTY with size 0.
     */
    public static final d_2 h = new d_2(TrieNode.Companion.getEMPTY$runtime_release(), 0);

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof CompositionLocal)) {
            return false;
        }
        return super.containsKey((CompositionLocal) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof ValueHolder)) {
            return false;
        }
        return super.containsValue((ValueHolder) value);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof CompositionLocal)) {
            return null;
        }
        return (ValueHolder) super.get((CompositionLocal) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof CompositionLocal)) {
            return defaultValue;
        }
        // defaultValue must be null or a ValueHolder, or the cast throws ClassCastException.
        return (ValueHolder) super.getOrDefault((CompositionLocal) key, (ValueHolder) defaultValue);
    }

    /**
     * The runtime's own read: the provided holder, else the local's default one, read against
     * these values.
     */
    @Override
    public final <T> T get(CompositionLocal<T> key) {
        return CompositionLocalMapKt.read(new PersistentCompositionLocalHashMap(this.node, this.size), key);
    }

    public d_2(TrieNode node, int size) {
        super(node, size);
    }
}
