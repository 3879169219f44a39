// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldBuilder {
    public <T> T build() {
        return null;
    }

    public Object endNode;

    public FieldBuilder(Object a0) {
    }

    public Object firstPart;

    public Object secondPart;

    public Object startNode;
}
