/*
 * Typed document property whose type code comes from the runtime class of the stored value. An
 * Integer cache, when set, takes precedence over the value for every read, and setValue clears it.
 * Date objects are converted into an encoded TableWidth before storing; unwrapValue decodes such
 * dates and escapes low control characters in strings, and toString renders booleans as Y or N,
 * doubles through the number formatter and dates in the current locale.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.DateFormatter;
import app.io.Environment;
import app.io.FormatOptions;
import app.io.Log2;
import app.io.NumberFormatter;
import app.io.StringEscaper;
import app.io.TableWidth;
import java.util.Date;

public final class DocProperty implements Cloneable
{
    /**
     * The stored value; its class decides the type code.
     */
    public Object value;
    /**
     * When non-null, getRaw returns this instead of value.
     */
    public Integer cache;
    public String name;
    public String label;

    public DocProperty() { }

    // type codes: 0 boolean, 1 date, 2 double, 3 integer, 4 string, 5 string array, 6 object array, 7 bytes, 8 unsupported
    public static Object defaultValue(int type)
    {
        // Empty value for each type code; code 8 yields null.
        switch (type)
        {
            case 0 -> { return Boolean.FALSE; }
            case 1 -> { return TableWidth.DEFAULT; }
            case 2 -> { return 0.0; }
            case 3 -> { return 0; }
            case 4 -> { return ""; }
            case 5 -> { return new String[0]; }
            case 6 -> { return new Object[0]; }
            case 7 -> { return BlockUtil.EMPTY_BYTES; }
            case 8 -> { return null; }
        }

        // Codes outside 0 to 8 throw.
        throw new IllegalStateException("Unknown property type.");
    }

    public int getType() { return typeOf(getRaw()); }

    public final Object getRaw() { return cache != null ? cache : value; }

    public static int typeOf(Object value)
    {
        // Checked in order; anything unmatched, including null, is type 8.
        if (value instanceof String) return 4;
        if (value instanceof Boolean) return 0;
        if (value instanceof TableWidth) return 1;
        if (value instanceof Integer || value instanceof Integer) return 3;
        if (value instanceof Double) return 2;

        if (value instanceof String[]) return 5;
        if (value instanceof Object[]) return 6;
        if (value instanceof byte[]) return 7;

        return 8;
    }

    public final Object unwrapValue()
    {
        final Object value = getRaw();
        // Date values are decoded and returned without escaping.
        if (value instanceof TableWidth)
            return ((TableWidth) value).decode();

        if (getType() == 4)
        {
            final StringBuilder sb = new StringBuilder();
            final char[] chars = ((String) value).toCharArray();

            for (char ch : chars)
            {
                // Characters 0x0 through 0x8 are passed with the _x{0:X4}_ pattern to
                // appendEscaped; all other characters are copied unchanged.
                if (ch <= 0x8)
                    StringEscaper.appendEscaped(sb, "_x{0:X4}_", (int) ch);
                else
                    sb.append(ch);
            }

            return sb.toString();
        }

        return value;
    }

    /**
     * Throws ClassCastException when the raw value is not an Integer.
     */
    public final int getInt() { return (Integer) getRaw(); }
    public final void setInt(int value) { setValue(value); }

    public final void setDateValue(Object value)
    {
        if (value instanceof Date)
        {
            Date date = (Date) value;
            // Shifts milliseconds by a fixed offset, clamps negative results to 0, then scales
            // before encoding.
            long ticks = date.getTime() + 62135596800000L;

            if (ticks < 0)
                ticks = 0;

            // Multiplying by 10000 turns each millisecond into 10000 units; 1 ms becomes 10000.
            value = new TableWidth(ticks * 10000L, 1L).encode();
        }

        setValue(value);
    }

    public final void setValue(Object value)
    {
        // Null is rejected first, then values of unsupported type.
        ArrayUtils.requireNonNull(value, "value");

        if (typeOf(value) == 8)
            throw new IllegalArgumentException("The type of the value is not supported for a document property value.");

        this.value = value;
        // Clearing the cache makes getRaw return the new value.
        cache = null;
    }

    public final DocProperty copy()
    {
        // A shallow clone, so arrays held in value are shared with the copy.
        try { return (DocProperty) clone(); }
        catch (CloneNotSupportedException ex) { throw new IllegalStateException(ex); }
    }

    @Override public final String toString()
    {
        switch (getType())
        {
            case 0 -> { return (((Boolean) getRaw()).booleanValue()) ? "Y" : "N"; }
            case 2 -> { return NumberFormatter.format(((Double) getRaw()).doubleValue()); }
            case 1 -> {
                final TableWidth value = (TableWidth) getRaw();

                final FormatOptions lcid = Environment.instance().locale();
                // A formatting failure is logged and a fixed text returned instead of throwing.
                try {
                    return DateFormatter.format(value, "d", lcid);
                }
                catch (Exception ex) {
                    Log2.log(ex);
                    return "DateTime error";
                }
            }
            default -> { return getRaw().toString(); }
        }
    }
}
