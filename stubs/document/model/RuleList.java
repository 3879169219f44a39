// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface RuleList {
    RuleList EMPTY = null;

    java.util.ArrayList rules = null;
}
