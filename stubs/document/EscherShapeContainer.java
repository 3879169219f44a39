// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class EscherShapeContainer extends EscherContainer {
    public <T> T find(Class a0) {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public static class Records {
        public String add(Object a0) {
            return null;
        }

        public <T> T getAt(int a0) {
            return null;
        }
    }

    public document.EscherShapeContainer.Records records;
}
