// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementManipulator {
    public static class Props {
        public Object getShadingValue() {
            return null;
        }

        public Object put(int a0, int a1) {
            return null;
        }

        public Object setInt(int a0, Object a1) {
            return null;
        }
    }

    public document.model.ElementManipulator.Props props;
}
