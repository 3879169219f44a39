// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SeqRef extends BookmarkLinks {
    public void acceptOwner(Box a0) {
    }

    public SeqRef(Object a0) {
        super(null);
    }
}
