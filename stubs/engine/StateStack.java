// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public interface StateStack {
    java.util.Iterator iterator();

    Object pop();

    Object push(Entry a0);

    int size();
}
