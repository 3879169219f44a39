// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DelimiterProps extends BaseNode {
    public void setBegin(char a0) {
    }

    public void setEnd(char a0) {
    }

    public void setSeparator(char a0) {
    }
}
