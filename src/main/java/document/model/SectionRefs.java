/*
 * Holds the start and end reference nodes of a section, along with an anchor and a nesting level.
 * releaseRefs detaches each reference still in a tree and clears its field. Afterwards both has
 * methods return false, and a second call does nothing.
 */
package document.model;

public final class SectionRefs
{
    public LevelNode startRef;
    public RangeNode endRef;
    public DocumentInfo anchor;
    public int nesting;
    
    public final boolean hasStartRef() {
        return this.startRef != null;
    }
    
    public final boolean hasEndRef() {
        return this.endRef != null;
    }
    
    public final void releaseRefs() {
        if (this.startRef != null) {
            // Only a node that still has a parent is removed; a node already detached is just
            // dropped.
            if (this.startRef.getParent() != null) {
                this.startRef.remove();
            }
            this.startRef = null;
        }
        if (this.endRef != null) {
            if (this.endRef.getParent() != null) {
                this.endRef.remove();
            }
            this.endRef = null;
        }
    }
}
