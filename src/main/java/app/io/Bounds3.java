/*
 * Holds four public long edge values, with no checks on their order.
 */
package app.io;

public final class Bounds3 {
    public long left;
    public long top;
    public long right;
    public long bottom;
}
