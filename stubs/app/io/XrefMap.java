// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface XrefMap {
    Object put(int a0, XrefEntry a1);
}
