// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ValueBox {
    public Object value;

    public ValueBox(char a0, int a1) {
    }
}
