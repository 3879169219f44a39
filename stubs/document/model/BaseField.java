// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BaseField extends FormulaField {
    public int classifySwitch(String a0) {
        return 0;
    }

    public FieldVisitor createVisitor() {
        return null;
    }

    public LayoutBase evaluate() {
        return null;
    }

    public String getLabel() {
        return null;
    }

    public document.model.BaseField.Nodes getNodes(int a0) {
        return null;
    }

    public Object getSubAddress() {
        return null;
    }

    public boolean needsUpdate() {
        return false;
    }

    public static class Nodes {
        public java.util.Iterator iterator() {
            return null;
        }
    }

    public int parseCode() {
        return 0;
    }

    public static class Switches {
        public <T> T getArgument(int a0, boolean a1, boolean a2) {
            return null;
        }
    }

    public document.model.BaseField.Switches switches;
}
