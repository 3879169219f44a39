// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LocaleScope {
    public static void pop() {
    }

    public static class Stack {
        public void push(TabStop a0) {
        }
    }

    public static document.model.LocaleScope.Stack stack;
}
