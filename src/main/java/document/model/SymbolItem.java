/*
 * Child item of type code 12803 carrying a level, whose symbol character depends on the active
 * flag of the item's state.
 */
package document.model;

public class SymbolItem extends ChildItem {
    public int level = 0;

    @Override
    public ChildItem copy() {
        // The level is set first, then copyTo copies the inherited fields.
        SymbolItem copy = new SymbolItem();
        copy.level = this.level;
        copyTo(copy);
        return copy;
    }

    @Override
    public final int getTypeCode() {
        return 12803;
    }

    @Override
    public final int getKind() {
        return 1;
    }

    @Override
    public final boolean isByteType() {
        return getDataType() == 5121;
    }

    @Override
    public final String getSymbol() {
        if (state.isActive()) {
            return "\uf021";
        }
        return "\uf022";
    }

    @Override
    public final boolean isExportable() {
        return getParentItem() != null && !getOwnerItem().hidden;
    }

    @Override
    public final int getLevel() {
        return this.level;
    }

    @Override
    public final int getWidth() {
        // The unit width doubles when the item is exportable, plus state.x: unit 8 and x 3 give 19
        // when exportable and 11 otherwise.
        return (isExportable() ? 2 : 1) * getUnitWidth() + state.x;
    }

    @Override
    public final int getLength() {
        return 1;
    }
}
