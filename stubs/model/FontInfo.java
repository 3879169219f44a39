// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class FontInfo {
    public model.EmbeddedFont[] embeddedFonts;

    public String name;

    public String altName;

    public byte[] panose;

    public String charsetName;

    public int charsetCode;

    public int family;

    public boolean isTrueType;

    public int pitch;

    public byte[] signature;

    public Object getEmbeddedFont(int a0) {
        return null;
    }

    public void copyEmbeddedFrom(model.FontInfo a0) {
    }

    public static int styleFor(int a0) {
        return 0;
    }

    public void addEmbeddedFont(int a0, byte[] a1, int a2, boolean a3) {
    }

    public int getCharset() {
        return 0;
    }

    public model.EmbeddedFont[] getEmbeddedFonts() {
        return null;
    }
}
