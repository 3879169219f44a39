// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RevisionReader {

    public void readPropertyChange(ElementContext a0, ElementCursor a1, String a2, ChartProperties a3, TrackedChange a4) {
    }
}
