/*
 * Parses a number with an optional unit. parseMeasure returns null when the number parses to NaN,
 * or when a non-empty unit is missing from UNITS, which registers "pt" as 0 and "%" as 1.
 */
package document.model;

import app.io.NameRegistry;
import app.io.NumberFormatter;
import app.io.StringUtils;

public final class MeasureValue implements Cloneable {

    public static MeasureValue parseMeasure(String value, String unit) {
        double amount = NumberFormatter.parse(value);
        return Double.isNaN(amount) || (StringUtils.isNotEmpty(unit) && NameRegistry.isNoEntry(MeasureValue.UNITS.getInt(unit))) ? null : new MeasureValue();
    }

    public static final NameRegistry UNITS;

    static {
        final NameRegistry units = new NameRegistry(false);
        units.insertInt(0,"pt",true);
        units.insertInt(1,"%",true);
        UNITS = units;
    }

}
