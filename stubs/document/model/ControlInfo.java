// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ControlInfo {
    public static ControlInfo fromEntry(Node3 a0) {
        return null;
    }

    public Object name;
}
