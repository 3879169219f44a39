// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MediaRule extends ExpressionBase {
    public Object media;

    public MediaRule(int a0) {
    }

    public static class Rules {
        public int getKindCode() {
            return 0;
        }

        public int typeCode() {
            return 0;
        }
    }

    public ExpressionBase[] rules;
}
