/*
 * Reads and writes percent, enabled and unit values kept in an ElementBase under integer keys;
 * store must be set before any call.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.ByteState;

public final class PercentSetting
{
    public ElementBase store;
    public static final ByteState defaultColor = ByteState.AUTO;

    /**
     * The percent is stored in tenths and truncated: 12.34 is stored as 123 and reads back as
     * 12.3.
     */
    public final void setPercent(double percent, boolean calculate)
    {
        Integer level = (int) (ArrayUtils.checkRange(percent, 0.0, 100.0, calculate, "percent") * 10.0d);
        store.setProperty(915, level);
    }

    public final double getPercent()
    {
        return ((Integer) store.getProperty(915)).intValue() / 10.0d;
    }

    public final boolean isEnabled()
    {
        return (Boolean) store.getProperty(948);
    }

    public final int getUnit()
    {
        return (Integer) store.getProperty(916);
    }
}
