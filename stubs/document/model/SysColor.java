// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SysColor extends Fill {
    public java.util.ArrayList getChildren() {
        return null;
    }

    public Object getLastColor() {
        return null;
    }

    public Object lastColor;

    public java.util.ArrayList modifiers;

    public String systemValue;

    public Object value;
}
