// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PartRef {
    public void addEmbeddedFont(int a0, byte[] a1, int a2, boolean a3) {
    }

    public String alternate;

    public Object alternates;

    public Object altName;

    public int charset;

    public String fallbackName;

    public int family;

    public int fontFamily;

    public Object genericFamily;

    public int getCharset() {
        return 0;
    }

    public app.io.FontFace getFace(int a0) {
        return null;
    }

    public Object getFontEntry() {
        return null;
    }

    public app.io.SearchOptions getOptions() {
        return null;
    }

    public int getType() {
        return 0;
    }

    public static class Merge {
        public app.io.MathUtil merge(app.io.MathUtil a0) {
            return null;
        }
    }

    public document.model.PartRef.Merge merge(PartRef a0) {
        return null;
    }

    public String name;

    public PartRef() {
    }

    public PartRef(String a0) {
    }

    public int pitch;

    public void setCharset(int a0) {
    }

    public int setFlag(int a0) {
        return 0;
    }

    public void setIndex(int a0) {
    }

    public void setPanose(byte[] a0) {
    }

    public Integer getId() {
        return null;
    }

    public app.render.PageLayout faceTable;
}
