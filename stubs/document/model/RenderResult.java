// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RenderResult {
    public Object drawing;

    public document.model.RenderResult.LayoutValue layout;

    public static class LayoutValue {
        public Object getItems() {
            return null;
        }
    }

    public document.model.BlockNode.Model model;

    public long size;
}
