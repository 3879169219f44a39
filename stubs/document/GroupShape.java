// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class GroupShape extends Shape {
    public Shape firstChild;

    public void appendChild(Shape a0) {
    }

    public GroupShape(Document2 a0, byte a1) {
    }
}
