// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Options {
    public Options() {
    }

    public Options(Object a0) {
    }

    public int mode;

    public document.model.Marker target;
}
