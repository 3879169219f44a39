// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ScrgbColor extends Fill {
    public Object blue;

    public java.util.ArrayList getChildren() {
        return null;
    }

    public Object green;

    public java.util.ArrayList modifiers;

    public Object red;
}
