// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Dimensions {
    public double getHeight() {
        return 0;
    }

    public int getLower() {
        return 0;
    }

    public int getUpper() {
        return 0;
    }

    public <T> T getWidth() {
        return null;
    }
}
