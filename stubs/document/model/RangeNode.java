// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface RangeNode {
    int commentId = 0;

    int getEnd();

    ContainerBox getParent();

    int getStart();

    int getState();

    int getType();

    document.model.EscapeSink.Pair pair = null;

    String remove();

    void reset();

    void setEnd(int a0);

    void setStart(int a0);
}
