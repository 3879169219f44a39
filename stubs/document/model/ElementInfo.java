// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementInfo {
    public int flags;

    public static ElementInfo of(common.Element a0) {
        return null;
    }
}
