// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FormatSet {
    public String add(int a0, int a1) {
        return null;
    }
}
