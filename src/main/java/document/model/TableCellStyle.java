/*
 * Stores table cell formatting as numeric property ids with typed values, using NodeStyle's
 * property access. A shared defaults instance, filled in the static block, holds a value for each
 * id it lists and is returned from getStyleOps. The accessors cast stored values to Integer,
 * Boolean or specific classes, so a property must hold the type its accessor expects. The
 * remaining methods compare two styles, clear groups of ids, resolve parent links and trim the
 * border set.
 */
package document.model;

import app.io.ValueMap;
import app.util.ValueMaps;

public final class TableCellStyle extends NodeStyle implements NodeVisitor {
    /**
     * The 15 ids that applyDefaultIds clears together.
     */
    public static final int[] cellPropertyIdsA = new int[] { 1440, 1450, 1290, 1300, 1292, 1302, 1310, 1430, 1320, 1330, 1340, 1480, 1500, 1490, 1520 };
    /**
     * The six ids whose defaults are BorderStyle2 instances, 1350 through 1400.
     */
    public static final int[] cellPropertyIdsB = new int[] { 1350, 1360, 1370, 1380, 1390, 1400 };
    public static final ValueMap defaultValues = new ValueMap();
    /**
     * The single id passed to setDefaultProp by reset.
     */
    public static final int[] objectIds = new int[] { 1125 };
    /**
     * Shared instance that the static block fills; every TableCellStyle returns it from
     * getStyleOps.
     */
    public static final TableCellStyle defaults = new TableCellStyle();

    static {
        // Defaults mix integers, booleans and object values. The object values, such as the tab
        // stop list, border styles and shade, are each created once here.
        defaults.put(1000, 0);
        defaults.put(1020, 0);
        defaults.put(1022, false);
        defaults.put(1030, false);
        defaults.put(1040, false);
        defaults.put(1050, false);
        defaults.put(1060, false);
        defaults.put(1130, false);
        defaults.put(1410, false);
        defaults.put(1470, true);
        defaults.put(1145, false);
        defaults.put(1070, true);
        defaults.put(1080, true);
        defaults.put(1090, true);
        defaults.put(1100, false);
        defaults.put(1240, true);
        defaults.put(1250, true);
        defaults.put(1270, true);
        defaults.put(1510, 4);
        defaults.put(1260, true);
        defaults.put(1560, false);
        defaults.put(1580, 0);
        defaults.put(1110, 0);
        defaults.put(1120, 0);
        defaults.put(1280, 9);
        defaults.put(1160, 0);
        defaults.put(1150, 0);
        defaults.put(1170, 0);
        defaults.put(1210, false);
        defaults.put(1230, false);
        defaults.put(1200, 0);
        defaults.put(1220, 0);
        defaults.put(1205, 0);
        defaults.put(1225, 0);
        defaults.put(1165, 0);
        defaults.put(1155, 0);
        defaults.put(1175, 0);
        defaults.put(1140, new TabStopList());
        defaults.put(1350, new BorderStyle2());
        defaults.put(1360, new BorderStyle2());
        defaults.put(1370, new BorderStyle2());
        defaults.put(1380, new BorderStyle2());
        defaults.put(1390, new BorderStyle2());
        defaults.put(1400, new BorderStyle2());
        defaults.put(1460, new StyleAttributes());
        defaults.put(1310, 0);
        defaults.put(1430, new ShadeValue(2, 0));
        defaults.put(1292, 0);
        defaults.put(1302, 0);
        defaults.put(1290, 0);
        defaults.put(1300, 0);
        defaults.put(1520, false);
        defaults.put(1320, 2);
        defaults.put(1330, 0);
        defaults.put(1340, 0);
        defaults.put(1500, 0);
        defaults.put(1490, 0);
        defaults.put(1450, 0);
        defaults.put(1440, 0);
        defaults.put(1480, 0);
        defaults.put(1660, false);
        defaults.put(1585, 0);
        defaults.put(1590, 0);
        defaults.put(1592, 0);
        defaults.put(1593, 0);
        defaults.put(1594, 0);
        defaults.put(1595, 0);
        defaults.put(1650, new IntPair(240, 2));
        defaults.put(1610, 0);
        defaults.put(1640, 0);
        defaults.put(1620, 0);
        defaults.put(1630, 0);
        defaults.put(1670, false);
        // Registers the border property ids in defaultValues.
        defaultValues.put(ValueMaps.putChained(1390, defaultValues, ValueMaps.putChained(1380, defaultValues, ValueMaps.putChained(1370, defaultValues, ValueMaps.putChained(1360, defaultValues, ValueMaps.putChained(1350, defaultValues, 3, 1), 0), 2), 4), 5), 1400);
    }

    public ObjectRef getObjectRef() {
        return (ObjectRef) getRef(1125);
    }

    public int getMergeFlag() {
        return (Integer) getProp(1585);
    }

    public void setColumnSpan(int newSpan) {
        setProp(1120, newSpan);
    }

    public TabStopList getBorderSet() {
        return (TabStopList) getRef(1140);
    }

    public void setPaddingLeft(int left) {
        setProp(1000, left);
    }

    public void setPaddingTop(int top) {
        setProp(1020, top);
    }

    public void setPaddingRightValue(int paddingRight) {
        setProp(1160, paddingRight);
    }

    /**
     * Reads id 1160, the same id that setPaddingRightValue writes.
     */
    public int getProtectionFlag() {
        return (Integer) getProp(1160);
    }

    public void setBorderSet(TabStopList emptyList) {
        setProp(1140, emptyList);
    }

    /**
     * Reads id 1170, the same id that setRowRepeat writes.
     */
    public int getPaddingRight() {
        return (Integer) getProp(1170);
    }

    public void setObjectRef(ObjectRef ref) {
        setProp(1125, ref);
    }

    public int getRowSpan() {
        return (Integer) getProp(1340);
    }

    @Override
    public int getStyleKind() {
        return 2;
    }

    public int getBorderRight() {
        return (Integer) getProp(1330);
    }

    public int getBorderLeft() {
        return (Integer) getProp(1320);
    }

    /**
     * Both shade getters cast id 1430 to ShadeValue; its default is built from 2 and 0.
     */
    public int getShadeColor() {
        return ((ShadeValue) getProp(1430)).color;
    }

    public int getBorderBottom() {
        return (Integer) getProp(1310);
    }

    public void setVerticalAlign(int alignment) {
        setProp(1220, alignment);
    }

    /**
     * Writes the second field of the pair at 1650, whose default holds 240 and 2;
     * setPaddingBottomValue writes the first field of the same pair.
     */
    public void setWidth(int width) {
        IntPair pair = this.ensureProp(1650);
        pair.ensureWritable();
        pair.second = width;
    }

    /**
     * True only when 1120 is set and equals 0; any nonzero column span gives false.
     */
    public boolean hasColumnSpan() {
        return hasProp(1120) && getColumnSpan() == 0;
    }

    public int getShadeAlpha() {
        return ((ShadeValue) getProp(1430)).getAlpha();
    }

    public int getBorderTopWidth() {
        return (Integer) getProp(1292);
    }

    /**
     * With no parent style, the style itself is returned. Otherwise bit 16 is tested before bit
     * 32: 16 gives a cloned and reset copy, and 32 gives the parent's base style. Example: value
     * 48 returns the reset clone.
     */
    public TableCellStyle resolveFlags(int value) {
        if (getParentStyle() != null) {
            if ((value & 16) != 0) {
                TableCellStyle cloned = (TableCellStyle) cloneStyle();
                cloned.reset();
                return cloned;
            }
            if ((value & 32) != 0) {
                return (TableCellStyle) getParentStyle().base;
            }
        }
        return this;
    }

    public int getColumnSpan() {
        return (Integer) getProp(1120);
    }

    public int getPaddingBottom() {
        return (Integer) getProp(1110);
    }

    /**
     * Any one of the shade id 1430 or the seven border integers also compared in isSameAs being
     * set is enough.
     */
    public boolean hasAnyBorder() {
        return hasProp(1430) || hasProp(1310) || hasProp(1292) || hasProp(1302) ||
            hasProp(1290) || hasProp(1300) || hasProp(1320) || hasProp(1330);
    }

    /**
     * Compares this style's own 1120 with the parent base's own 1120, reading a missing own value
     * as 0. With no parent, or no own value on the parent base, the result is false. Example:
     * parent 2 with no own value gives true.
     */
    public boolean isSpanChanged() {
        if (getParentStyle() == null) return false;
        Object parentSpanObj = getParentStyle().base.getOwnProp(1120);
        if (parentSpanObj == null) return false;
        int parentSpan = (Integer) parentSpanObj;
        Object ownSpanObj = getOwnProp(1120);
        int ownSpan = ownSpanObj != null ? (Integer) ownSpanObj : 0;
        return ownSpan != parentSpan;
    }

    public int getSpanCount() {
        return (Integer) getProp(1280);
    }

    public void setRowRepeat(int repeat) {
        setProp(1170, repeat);
    }

    /**
     * Clears each of the 15 ids in cellPropertyIdsA from this style.
     */
    public void applyDefaultIds() {
        int[] arr = cellPropertyIdsA;
        for (int i = 0; i < arr.length; i++) {
            this.clearProp(arr[i]);
        }
    }

    public int getBorderStartWidth() {
        return (Integer) getProp(1302);
    }

    /**
     * Two styles that both need no custom layout count as equal without further checks, and a
     * mismatch on that test counts as unequal. Otherwise the seven border integers, shade alpha
     * and colour, and ids 1500, 1490, 1340, 1520 and 1480 must all match; each of these ids has a
     * default entry.
     */
    public boolean isSameAs(TableCellStyle other) {
        boolean thisCustom = ShapeHelper.needsCustomLayout(this);
        boolean otherCustom = ShapeHelper.needsCustomLayout(other);
        if (!thisCustom && !otherCustom) return true;
        if (thisCustom != otherCustom) return false;
        return getBorderLeft() == other.getBorderLeft() &&
            getBorderRight() == other.getBorderRight() &&
            getBorderTopWidth() == other.getBorderTopWidth() &&
            getBorderStartWidth() == other.getBorderStartWidth() &&
            getBorderEndCount() == other.getBorderEndCount() &&
            getBorderEndWidth() == other.getBorderEndWidth() &&
            getBorderBottom() == other.getBorderBottom() &&
            getShadeAlpha() == other.getShadeAlpha() &&
            getShadeColor() == other.getShadeColor() &&
            ((Integer) getProp(1500)).intValue() == ((Integer) other.getProp(1500)).intValue() &&
            ((Integer) getProp(1490)).intValue() == ((Integer) other.getProp(1490)).intValue() &&
            getRowSpan() == other.getRowSpan() &&
            ((Boolean) getProp(1520)).booleanValue() == ((Boolean) other.getProp(1520)).booleanValue() &&
            ((Integer) getProp(1480)).intValue() == ((Integer) other.getProp(1480)).intValue();
    }

    @Override
    public Object getDefaultValue(int id) {
        return getDefaultAt(1000, id);
    }

    public boolean getCoveredFlag() {
        return (Boolean) getProp(1560);
    }

    public int getBorderEndCount() {
        return (Integer) getProp(1290);
    }

    public int getStyleId() {
        return (Integer) getProp(1000);
    }

    @Override
    public StyleOps getStyleOps() {
        return defaults;
    }

    /**
     * Works on two id pairs. A nonzero 1300 clears 1302 on dest, otherwise a positive 1302 clears
     * 1300. Likewise a nonzero 1290 clears 1292, otherwise a positive 1292 clears 1290. At most
     * one id per pair is cleared, and nothing is written onto dest.
     */
    public void copyBordersTo(TableCellStyle dest) {
        if (getBorderEndWidth() != 0) {
            dest.clearProp(1302);
        } else if (getBorderStartWidth() > 0) {
            dest.clearProp(1300);
        }
        if (getBorderEndCount() != 0) {
            dest.clearProp(1292);
        } else if (getBorderTopWidth() > 0) {
            dest.clearProp(1290);
        }
    }

    public int getBorderEndWidth() {
        return (Integer) getProp(1300);
    }

    @Override
    public Object getValueOrDefault(int id) {
        Object value = getRef(id);
        if (value != null) {
            return value;
        }
        return getDefault(id);
    }

    public BorderStyle2 getFourthBorderStyle() {
        return (BorderStyle2) getProp(1380);
    }

    public BorderStyle2 getSecondBorderStyle() {
        return (BorderStyle2) getProp(1360);
    }

    public void setPaddingBottomValue(int paddingBottom) {
        IntPair pair = this.ensureProp(1650);
        pair.ensureWritable();
        pair.first = paddingBottom;
    }

    @Override
    public void reset() {
        if (isSpanChanged()) {
            clearProp(1160);
            clearProp(1170);
        }
        setDefaultProp(1000, objectIds);
    }

    /**
     * Walks from the last index down, so each removal leaves the positions still to visit
     * unchanged, and drops every entry whose isDefault is true.
     */
    public void removeEmptyBorders() {
        TabStopList borderSet = getBorderSet();
        if (borderSet != null) {
            borderSet.ensureWritable();
            for (int i = borderSet.stops.count - 1; i >= 0; i--) {
                if (borderSet.getTabStop(i).isDefault()) {
                    borderSet.ensureWritable();
                    borderSet.stops.removeAt(i);
                }
            }
        }
    }
}
