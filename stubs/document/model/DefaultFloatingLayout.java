// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DefaultFloatingLayout {

    public static FloatingLayout create(Context2 a0) {
        return null;
    }
}
