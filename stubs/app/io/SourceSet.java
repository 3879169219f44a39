// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class SourceSet extends Resolver {
    public <T> T find(int a0, String a1) {
        return null;
    }

    public FontFace first() {
        return null;
    }

    public SourceSet(SourceEntry[] a0) {
    }
}
