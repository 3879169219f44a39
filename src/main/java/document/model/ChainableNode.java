/*
 * Lets a node serve as its own NodeProvider, since get returns the node itself.
 */
package document.model;

public abstract class ChainableNode implements NodeProvider
{
    @Override
    public final ChainableNode get() {
        return this;
    }
}
