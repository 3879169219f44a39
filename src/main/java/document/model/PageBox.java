/*
 * Holds integer sizes x and y with double factors dx and dy; width and height are the scaled pairs
 * from FieldFactory.scaled.
 */
package document.model;

public final class PageBox {

    public double dx;

    public double dy;

    public int x;

    public int y;

    public final double getHeight() {
        return FieldFactory.scaled(y,
            dy);
    }

    public final double getWidth() {
        return FieldFactory.scaled(x,
            dx);
    }

    /**
     * Both integer sizes must be positive and both scaled sizes must be below 1584.
     */
    public final boolean fitsPage() {
        return x > 0 && y > 0 && getWidth() < 1584 && getHeight() < 1584;
    }

}
