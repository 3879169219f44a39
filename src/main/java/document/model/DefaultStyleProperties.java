/*
 * Holds character and paragraph style values that are written out in a fixed order and compared
 * field by field. Class-wide defaults are read once, when the class loads, from
 * ElementProps.DEFAULTS by numeric key. Among them is an enabled-or-not paragraph Effect built
 * from those defaults. hasParagraphStyle tests whether this instance carries an enabled paragraph
 * style.
 */
package document.model;

import app.io.ListUtil;
import app.io.StringUtils;

public final class DefaultStyleProperties extends BaseStyle {

    public static final ListProperties defaultFont;
    public static final int defaultSize;
    public static final boolean defaultBold;
    public static final boolean defaultItalic;
    public static final String EMPTY;
    public static final Effect DEFAULT_PARAGRAPH;
    static {
        // Each default is cast to its expected type as it is read, so a key holding another type
        // fails class initialization with a ClassCastException.
        StyleOps defaults = ElementProps.DEFAULTS;
        defaultFont = (ListProperties) defaults.getValue(4230);
        defaultSize = (Integer) defaults.getValue(4340);
        defaultBold = (Boolean) defaults.getValue(4240);
        defaultItalic = (Boolean) defaults.getValue(4380);
        EMPTY = "";
        DEFAULT_PARAGRAPH = new Effect(null);
        DEFAULT_PARAGRAPH.setEnabled((Boolean) defaults.getValue(4350));
        // Width, height and the four margins are multiplied by 50 before being set, so a stored
        // default of 4 becomes 200. Mode, level, kind and format are copied unscaled.
        DEFAULT_PARAGRAPH.setWidth(((Integer) defaults.getValue(4170)).intValue() * 50);
        DEFAULT_PARAGRAPH.setHeight(((Integer) defaults.getValue(4190)).intValue() * 50);
        DEFAULT_PARAGRAPH.setMode((Integer) defaults.getValue(4150));
        DEFAULT_PARAGRAPH.setLevel((Integer) defaults.getValue(4180));
        DEFAULT_PARAGRAPH.setKind((Integer) defaults.getValue(4160));
        DEFAULT_PARAGRAPH.setFormat((Integer) defaults.getValue(4200));
        DEFAULT_PARAGRAPH.setLeft(((Integer) defaults.getValue(4210)).intValue() * 50);
        DEFAULT_PARAGRAPH.setRight(((Integer) defaults.getValue(4220)).intValue() * 50);
        DEFAULT_PARAGRAPH.setTop(((Integer) defaults.getValue(4270)).intValue() * 50);
        DEFAULT_PARAGRAPH.setBottom(((Integer) defaults.getValue(4280)).intValue() * 50);
        // commit is called only after every property of the default Effect has been set.
        DEFAULT_PARAGRAPH.commit();
    }
    public int topMargin;
    public boolean bold;
    public boolean italic;
    public String fontName;
    public boolean underline;
    public int leftIndent;
    public int rightIndent;
    public Effect paragraphStyle;
    public ListProperties fontFace;
    public ColorValue color;
    public boolean strike;

    public DefaultStyleProperties(Settings settings) {
        super(settings);
    }

    @Override
    public final void writeFields() {
        // This call order fixes the written layout, so reordering, adding or removing a write
        // changes the output.
        writeInt(this.topMargin);
        writeBoolean(this.bold);
        writeBoolean(this.italic);
        writeObject(this.fontName);
        writeBoolean(this.underline);
        writeInt(this.leftIndent);
        writeInt(this.rightIndent);
        writeObject(this.paragraphStyle);
        writeObject(this.fontFace);
        writeObject(this.color);
        writeBoolean(this.strike);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // The cast below relies on canEqual having rejected objects that cannot be compared.
        if (!canEqual(object)) {
            return false;
        }
        DefaultStyleProperties other = (DefaultStyleProperties) object;
        // Primitive fields are compared with ==. The font name goes through StringUtils.areEqual
        // and the object-valued fields through ListUtil.areEqual.
        return this.topMargin == other.topMargin &&
            this.bold == other.bold &&
            this.italic == other.italic &&
            StringUtils.areEqual(this.fontName, other.fontName) &&
            this.underline == other.underline &&
            this.leftIndent == other.leftIndent &&
            this.rightIndent == other.rightIndent &&
            ListUtil.areEqual(this.paragraphStyle, other.paragraphStyle) &&
            ListUtil.areEqual(this.fontFace, other.fontFace) &&
            ListUtil.areEqual(this.color, other.color) &&
            this.strike == other.strike;
    }

    public final boolean hasParagraphStyle() {
        Effect style = this.paragraphStyle;
        // A null paragraph style and a disabled one both give false.
        return style != null && style.isEnabled();
    }
}
