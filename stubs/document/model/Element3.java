// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public abstract class Element3 extends BaseNode4 {
    public ContainerNode ensureContainer() {
        return null;
    }

    public Element3(Document2 a0, char a1, PropertyCollection a2, int a3) {
        super(a0, a1, a2, a3);
    }

    public boolean acceptVisitor(DocumentVisitor a0) {
        return matchesFilter(a0);
    }

    public boolean matchesFilter(DocumentVisitor a0) {
        return false;
    }

    public int fieldCode;

    public static class FormulaFieldValue extends FormulaField {
        public document.model.Element3.FormulaFieldValue.SpanValue span;

        public static class SpanValue {
            public Object end;

            public Object getCodeText() {
                return null;
            }

            public Object start;
        }
    }

    public int getCharCode() {
        return 0;
    }

    public Object getChild(int a0) {
        return null;
    }

    public Object getChildCount(int a0) {
        return null;
    }

    public Document getDocument() {
        return null;
    }

    public Object getField() {
        return null;
    }

    public document.model.Element3.FormulaFieldValue getFormulaField() {
        return null;
    }

    public int getNodeType() {
        return 0;
    }

    public EditContext getOwnerDocument() {
        return null;
    }

    public ContainerBox getParent() {
        return null;
    }

    public SectionNode getSection(int a0) {
        return null;
    }

    public boolean includesHidden() {
        return false;
    }

    public boolean isDeleted() {
        return false;
    }

    public document.model.AbstractNode.Next next;

    public static class Owner extends BlockNode {
        public boolean isShowHidden() {
            return false;
        }

        public Object node;
    }

}
