// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OlePackageData extends OleData {
    public OlePackageData(app.io.Child a0, String a1) {
    }
}
