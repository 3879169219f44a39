/*
 * Releases a layout node's cache. The cached nodes are first joined in a mode that depends on the
 * node's source field, and then the cache reference is dropped.
 */
package document.model;

import app.io.Disposable;
import app.io.NameRegistry;

public final class ReferenceDisposer implements Disposable {
    public LayoutNode owner;

    @Override
    public final void dispose() {
        // owner must be set before dispose is called.
        LayoutNode node = this.owner;
        if (null != node.cache) {
            FormulaField source = node.source;
            NameRegistry registry = NumberUtils.registry;
            int mode;
            // Only a type-8 source whose \c switch is present with a value above 0 uses mode 1.
            // Every other case uses mode 2.
            if (source.getType() == 8) {
                IndexBuilder builder = (IndexBuilder) source;
                if (builder.getSwitches().contains("\\c") && builder.getSwitches().getSwitch("\\c").value > 0) {
                    mode = 1;
                } else {
                    mode = 2;
                }
            } else {
                mode = 2;
            }
            node.cache.joinNodes(mode);
        }
        // The cache is cleared only after joinNodes has run on it.
        if (null != node.cache) {
            node.cache = null;
        }
    }
}
