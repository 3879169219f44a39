// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldRun extends TitleOwner {
    public PropertyCollection properties;

    public static class Props {
        public int get(int a0) {
            return 0;
        }

        public void put(int a0, int a1) {
        }

        public void remove(int a0) {
        }
    }

    public static class PropsValue {
        public int get(int a0) {
            return 0;
        }

        public void put(int a0, int a1) {
        }

        public void remove(int a0) {
        }
    }
}
