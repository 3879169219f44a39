// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SymbolMatcher {
    public boolean matchesSymbol(String a0) {
        return false;
    }

    public OdtTrackedChangesWriter matchPrefix(String a0) {
        return null;
    }

    public String nextChar(String a0) {
        return null;
    }

    public SymbolMatcher(boolean a0, boolean a1, int a2) {
    }

    public String toText(int a0) {
        return null;
    }
}
