// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class LayoutStack<T0> {
    public void push(document.model.SpanItem a0) {
    }
}
