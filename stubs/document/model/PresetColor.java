// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PresetColor extends Fill {
    public java.util.ArrayList getChildren() {
        return null;
    }

    public document.model.Fill.Modifiers modifiers;

    public Object name;

    public Object value;
}
