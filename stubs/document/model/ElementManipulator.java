// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementManipulator {
    public static class Props {
        public Object getShadingValue() {
            return null;
        }

        public Object setInt(int a0, Object a1) {
            return null;
        }

        public static class Store {
            public static class Attrs {
                public boolean hasAttribute(int a0) {
                    return false;
                }
            }

            public document.model.ElementManipulator.Props.Store.Attrs attrs;

            public Object get(int a0) {
                return null;
            }
        }

        public document.model.ElementManipulator.Props.Store store;
    }

    public document.model.ElementManipulator.Props props;
}
