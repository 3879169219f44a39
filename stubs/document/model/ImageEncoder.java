// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ImageEncoder {
    public void setResolution(float a0) {
    }

    public static String format;

    public ImageEncoder(Object a0) {
    }

    public Object jpeg;

    public ExportOptions options;

    public Object quality;

    public double scale;

    public Object smoothing;
}
