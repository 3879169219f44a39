// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CssClassRegistry {
    public void addRule(ChainedMatcher a0) {
    }

    public String uniqueName(String a0) {
        return null;
    }
}
