// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface BinaryValue {
    byte[] data = null;

    int encodedSize();

    void writeTo(app.io.RawSource a0, boolean a1);
}
