// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BinaryRecordReader {
    public static void read(app.io.StreamReader a0, int a1, FormFieldData a2) {
    }
}
