/*
 * Holds a fixed source node with a mutable boolean flag, initially false.
 */
package document.model;

public final class ContextFlag {
    public final BaseNode4 source;
    public boolean flag;

    public ContextFlag(BaseNode4 source) {
        this.source = source;
    }
}
