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
        public document.model.Cursor3.Top.PositionValue2 position;

        public static class PositionValue2 {
            public boolean isEnd() {
                return false;
            }

            public boolean isStart() {
                return false;
            }

            public Object offset;

            public void skipChildren() {
            }
        }
    }

    public document.model.Cursor3.Top top() {
        return null;
    }

    public ValueBase nextArgument() {
        return null;
    }
}
