// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ContentRun {
    public SwitchArgument argumentAt(int a0) {
        return null;
    }

    public String argumentText(int a0, boolean a1, boolean a2) {
        return null;
    }

    public <T> T current() {
        return null;
    }

    public Object extra;

    public SwitchArgument findSwitch(String a0) {
        return null;
    }

    public ShapeNode2 getNode() {
        return null;
    }

    public String getSwitchValue(String a0, boolean a1) {
        return null;
    }

    public Object hasSwitch(String a0) {
        return null;
    }

    public document.model.Block.Host host;

    public java.util.ArrayList items;

    public Object merged;
}
