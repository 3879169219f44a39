// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OverrideState {
    public static <T> T copy() {
        return null;
    }

    public document.model.NodeBase.FlagsValue getFlags() {
        return null;
    }

    public boolean isUnset() {
        return false;
    }

    public ParagraphProps getProps() {
        return null;
    }
}
