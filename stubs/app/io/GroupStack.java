// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class GroupStack {
    public int pop() {
        return 0;
    }

    public void push(int a0) {
    }

    public int size;
}
