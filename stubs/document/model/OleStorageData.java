// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OleStorageData extends OleData {
    public OleStorageData(int a0, Node3 a1) {
    }
}
