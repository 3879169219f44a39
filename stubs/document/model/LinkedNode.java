// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LinkedNode extends Span3 {
    public Object getEndText() {
        return null;
    }

    public LinkedNode getNextLinked() {
        return null;
    }

    public LinkedNode getPreviousLinked() {
        return null;
    }

    public Object getStartText() {
        return null;
    }

    public void setChain(TextChainLink a0) {
    }

    public void setState(int a0) {
    }
}
