/*
 * Fallback Bridge: call ignores the index and the argument set and returns a zero value picked
 * only from the requested result type. values() hands out the shared empty set from
 * ValueSetBuilder.
 */
package app.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class DefaultBridge implements Bridge {
    @Override
    public <T> T call(int idx, ValueSet valueSet, Class<T> resType) {
        // Boxed and primitive class objects both match, e.g. call(7, vs, int.class) yields Integer
        // 0. Any other type, such as String, gets null.
        if (resType == Boolean.class || resType == Boolean.TYPE) {
            return ((T) Boolean.valueOf(false));
        } else if (resType == Integer.TYPE || resType == Integer.class) {
            return (T) Integer.valueOf(0);
        } else if (resType == Long.TYPE || resType == Long.class) {
            return (T) Long.valueOf(0L);
        } else if (resType == Double.TYPE || resType == Double.class) {
            return (T) Double.valueOf(0d);
        } else if (resType == Float.TYPE || resType == Float.class) {
            return (T) Float.valueOf(0f);
        }
        return null;
    }

    @Override
    public final ValueSet values() {
        return ValueSetBuilder.empty;
    }
}
