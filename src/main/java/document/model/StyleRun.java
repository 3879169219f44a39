/*
 * Stores a list-level numbering style that can delegate to a root style. Most accessors resolve
 * the owner as root when one is set and as this otherwise, so a run made with the second
 * constructor reads and writes its root's state. Its own context, renderInfo and the alignment,
 * follow, legal, noRestart and font getters stay local. isEquivalentTo and hashCode combine the
 * same delegated values. getTarget maps the owner's index into this document's block list, and
 * peekAt reads properties from the context or from ChartProperties defaults. Several setters
 * silently ignore out-of-range values, while their Checked variants throw instead.
 */
package document.model;

import app.document.ShapeNode;
import app.io.BlockUtil;
import app.io.Doubles;
import app.io.IdSet;
import app.io.StringUtils;

public final class StyleRun extends NumberingLevel implements IndexedStore, Cloneable {
    public boolean bold;
    public int type;
    public int height;
    public boolean flag;
    public int indent;
    public boolean locked;
    public int start;
    public int end;
    public boolean unused;
    public boolean hidden;
    public ShapeNode renderInfo;
    /**
     * Accepted range is 0 to 32767 (isValidWidth). Out-of-range values are ignored by setRepeat
     * and rejected by setRepeatChecked.
     */
    public int repeat = 1;
    public String label = "";
    public String name = "";
    public TableCellStyle attributes = new TableCellStyle();
    public ChartProperties properties = new ChartProperties();
    /**
     * Negative or out-of-range values make getTarget return null.
     */
    public int index = -1;
    /**
     * hashCode records only whether the mask differs from this default.
     */
    public int mask = 12287;
    public Document2 document;
    public int levelCount;
    public int outlineLevel;
    public StyleRun root;
    public ContainerNode context;
    public int alignment;
    public int follow;
    public boolean legal;
    public boolean noRestart;
    public String font;

    /**
     * levelCount keeps levels only when it is between 0 and 8, otherwise it becomes 0.
     * outlineLevel is always levels - 1, so levels 12 gives levelCount 0 and outlineLevel 11.
     */
    public StyleRun(Document2 document, int levels) {
        this.document = document;
        this.levelCount = isValidLevel(levels) ? levels : 0;
        this.outlineLevel = levels - 1;
    }

    /**
     * True for code points U+0000 through U+0008.
     */
    public static boolean isControlChar(char c) {
        return c >= '\0' && c <= '\b';
    }

    public static boolean isValidLevel(int outlineLevel) {
        return outlineLevel >= 0 && outlineLevel < 9;
    }

    public static boolean isValidWidth(int repeat) {
        return repeat >= 0 && repeat <= 32767;
    }

    public void setIndentValue(int value) {
        StyleRun root = this.root;
        (root == null ? this : root).indent = value;
    }

    public ChartProperties getProperties() {
        StyleRun root = this.root;
        return (root == null ? this : root).properties;
    }

    public TableCellStyle getAttributes() {
        StyleRun root = this.root;
        return (root == null ? this : root).attributes;
    }

    /**
     * Clones the run, points the clone at the new document and gives it its own copies of
     * attributes and properties. renderInfo is cleared so it will be recreated for the new
     * document. root and context are still shared, because clone copies references.
     */
    public StyleRun copyFor(Document2 document) {
        Object o;
        try {
            o = clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        StyleRun group = (StyleRun) o;
        group.document = document;
        group.attributes = (TableCellStyle) this.attributes.copy();
        group.properties = (ChartProperties) this.properties.copy();
        group.renderInfo = null;
        return group;
    }

    public void setIndex(int value) {
        StyleRun root = this.root;
        (root == null ? this : root).index = value;
    }

    @Override
    public void clear() {
        StyleRun root = this.root;
        (root == null ? this : root).properties.clear();
    }

    /**
     * Ignores null, names longer than 31 characters, and names containing U+FFFF; setNameChecked
     * throws for the same cases.
     */
    public void setName(String value) {
        if (value != null && value.length() <= 31 && value.indexOf('\uFFFF') < 0) {
            StyleRun root = this.root;
            (root == null ? this : root).name = value;
        }
    }

    public void setHidden(boolean value) {
        StyleRun root = this.root;
        (root == null ? this : root).hidden = value;
    }

    public void setLocked(boolean value) {
        StyleRun root = this.root;
        (root == null ? this : root).locked = value;
    }

    public int getMask() {
        StyleRun root = this.root;
        return (root == null ? this : root).mask;
    }

    /**
     * Groups type codes: 10 to 13, 16 to 18, 20 and 21 give 1, 45 and 47 give 2, and every other
     * code gives 3. The result feeds isEquivalentTo and hashCode.
     */
    public int getKind() {
        switch (getType()) {
            case 10:
            case 11:
            case 12:
            case 13:
            case 16:
            case 17:
            case 18:
            case 20:
            case 21:
                return 1;
            case 45:
            case 47:
                return 2;
            default:
                return 3;
        }
    }

    /**
     * The label is reported only while the owner's type is 65280, and setType clears it for any
     * other type.
     */
    public String getLabel() {
        StyleRun root = this.root;
        StyleRun owner = root == null ? this : root;
        if (owner.getType() == 65280) {
            return owner.label;
        }
        return "";
    }

    public int getEnd() {
        StyleRun root = this.root;
        return (root == null ? this : root).end;
    }

    public int getStart() {
        StyleRun root = this.root;
        return (root == null ? this : root).start;
    }

    public int getParentIndex() {
        return 0;
    }

    /**
     * False only on the last level. For example, levelCount 3 with outlineLevel 2 gives false.
     */
    public boolean isNotLastLevel() {
        StyleRun root = this.root;
        StyleRun owner = root == null ? this : root;
        return owner.outlineLevel != owner.levelCount - 1;
    }

    /**
     * Without a context, every id comes from the defaults. With a context, ids 60 and 70 on a type
     * 23 run still come from the defaults, and all other ids are read from the context.
     */
    @Override
    public Object peekAt(int id) {
        ContainerNode context = this.context;
        if (context == null) {
            return ChartProperties.DEFAULTS.lookup(id);
        }
        if (id != 60 && id != 70 || getType() != 23) {
            return LayoutUtils.getProperty(context, id);
        }
        return ChartProperties.DEFAULTS.lookup(id);
    }

    public int getLevelCount() {
        StyleRun root = this.root;
        return (root == null ? this : root).levelCount;
    }

    public boolean hasTarget() {
        return getTarget() != null;
    }

    @Override
    public void removeAt(int i) {
        StyleRun root = this.root;
        (root == null ? this : root).properties.removeAt(i);
    }

    /**
     * Compares in stages, and any mismatch returns false. The stages are type, name, height, kind,
     * flag, level and indent; then index, target identity and level count; then amount, left
     * offset and scale within 1e-10. Last come properties and attributes over PROPERTY_IDS.
     * Finally each mask is resolved against its own document's styles and compared, ignoring
     * ignoreIds.
     */
    public boolean isEquivalentTo(StyleRun style, IdSet ignoreIds) {
        if (getType() == style.getType() && StringUtils.areEqual(getName(), style.getName())
                && getHeight() == style.getHeight() && getKind() == style.getKind()
                && isFlag() == style.isFlag() && getOutlineLevel() == style.getOutlineLevel()
                && isNotLastLevel() == style.isNotLastLevel() && getIndentValue() == style.getIndentValue()) {
            StyleRun self = this.root == null ? this : this.root;
            StyleRun other = style.root == null ? style : style.root;
            if (self.index == other.index && getTarget() == style.getTarget()) {
                if (self.levelCount == other.levelCount
                        && BlockUtil.nearlyEquals(getAmount(), style.getAmount(), 1e-10)
                        && BlockUtil.nearlyEquals(getLeftOffset(), style.getLeftOffset(), 1e-10)
                        && BlockUtil.nearlyEquals(getScale(), style.getScale(), 1e-10)) {
                    int[] propertyIds = StyleEntry2.PROPERTY_IDS;
                    if (StyleOps.compareStyles(self.properties, other.properties, propertyIds)
                            && StyleOps.compareStyles(self.attributes, other.attributes, propertyIds)
                            && StyleEntry2.areEquivalent(document.styles.resolve(self.mask, false),
                                    style.document.styles.resolve(other.mask, false), ignoreIds)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public int getIndex() {
        StyleRun root = this.root;
        return (root == null ? this : root).index;
    }

    /**
     * The index comes from the owner, but the lookup uses this run's document.
     */
    public BlockNode getTarget() {
        StyleRun root = this.root;
        StyleRun owner = root == null ? this : root;
        if (owner.index >= 0 && owner.index < this.document.blocks.items.size()) {
            return this.document.blocks.get(owner.index);
        }
        return null;
    }

    public void setEnd(int value) {
        StyleRun root = this.root;
        (root == null ? this : root).end = value;
    }

    public void setStart(int value) {
        StyleRun root = this.root;
        (root == null ? this : root).start = value;
    }

    public int getHeight() {
        StyleRun root = this.root;
        return (root == null ? this : root).height;
    }

    public void setMask(int value) {
        StyleRun root = this.root;
        (root == null ? this : root).mask = value;
    }

    @Override
    public Object get(int i) {
        StyleRun root = this.root;
        return (root == null ? this : root).properties.get(i);
    }

    /**
     * Created on first use and kept until copyFor clears it.
     */
    public ShapeNode getRenderInfo() {
        if (renderInfo == null) {
            renderInfo = new ShapeNode(this, this.document);
        }
        return this.renderInfo;
    }

    public boolean isLocked() {
        StyleRun root = this.root;
        return (root == null ? this : root).locked;
    }

    /**
     * Accepts -1 through 8 and silently ignores anything else.
     */
    public void setLevel(int value) {
        if (value >= -1 && value < 9) {
            StyleRun root = this.root;
            (root == null ? this : root).outlineLevel = value;
        }
    }

    public String getName() {
        StyleRun root = this.root;
        return (root == null ? this : root).name;
    }

    public void setRepeat(int value) {
        if (isValidWidth(value)) {
            StyleRun root = this.root;
            (root == null ? this : root).repeat = value;
        }
    }

    /**
     * Adds the right padding and the protection flag, then divides by 20. For example, 200 and 40
     * give 12.0.
     */
    public double getLeftOffset() {
        StyleRun root = this.root;
        StyleRun owner = root == null ? this : root;
        int protection = owner.attributes.getProtectionFlag();
        return (owner.attributes.getPaddingRight() + protection) / 20.0;
    }

    public int getType() {
        StyleRun root = this.root;
        return (root == null ? this : root).type;
    }

    /**
     * Mixes the same values isEquivalentTo compares, each step multiplying by 397 and xoring in
     * the next. The mask adds a single extra bit only when it differs from 12287.
     */
    @Override
    public int hashCode() {
        int typeValue = getType();
        int hashCode = (((getName() != null ? typeValue * 397 ^ getName().hashCode() : typeValue) * 397
                ^ getHeight()) * 397 ^ getKind()) * 397;
        int flagBit = isFlag() ? 1 : 0;
        int[] hashSeeds = Doubles.hashSeeds;
        int hash1 = ((((hashCode ^ flagBit) * 397 ^ getOutlineLevel()) * 397 ^ (isNotLastLevel() ? 1 : 0)) * 397
                ^ getIndentValue()) * 397;
        StyleRun base = this.root == null ? this : this.root;
        int hash2 = (((((hash1 ^ base.index) * 397 ^ base.levelCount) * 397 ^ Doubles.hash(getAmount())) * 397
                ^ Doubles.hash(getLeftOffset())) * 397 ^ Doubles.hash(getScale())) * 397;
        int[] propertyIds = StyleEntry2.PROPERTY_IDS;
        int hash3 = (hash2 ^ base.properties.hash(propertyIds)) * 397 ^ base.attributes.hash(propertyIds);
        return base.mask != 12287 ? hash3 * 397 ^ 1 : hash3;
    }

    public int getOutlineLevel() {
        StyleRun root = this.root;
        return (root == null ? this : root).outlineLevel;
    }

    public int getRepeat() {
        StyleRun root = this.root;
        return (root == null ? this : root).repeat;
    }

    /**
     * Returns the position of the first stop in the border set, or 0.0 when there is no set or it
     * has no stops.
     */
    public double getAmount() {
        StyleRun root = this.root;
        StyleRun owner = root == null ? this : root;
        if (owner.attributes.getBorderSet() != null && owner.attributes.getBorderSet().stops.count > 0) {
            return owner.attributes.getBorderSet().getTabStop(0).getPosition();
        }
        return 0.0;
    }

    /**
     * Divides the protection flag by 20, so 40 gives 2.0.
     */
    public double getScale() {
        StyleRun root = this.root;
        return (root == null ? this : root).attributes.getProtectionFlag() / 20.0;
    }

    @Override
    public void setAt(int i, Object value) {
        StyleRun root = this.root;
        (root == null ? this : root).properties.set(i, value);
    }

    public int getIndentValue() {
        StyleRun root = this.root;
        return (root == null ? this : root).indent;
    }

    public void setFlag(boolean value) {
        StyleRun root = this.root;
        (root == null ? this : root).flag = value;
    }

    public boolean isFlag() {
        StyleRun root = this.root;
        return (root == null ? this : root).flag;
    }

    public void setHeight(int value) {
        StyleRun root = this.root;
        (root == null ? this : root).height = value;
    }

    public void setNameChecked(String value) {
        if (value == null || value.length() > 31 || value.indexOf('\uFFFF') >= 0) {
            throw new IllegalArgumentException("value");
        }
        StyleRun root = this.root;
        (root == null ? this : root).name = value;
    }

    /**
     * Any type other than 65280 also clears the label, so getLabel then returns an empty string.
     */
    public void setType(int value) {
        StyleRun root = this.root;
        StyleRun owner = root == null ? this : root;
        if (value != 65280) {
            owner.label = "";
        }
        owner.type = value;
    }

    public void setOutlineLevelChecked(int value) {
        if (value < -1 || value >= 9) {
            throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: value");
        }
        StyleRun root = this.root;
        (root == null ? this : root).outlineLevel = value;
    }

    public void setRepeatChecked(int value) {
        if (!isValidWidth(value)) {
            throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: value");
        }
        StyleRun root = this.root;
        (root == null ? this : root).repeat = value;
    }

    /**
     * Creates the border set if needed, clears it, and adds one stop at value, so getAmount
     * returns value afterwards.
     */
    public void setAmount(double value) {
        StyleRun root = this.root;
        StyleRun owner = root == null ? this : root;
        if (owner.attributes.getBorderSet() == null) {
            owner.attributes.setBorderSet(new TabStopList());
        }
        TabStopList borderSet = owner.attributes.getBorderSet();
        borderSet.clear();
        borderSet.stops.clear();
        owner.attributes.getBorderSet().addTabStop(6, value, 0);
    }

    /**
     * Takes the root's document. The fields of this object stay at their defaults, but every
     * accessor that resolves the owner reads and writes the root.
     */
    public StyleRun(StyleRun root, ContainerNode context) {
        this.document = root.document;
        this.root = root;
        this.context = context;
    }

    /**
     * This getter and the four after it read this object's own fields, not the root's.
     */
    public int getAlignment() {
        return alignment;
    }

    public int getFollow() {
        return follow;
    }

    public boolean isLegal() {
        return legal;
    }

    public boolean isNoRestart() {
        return noRestart;
    }

    public String getFont() {
        return font;
    }
}
