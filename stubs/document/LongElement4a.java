// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class LongElement4a {
    public java.util.ArrayList getChildren() {
        return null;
    }

    public Object value;
}
