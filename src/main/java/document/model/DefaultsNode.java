package document.model;

public final class DefaultsNode {
    public DefaultsNode parent;
    public StyleDefaults cache;

    // resolved lazily from the parent chain, or created fresh at the root
    public final StyleDefaults getOrCreate() {
        if (this.cache == null) {
            this.cache = this.parent != null ? this.parent.getOrCreate() : new StyleDefaults();
        }
        return this.cache;
    }
}
