// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleConstants {
    public static Object PRIMARY;

    public static Object SECONDARY;

    public static Object TERTIARY;
}
