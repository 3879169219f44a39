// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeStack extends document.model.StackEntry.Stack {
    public Object pop() {
        return null;
    }

    public void push(Object a0) {
    }
}
