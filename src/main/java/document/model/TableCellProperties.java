/*
 * Holds cell formatting values: indents, spacing, keep-together, suppression and a border set
 * created on first use, with static defaults read once from ElementProps.defaults. writeTo
 * serializes these values in a fixed order, and equals compares the same values after a hash
 * check. Visibility is not stored but derived from ownsBorders and suppressed.
 */
package document.model;

import app.io.ListUtil;

public final class TableCellProperties extends BaseStyle {
    public static final BorderSet DEFAULT = new BorderSet(null, true);
    public static final int defaultWidth;
    public static final int defaultHeight;
    public static final boolean defaultVisible;
    public static final boolean defaultEnabled;

    static {
        StyleOps e = ElementProps.defaults;
        defaultWidth = (Integer) e.get(4010);
        // The default height is the stored value multiplied by 50.
        defaultHeight = ((Integer) e.get(4340)).intValue() * 50;
        defaultVisible = (Boolean) e.get(4360);
        defaultEnabled = (Boolean) e.get(4040);
    }

    public BorderSet borders;
    public int spacingBefore;
    public int spacingAfter;
    public int firstLineIndent;
    public boolean ownsBorders;
    public boolean suppressed;
    public int leftIndent;
    public int rightIndent;
    public boolean keepTogether;

    @Override
    public final void writeTo() {
        writeInt(rightIndent);
        writeInt(leftIndent);
        writeBoolean(suppressed);
        writeBoolean(isVisible());
        writeInt(firstLineIndent);
        writeInt(spacingAfter);
        writeInt(spacingBefore);
        writeBoolean(keepTogether);
        writeObject(getBorders());
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!isCompatible(o)) {
            return false;
        } else {
            // computeHash refreshes this object's hash before it is compared with o.hashCode();
            // different hashes end the check early.
            computeHash();
            if (hash != o.hashCode()) {
                return false;
            } else {
                TableCellProperties other = (TableCellProperties) o;
                // ownsBorders is compared only through isVisible, so two suppressed cells that
                // differ only in ownsBorders compare equal.
                return rightIndent == other.rightIndent &&
                        leftIndent == other.leftIndent &&
                        suppressed == other.suppressed &&
                        isVisible() == other.isVisible() &&
                        firstLineIndent == other.firstLineIndent &&
                        spacingAfter == other.spacingAfter &&
                        spacingBefore == other.spacingBefore &&
                        ListUtil.equal(getBorders(), other.getBorders()) &&
                        keepTogether == other.keepTogether;
            }
        }
    }

    /**
     * Example: ownsBorders true and suppressed false give true, while any suppressed cell is
     * invisible.
     */
    public final boolean isVisible() {
        return ownsBorders && !suppressed;
    }

    public final BorderSet getBorders() {
        // Created on first access from emptyBorders, so getBorders never returns null.
        if (borders == null) {
            borders = new BorderSet(emptyBorders, false);
        }
        return borders;
    }

    public TableCellProperties(Settings settings) {
        super(settings);
    }
}
