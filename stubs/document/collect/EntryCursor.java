// Stand-in for a missing part of the document engine: only what its callers use.
package document.collect;

public interface EntryCursor {
    document.model.PortBox current();

    boolean moveNext();
}
