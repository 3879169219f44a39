// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CellElement {
    public static class Properties {
        public void setValue(int a0, StyleAttributes a1) {
        }
    }

    public document.model.CellElement.Properties properties;
}
