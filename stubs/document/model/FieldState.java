// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldState {
    public <T> T build() {
        return null;
    }

    public app.io.NameMap children;

    public Object error;

    public FieldState() {
    }

    public FieldState(Box a0) {
    }

    public <T> T getArgument(int a0, boolean a1, boolean a2) {
        return null;
    }

    public Object getLazyArg(int a0) {
        return null;
    }

    public Object handles;

    public boolean hasArgument(int a0) {
        return false;
    }

    public Object hasCustomText;

    public Object hook;

    public int kind;

    public Object nodesA;

    public Object nodesB;

    public Object nodesC;

    public Object owner;

    public Object supportsNesting;
}
