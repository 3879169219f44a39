// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MathNames {
    public static Object ELEMENT;

    public static Object NAMESPACE;

    public static Object PREFIX;
}
