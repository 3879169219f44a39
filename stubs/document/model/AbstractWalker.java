// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AbstractWalker {
    public AbstractWalker(Object a0) {
    }

    public void acceptDocument(Document2 a0) {
    }

    public void acceptOwner(Box a0) {
    }

    public void addDocument(Document a0) {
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

    public static class CurrentField {
        public int type;
    }

    public document.model.AbstractWalker.CurrentField currentField;

    public document.model.XmlPartParser.CurrentNode currentNode() {
        return null;
    }

    public Object descendFrom(Document a0) {
        return null;
    }

    public void handleCommand() {
    }

    public java.util.HashMap instance;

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

    public void setRange(Box a0) {
    }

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
}
