// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldParams {
    public FieldSwitch findSwitch(String a0) {
        return null;
    }

    public String getSwitchValue(String a0, boolean a1) {
        return null;
    }

    public boolean hasSwitch(String a0) {
        return false;
    }

    public ChartContext owner;
}
