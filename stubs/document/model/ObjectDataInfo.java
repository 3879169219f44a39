// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ObjectDataInfo {
    public ObjectDataInfo(Object a0, app.io.Storage a1, Object a2) {
    }
}
