// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SeriesData {
    public boolean applyToEnd;

    public boolean applyToFront;

    public boolean applyToSides;

    public static String format;

    public double stackUnit;
}
