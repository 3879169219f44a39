// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ElementStyle {
    public double getLength(String a0) {
        return 0;
    }

    public <T> T getValue(String a0) {
        return null;
    }
}
