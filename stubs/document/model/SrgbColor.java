// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SrgbColor {
    public java.util.ArrayList getChildren() {
        return null;
    }

    public String rawName;

    public String value;
}
