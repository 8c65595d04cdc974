package O;

import G.d1_2;
import G.p0_2;
import G.r0_2;

import L.n_2;

import java.util.Map;

/**
 * Narrows every lookup to r0_2 keys and d1_2 values. Other types never reach super and get false,
 * null or the given default.
 */
public final class d_2 extends L.c_2 implements p0_2 {
    /**
     * Shared instance built from n_2.e with size 0.
     */
    public static final d_2 h = new d_2(n_2.e, 0);

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof r0_2)) {
            return false;
        }
        return super.containsKey((r0_2) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof d1_2)) {
            return false;
        }
        return super.containsValue((d1_2) value);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof r0_2)) {
            return null;
        }
        return (d1_2) super.get((r0_2) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof r0_2)) {
            return defaultValue;
        }
        // defaultValue must be null or a d1_2, or the cast throws ClassCastException.
        return (d1_2) super.getOrDefault((r0_2) key, (d1_2) defaultValue);
    }

    public d_2(n_2 node, int size) {
        super(node, size);
    }
}
