// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ContentRun extends Element {
    public SwitchArgument argumentAt(int a0) {
        return null;
    }

    public String argumentText(int a0, boolean a1, boolean a2) {
        return null;
    }

    public static class Current {
        public document.model.ContentRun.Current.NodeValue2 node;

        public static class NodeValue2 {
            public int getType() {
                return 0;
            }
        }
    }

    public document.model.ContentRun.Current current() {
        return null;
    }

    public Object extra;

    public SwitchArgument findSwitch(String a0) {
        return null;
    }

    public Node3 getNode() {
        return null;
    }

    public String getSwitchValue(String a0, boolean a1) {
        return null;
    }

    public boolean hasSwitch(String a0) {
        return false;
    }

    public document.model.Block.Host host;

    public java.util.ArrayList items;

    public Object merged;
}
