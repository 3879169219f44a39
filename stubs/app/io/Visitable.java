// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface Visitable {
    void addLinkTarget(Jump a0);

    void addOutline(Return a0);

    NodeRef getRoot();

    BookmarkHandle owner = null;

    void startPage(Assignment a0);

    void visitNode(Load a0);

    void writeElement(Declaration a0);

    void writeFooter(Assignment a0);

    void writeText(Invoke a0);
}
