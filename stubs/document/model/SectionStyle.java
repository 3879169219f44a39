// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SectionStyle extends StyleBase2 {
    public Object columnProperties;

    public boolean enabled;

    public boolean flagged;

    public <T> T get(int a0) {
        return null;
    }

    public NodeProperties properties;
}
