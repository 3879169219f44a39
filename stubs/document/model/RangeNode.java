// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface RangeNode extends Visitable2 {
    int commentId = 0;

    int getEnd();

    int getStart();

    int getState();

    document.model.EscapeSink.Pair pair = null;

    void reset();

    void setEnd(int a0);

    void setStart(int a0);
}
