// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class StateStack {
    public Object current;

    public int depth;

    public java.util.ArrayList items;

    public StateStack(int a0, byte a1) {
    }
}
