/*
 * Holds a mutable 3D coordinate and an owning axis; copy returns a shallow clone that shares that
 * axis.
 */
package document.model;

public final class Point3 implements Cloneable {
    public double xCoord;
    public double yCoord;
    public double zCoord;
    public Axis owner;

    public final Point3 copy() {
        try {
            return (Point3) this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
