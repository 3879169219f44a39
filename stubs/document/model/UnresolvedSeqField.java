// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class UnresolvedSeqField {
    public int code;

    public Box createBox() {
        return null;
    }

    public document.model.ContainerBox.ContextValue getContext() {
        return null;
    }

    public int getSwitchType(String a0) {
        return 0;
    }

    public static class Marks {
        public int end;

        public int start;
    }

    public document.model.UnresolvedSeqField.Marks marks;

    public int parseCode() {
        return 0;
    }
}
