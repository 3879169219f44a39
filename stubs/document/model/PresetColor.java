// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PresetColor extends Fill {
    public java.util.ArrayList getChildren() {
        return null;
    }

    public java.util.ArrayList modifiers;

    public Object name;

    public String value;
}
