// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Element3 {
    public Element3(Document2 a0, char a1, PropertyCollection a2, int a3) {
    }

    public int fieldCode;

    public int fieldType;

    public static class FormulaFieldValue {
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

    public Document2 getMainDocument() {
        return null;
    }

    public int getNodeType() {
        return 0;
    }

    public document.model.Element3.Owner getOwner() {
        return null;
    }

    public EditContext getOwnerDocument() {
        return null;
    }

    public <T> T getParagraph() {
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
