// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FormatInfo {
    public int code;

    public int extra;

    public static int format;
}
