// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface LayoutModel {
    document.model.LayoutModel.Pages getPages();

    public static class Pages {
        public int getCount(int a0) {
            return 0;
        }
    }
}
