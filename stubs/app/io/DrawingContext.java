// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class DrawingContext {
    public State state;

    public static class State {
        public Current current;

        public java.util.ArrayList actions;
    }

    public static class Current {
        public Child pending;
    }
}
