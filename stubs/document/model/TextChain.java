// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextChain {
    public LinkedNode firstLink;

    public Output getParentNode() {
        return null;
    }

    public Context2 head;

    public boolean isEmpty() {
        return false;
    }

    public static interface LastLink {
        void setState(int a0);
    }

    public document.model.TextChain.LastLink lastLink;

    public String remove() {
        return null;
    }

    public LinkedNode tail;
}
