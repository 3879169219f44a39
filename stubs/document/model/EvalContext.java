// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EvalContext extends Context2 {
    public static class Args {
        public <T> T get(int a0) {
            return null;
        }

        public boolean hasSwitch(String a0) {
            return false;
        }

        public String readString(int a0, boolean a1, boolean a2) {
            return null;
        }

        public int size() {
            return 0;
        }
    }

    public document.model.EvalContext.Args args;
}
