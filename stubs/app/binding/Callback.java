// Stand-in for a missing part of the document engine: only what its callers use.
package app.binding;

public class Callback {
    public Callback(Object a0, int a1) {
    }
}
