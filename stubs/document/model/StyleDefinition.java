// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleDefinition extends ElementState {
    public static <T> T copy() {
        return null;
    }

    public Object data;

    public int kind;

    public Object name;
}
