// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class ImagePart {
    public byte[] data;

    public String name;
}
