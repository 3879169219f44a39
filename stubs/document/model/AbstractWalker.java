// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AbstractWalker {
    public AbstractWalker(Object a0) {
    }

    public void acceptDocument(Document2 a0) {
    }

    public FormulaField buildField() {
        return null;
    }

    public void acceptOwner(Box a0) {
    }

    public void addDocument(Document a0) {
    }

    public <T> T collect() {
        return null;
    }

    public void collectItems() {
    }

    public static class Command {
        public int getType() {
            return 0;
        }

        public int type;
    }

    public document.model.AbstractWalker.Command command;

    public static class Current {
        public Object getName() {
            return null;
        }

        public document.model.AbstractWalker.Current.Owner owner;

        public static class Owner {
            public Object value;
        }
    }

    public document.model.AbstractWalker.Current current() {
        return null;
    }

    public static class CurrentField {
        public int type;
    }

    public document.model.AbstractWalker.CurrentField currentField;

    public Object currentItem() {
        return null;
    }

    public Object currentNode() {
        return null;
    }

    public Object descendFrom(Document a0) {
        return null;
    }

    public void handleCommand() {
    }

    public java.util.HashMap instance;

    public static class Items {
        public int size() {
            return 0;
        }
    }

    public document.model.AbstractWalker.Items items;

    public int matchesSource(NodeMarker2 a0) {
        return 0;
    }

    public void onNode() {
    }

    public void processChildren() {
    }

    public void processField() {
    }

    public static int putNext(int a0, java.util.HashMap a1, int a2, int a3) {
        return 0;
    }

    public static class Results {
        public int size() {
            return 0;
        }
    }

    public document.model.AbstractWalker.Results results;

    public void setRange(Box a0) {
    }

    public static class State {
        public int nodeType;
    }

    public document.model.AbstractWalker.State state;

    public void traverse(Document a0) {
    }

    public void visit() {
    }

    public int visitBookmark(Bookmark a0) {
        return 0;
    }

    public int visitField(FieldNode a0) {
        return 0;
    }

    public int visitFieldEnd(FieldEndNode a0) {
        return 0;
    }

    public int writeTo(ShapeCollector a0) {
        return 0;
    }

    public int updateFirstPass(NamedElement a0) {
        return 0;
    }

    public int visitFlag(FlagNode a0) {
        return 0;
    }

    public int visitRun(RunNode a0) {
        return 0;
    }

    public int visitContainer(ContainerNode a0) {
        return 0;
    }
}
