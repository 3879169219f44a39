// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Context {
    public Context(Options a0, Object a1) {
    }
}
