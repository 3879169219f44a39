// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextStyleFactory {
    public static Object ALTERNATE;

    public static Object NORMAL;

    public Object value;
}
