// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class UnresolvedSeqField {
    public static class Code {
        public String getArgument(int a0, boolean a1, boolean a2) {
            return null;
        }

        public String getSwitchValue(String a0, boolean a1) {
            return null;
        }

        public boolean hasArgument(int a0) {
            return false;
        }

        public boolean hasSwitch(String a0) {
            return false;
        }
    }

    public document.model.UnresolvedSeqField.Code code;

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
        public Object end;

        public Object start;
    }

    public document.model.UnresolvedSeqField.Marks marks;

    public int parseCode() {
        return 0;
    }
}
