// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface SpacingRule {
    int getSize();

    Point3 lookup(int a0);
}
