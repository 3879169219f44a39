// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StackEntry {
    public static class Stack {
        public void push(Object a0) {
        }

        public <T> T size() {
            return null;
        }
    }

    public document.model.StackEntry.Stack stack;
}
