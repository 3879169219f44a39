// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NumericAttribute extends Context22 implements Copyable {
    public app.io.ByteState applyTo(app.io.ByteState a0) {
        return null;
    }

    public Copyable copy() {
        return null;
    }

    public int getType() {
        return 0;
    }

    public void write(String a0, XmlWriter a1) {
    }
}
