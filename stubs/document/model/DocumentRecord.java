// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocumentRecord implements RecordValue {
    public int length;

    public short marker;

    public Object signature;

    public app.io.TableWidth width;
}
