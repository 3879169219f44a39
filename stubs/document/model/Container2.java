// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Container2 extends Delimiter implements app.io.Node2 {
    public boolean accepts(Delimiter a0) {
        return false;
    }

    public void attach(app.io.Node2 a0) {
    }

    public static class Child {
        public Object items;
    }

    public NodeList2 children;

    public boolean complete() {
        return false;
    }

    public Container2(Object a0, int a1, int a2, int a3) {
    }

    public Container2(String a0) {
    }

    public int end;

    public Delimiter findAncestor() {
        return null;
    }

    public document.model.Container2.Child findChild(String a0) {
        return null;
    }

    public int getType() {
        return 0;
    }

    public boolean hasNoParent() {
        return false;
    }

    public boolean hasParent() {
        return false;
    }

    public boolean isInactive() {
        return false;
    }

    public boolean isPotentialOpener() {
        return false;
    }

    public String localName;

    public void matchWith(Delimiter a0) {
    }

    public String name;

    public String namespace;

    public Object previousEntry;

    public void removeFromStack() {
    }

    public int start;

    public String text;

    public boolean tryMatch(Delimiter a0) {
        return false;
    }

    public void visit(app.io.FieldResult a0) {
    }

    public AttributeList attributes;

    public Container2(String a0, String a1, AttributeList a2) {
    }
}
