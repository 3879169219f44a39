// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ResourceRef extends Angle {
    public double getDegrees() {
        return 0;
    }

    public int getRotation() {
        return 0;
    }

    public <T> T getValue() {
        return null;
    }

    public ResourceRef(double a0) {
    }

    public boolean sameAs(ResourceRef a0) {
        return false;
    }

    public double value;
}
