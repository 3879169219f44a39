// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FontInfo {
    public Object family;

    public Object getCharset() {
        return null;
    }

    public Object name;

    public byte[] panose;

    public Object pitch;

    public byte[] signature;

    public boolean trueType;
}
