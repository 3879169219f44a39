/*
 * Writes a shape's properties out as sprm records, each pairing a fixed sprm code with a property
 * id, in a fixed order that ends with one variable-length record.
 */
package document.model;

public final class SprmWriter extends SprmWriterBase {
    @Override
    public final void rejectSet(final int op) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void applyProperties() {
        var baseProps = ((DefaultProperties)this.properties);
        // When property 2050 is true and 2200 has no own value, 2200 is given its default first,
        // so it carries an explicit value before any record is written.
        if ((Boolean) baseProps.getProperty(2050) && !baseProps.hasOwnProperty(2200)) {
            int v = ((Integer)DefaultProperties.getDefaultProperty(2200)).intValue();
            baseProps.setProperty(2200, v);
        }

        writeByteProperty(12297, 2030);
        writeByteProperty(12302, 2010);
        writeByteProperty(12288, 2020);
        writeBoolProperty(12298, 2040);
        writeBoolProperty(12305, 2050);
        writeBoolProperty(12313, 2060);
        writeShortProperty(20487, 2070);
        writeShortProperty(20488, 2080);
        writeShortProperty(20518, 2090);
        writeEnumProperty(12306, 2100);
        writeByteProperty(12307, 2110);
        writeShortProperty(20501, 2120);

        // Borders 2130 to 2160 are written twice: first as old-format records from their direct
        // values here, then by writeBorderProperty further down.
        writeOldBorder(28715, properties.getDirectProperty(2130));
        writeOldBorder(28716, properties.getDirectProperty(2140));
        writeOldBorder(28717, properties.getDirectProperty(2150));
        writeOldBorder(28718, properties.getDirectProperty(2160));

        writeShortProperty(36913, 2170);

        if (properties.isPropertySet(2180)) {
            // Property 2180 is written one lower than stored, so a stored 3 becomes 2.
            buffer.addSprm(20507, ((Integer)properties.getProperty(2180)).intValue() - 1);
        }

        writeByteProperty(12289, 2190);
        writeShortProperty(20508, 2200);
        writeByteProperty(12317, 2210);

        if (properties.isPropertySet(2220) || properties.isPropertySet(2230) || properties.isPropertySet(2240)) {
            // Three properties share one value: 2220 in the low bits, bit 3 set when 2230 is
            // false, and 2240 shifted left by 5; for example 2220 = 2, 2230 = false and 2240 = 1
            // give 2 | 8 | 32 = 42. The record is written when any one of the three is set.
            buffer.addSprm(21039,
                    ((Integer)properties.getProperty(2220)).intValue() | ((!((Boolean)properties.getProperty(2230)).booleanValue()) ? 1 : 0) << 3 | ((Integer)properties.getProperty(2240)).intValue() << 5
            );
        }

        writeBorderProperty(53812, 2130);
        writeBorderProperty(53813, 2140);
        writeBorderProperty(53814, 2150);
        writeBorderProperty(53815, 2160);

        writeIntProperty(28730, 2250);

        writeShortProperty(45087, 2260);
        writeShortProperty(45088, 2270);
        writeShortProperty(45089, 2280);
        writeShortProperty(45090, 2290);
        writeShortProperty(36899, 2300);
        writeShortProperty(36900, 2310);
        writeShortProperty(45093, 2312);

        writeTwipsProperty(45079, 2320);
        writeTwipsProperty(45080, 2330);

        writeByteProperty(12314, 2340);

        var rawValue = properties.getDirectProperty(2350);
        if (rawValue != null) {
            int value = ((Integer)rawValue).intValue();
            // Property 2350 is written one lower than stored, and only when it has a direct value
            // other than 0.
            if (value != 0) {
                buffer.addSprm(20491, value - 1);
            }
        }

        writeBoolProperty(12293, 2360);
        writeShortProperty(36876, 2370);
        ColumnList cl = (ColumnList)properties.getDirectProperty(2380);
        if (cl != null) {
            // Each column gets a width record and each column but the last a spacing record, so
            // three columns give three widths and two spacings, both cast to short.
            for(int i = 0; i < cl.columns.size(); i++) {
                buffer.beginSprm(61955, i);
                buffer.writeShort((short)cl.get(i).width);

                if (i < cl.columns.size() - 1) {
                    buffer.beginSprm(61956, i);
                    buffer.writeShort((short)cl.get(i).spacing);
                }
            }
        }

        writeBoolProperty(12294, 2390);
        writeTwipsProperty(36886, 2400);
        writeBoolProperty(12842, 2410);
        writeIntProperty(28720, 2420);
        writeShortProperty(20530, 2430);
        writeShortProperty(20531, 2440);
        writeBoolProperty(12840, 2450);
        writeByteProperty(12347, 2500);
        writeByteProperty(12348, 2510);
        writeByteProperty(12350, 2610);

        writeShortProperty(20543, 2520);
        writeShortProperty(20544, 2530);
        writeShortProperty(20545, 2620);
        writeShortProperty(20546, 2630);

        writeVariableProperty(53827, 12857);
    }

    public SprmWriter(final ShapeNode shape) {
        super(shape);
    }
}
