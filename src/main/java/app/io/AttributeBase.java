/*
 * Serves as a cloneable base for attribute types: it converts colour state to packed ARGB integers
 * and offers copy, which wraps a clone failure in IllegalStateException.
 */
package app.io;

import android.graphics.Color;

public abstract class AttributeBase implements Cloneable
{
    public static final NameIndex systemColorNames;
    
    static {
        systemColorNames = new NameIndex(new String[] { "window", "windowtext" });
    }
    
    /**
     * An empty colour maps to Colors.NONE and the shared SYSTEM state maps to
     * SystemColors.DEFAULT. Any other colour is packed from its alpha, red, green and blue
     * channels.
     */
    public static int toArgb(final ByteState color) {
        if (color.isEmpty()) {
            return Colors.NONE;
        }
        if (ByteState.same(color, ByteState.SYSTEM)) {
            return SystemColors.DEFAULT;
        }
        return Color.argb(color.alpha(), color.red(), color.green(), color.blue());
    }

    public abstract int getType();

    public Object cloneValue() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public AttributeBase copy() {
        return (AttributeBase) cloneValue();
    }
}
