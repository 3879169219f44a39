// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface TypedEntry {
    int getCount();

    int getType();

    void setCount(int a0);
}
