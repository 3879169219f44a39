// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class EmbeddedFont {
    public Object data;

    public int format;

    public int style;

    public boolean subsetted;

    public EmbeddedFont(byte[] a0, int a1, int a2, boolean a3) {
    }
}
