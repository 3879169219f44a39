// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class SaveSettings {
    public Object antialias;

    public Object embedFonts;

    public SaveSettings(Object a0) {
    }

    public void setResolution(float a0) {
    }
}
