/*
 * Record whose width depends on the unit. When FlagUtils.isWide(unit) holds, the base is given 2
 * and readValue reads a long cast to int. Otherwise the base is given 4 and readValue reads an
 * int.
 */
package document.model;

import app.io.RawSource;

public final class UnitValueProperty extends RecordBase {
    public final int unit;

    public UnitValueProperty(int unit) {
        super(FlagUtils.isWide(unit) ? 2 : 4, 0);
        this.unit = unit;
    }

    @Override
    public final RecordValue readValue(RawSource source) {
        return new IntValue(FlagUtils.isWide(unit) ? (int) source.readLong() : source.readInt());
    }
}
