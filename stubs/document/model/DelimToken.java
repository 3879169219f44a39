// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DelimToken {
    public Object ch;

    public Object value;
}
