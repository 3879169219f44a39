/*
 * Turns a SparseArray into a zero-like default: it reads the Class stored under key -99999985 and
 * returns false, 0, 0L, 0d or 0f for the matching boolean or numeric type, otherwise null. The
 * kind value picks one of two switch branches whose bodies are identical, so the result does not
 * depend on it.
 */
package app.bridge;

import android.util.SparseArray;

import java.util.function.Function;

public final class DefaultValueFunction implements Function {
    /**
     * ValueSetBuilder creates one with 0 and PluginValueSetBuilder one with 1.
     */
    public final int kind;

    public DefaultValueFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object valueSet) {
        switch (kind) {
            case 0:
                if (valueSet instanceof SparseArray) {
                    // A missing key gives null, which matches no type and so falls through to
                    // null, while a non-Class entry here throws ClassCastException. Example: with
                    // Double.TYPE stored, the result is a boxed Double 0.0.
                    Class<?> cls = (Class<?>) ((SparseArray<?>) valueSet).get(-99999985);
                    if (cls == Boolean.class || cls == Boolean.TYPE) {
                        return false;
                    }
                    if (cls == Integer.TYPE || cls == Integer.class) {
                        return 0;
                    }
                    if (cls == Long.TYPE || cls == Long.class) {
                        return 0L;
                    }
                    if (cls == Double.TYPE || cls == Double.class) {
                        return 0d;
                    }
                    if (cls == Float.TYPE || cls == Float.class) {
                        return 0f;
                    }
                }
                return null;
            default:
                if (valueSet instanceof SparseArray) {
                    Class<?> cls = (Class<?>) ((SparseArray<?>) valueSet).get(-99999985);
                    if (cls == Boolean.class || cls == Boolean.TYPE) {
                        return false;
                    }
                    if (cls == Integer.TYPE || cls == Integer.class) {
                        return 0;
                    }
                    if (cls == Long.TYPE || cls == Long.class) {
                        return 0L;
                    }
                    if (cls == Double.TYPE || cls == Double.class) {
                        return 0d;
                    }
                    if (cls == Float.TYPE || cls == Float.class) {
                        return 0f;
                    }
                }
                return null;
        }
    }


}
