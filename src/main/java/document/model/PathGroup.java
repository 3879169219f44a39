/*
 * Walker that adds each collect() result to items; when results is empty and allowCollapse is
 * false, nothing is added.
 */
package document.model;

import app.io.ListUtil;
import java.util.ArrayList;

public final class PathGroup extends AbstractWalker {
    public final ArrayList items;
    public final boolean allowCollapse;

    /**
     * The int array goes unchanged to AbstractWalker.
     */
    public PathGroup(final boolean allowCollapse, final int... array) {
        super(array);
        this.items = new ArrayList<>();
        this.allowCollapse = allowCollapse;
    }

    @Override
    public final void collectItems() {
        if (this.allowCollapse || this.results.size() > 0) {
            ListUtil.add(this.items, this.collect());
        }
    }
}
