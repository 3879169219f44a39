// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DigitalSignatureReader {
    public static void read(app.io.DataStream a0, PartResolver a1, PrintTask a2) {
    }
}
