// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface DelimToken {
    char ch = 0;

    char value = 0;
}
