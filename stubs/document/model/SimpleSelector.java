// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SimpleSelector extends Selector {
    public AttributeTest attributeTest;

    public String getName() {
        return null;
    }

    public String getSelectorText() {
        return null;
    }

    public Insets getSpecificity() {
        return null;
    }

    public String getValue() {
        return null;
    }

    public boolean matches(Element a0, int a1) {
        return false;
    }

    public boolean matches(TreeNode a0, int a1) {
        return false;
    }

    public Object selectorName;

    public static class SelectorValue {
        public double length() {
            return 0;
        }
    }

    public document.model.SimpleSelector.SelectorValue selectorValue;

    public SimpleSelector() {
    }

    public SimpleSelector(AttributeTest a0, String a1, String a2, String a3) {
    }

    public String toSelectorString() {
        return null;
    }
}
