/*
 * Abstract character node that adds a level and several formatting and state flags. toElementModel
 * converts the node with DocumentConverter, then passes its source, target and cursor, cast to
 * their types, to NodeFactory to build a field.
 */
package document.model;

public abstract class BaseNode4 extends CharacterNode {
    public int level;
    public boolean isBold;
    public boolean isItalic;
    public boolean isUnderlined;
    public boolean dirty;
    public boolean locked;
    public int fieldType;

    public BaseNode4(Document2 doc, char c, ChartProperties props, int level) {
        super(doc, c, props);
        this.level = level;
    }

    public final FormulaField toElementModel() {
        DocumentConverter pending = DocumentConverter.fromModelChecked(this);
        return NodeFactory.createField((FieldBlock) pending.source, (GroupNode) pending.target, (FlagNode) pending.cursor);
    }
}
