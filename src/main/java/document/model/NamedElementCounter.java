/*
 * Filter step for a cursor that accepts nodes whose name appears in names. For each accepted node
 * it records, in indexes, how many getNextNode steps separate the node's ShapeNode2 ancestor (kind
 * 8) from endMarker.
 */
package document.model;

import app.io.ListUtil;
import java.util.ArrayList;

public final class NamedElementCounter extends FilteredCursor {
    public ArrayList names;
    public ShapeNode2 endMarker;
    public ArrayList indexes;

    /**
     * Rejects without touching indexes when the name is absent. Otherwise it walks forward from
     * the ancestor until it reaches endMarker. For example, an ancestor two nodes before the
     * marker adds 2, and an ancestor that is the marker adds 0. The marker must be reachable this
     * way, or the loop cannot stop at it.
     */
    @Override
    public final boolean accept() {
        NamedNode nsNode = (NamedNode) this.current();
        NamedNode named = nsNode;
        String name = named.getName();
        int i = names.indexOf(name);
        if (i == -1) {
            return false;
        } else {
            ShapeNode2 anc = (ShapeNode2) this.current().findAncestor(8);
            ShapeNode2 end = this.endMarker;
            int count;
            for (end.getContainer(), anc.getContainer(), count = 0; anc != end; ++count) {
                anc = (ShapeNode2) anc.getNextNode();
            }
            ArrayList indices = this.indexes;
            ListUtil.addIndex(indices, count);
            return true;
        }
    }

    public NamedElementCounter(Box root, int[] path) {
        super(root, path);
    }
}
