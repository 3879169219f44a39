// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class MimePart {
    public MimePart(String a0, MimePart a1, document.model.ReferenceState a2, int a3, int a4) {
    }

    public Object baseLocation;

    public app.io.LayoutRecord.Children children;

    public java.util.ArrayList collect(java.util.ArrayList a0) {
        return null;
    }

    public document.model.ReferenceState headers;

    public app.io.StreamReader openStream() {
        return null;
    }

    public MimePart parent;
}
