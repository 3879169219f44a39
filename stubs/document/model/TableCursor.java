// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TableCursor {
    public document.model.TableCursor.AnchorValue anchor;

    public static class AnchorValue {
        public document.model.TableCursor.AnchorValue.NodeValue2 getNode() {
            return null;
        }

        public int index;

        public static class NodeValue2 {
            public CellNode getParent() {
                return null;
            }
        }

        public Object offset;
    }
}
