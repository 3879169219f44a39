// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class IntStack {
    public void pop() {
    }

    public int size;

    public void push(int a0) {
    }
}
