// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class IntProperty {
    public IntProperty(int a0, boolean a1) {
    }

    public boolean isSet;

    public int value;
}
