// Stand-in for a missing part of the document engine: only what its callers use.
package iteration;

public interface Cursor {
    document.model.Visitor.Current current();

    boolean hasNext();
}
