// Stand-in for a missing part of the document engine: only what its callers use.
package document.core;

public class Source {
    public double getLength() {
        return 0;
    }

    public int getPosition() {
        return 0;
    }

    public Object isEmpty() {
        return null;
    }

    public void setPosition(double a0) {
    }
}
