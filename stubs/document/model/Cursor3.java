// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Cursor3 {
    public boolean advance(boolean a0) {
        return false;
    }

    public Cursor3(Box a0) {
    }

    public void pop() {
    }

    public void push(BoxSize a0) {
    }

    public app.io.NodeStack stack;

    public static class Top {
        public Position position;
    }

    public document.model.Cursor3.Top top() {
        return null;
    }

    public ValueBase nextArgument() {
        return null;
    }
}
