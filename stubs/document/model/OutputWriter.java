// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OutputWriter {
    public static String format;

    public ChartContext output;

    public String text;
}
