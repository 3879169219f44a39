// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Delimiter extends Node2 {
    public boolean accepts(BlockNode3 a0) {
        return false;
    }

    public boolean canJoin(Delimiter a0) {
        return false;
    }

    public boolean canOpen() {
        return false;
    }

    public Element createEditor() {
        return null;
    }

    public void deactivate() {
    }

    public Delimiter() {
    }

    public Delimiter(Parent a0, int a1) {
    }

    public void detach(Delimiter a0) {
    }

    public int end;

    public Delimiter findOpener() {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public int getLength() {
        return 0;
    }

    public int getMarkerLength() {
        return 0;
    }

    public int getMinCount() {
        return 0;
    }

    public int getType() {
        return 0;
    }

    public int getWeight() {
        return 0;
    }

    public boolean hasInner() {
        return false;
    }

    public Delimiter inner;

    public boolean isBlank() {
        return false;
    }

    public boolean isCandidate() {
        return false;
    }

    public boolean isInactive() {
        return false;
    }

    public boolean isPaired() {
        return false;
    }

    public boolean isResolved() {
        return false;
    }

    public Delimiter matching(Delimiter a0) {
        return null;
    }

    public Delimiter next;

    public boolean opensInner(Object a0) {
        return false;
    }

    public Delimiter partner;

    public int position;

    public Delimiter prev;

    public static <T> T split(Object a0) {
        return null;
    }

    public int start;

    public Delimiter unlink() {
        return null;
    }
}
