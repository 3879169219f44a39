/*
 * Collects visited nodes into a map whose key depends on kind. Kind 22 keys each node by its
 * owner's value cast to RunNode; kind 23 keys by name and skips nodes with a null name. Any other
 * kind throws on the first visited node, not at construction. A repeated key replaces the earlier
 * node.
 */
package document.model;

import java.util.HashMap;

public final class MapBuilder extends AbstractWalker
{
    public final HashMap collected;
    public final int kind;
    
    public MapBuilder(final int kind) {
        super(null);
        this.collected = new HashMap();
        this.kind = kind;
    }
    
    @Override
    public final void onNode() {
        final int kind = this.kind;
        final HashMap collected = this.collected;
        switch (kind) {
            case 22: {
                collected.put((RunNode)(this.current()).owner.value, this.current());
                break;
            }
            case 23: {
                if (this.current().getName() != null) {
                    collected.put(this.current().getName(), this.current());
                    break;
                }
                break;
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
    }
}
