/*
 * Collects the master, start and end markers of one range, lets each slot be assigned only once,
 * and links every stored marker back to this holder.
 */
package document.model;

/**
 * Holds a master, start and end marker for a range.
 */
public final class RangeMarkers {

    public SpanComment masterMarker;
    public SpanComment startMarker;
    public SpanComment endMarker;
    public MarkerContainer container;

    /**
     * Kind 1 sets master, 2 sets start and 3 sets end. A second set of the same slot, or any other
     * kind, throws IllegalStateException before any field changes. A null marker passes the slot
     * check but then fails with NullPointerException at the back-link.
     */
    public final void setMarker(SpanComment marker, int kind) {
        switch (kind) {
            case 1:
                if (masterMarker != null) {
                    throw new IllegalStateException("Master value already initialized.");
                }
                masterMarker = marker;
                break;

            case 2:
                if (startMarker != null) {
                    throw new IllegalStateException("Start value already initialized.");
                }
                startMarker = marker;
                break;

            case 3:
                if (endMarker != null) {
                    throw new IllegalStateException("End value already initialized.");
                }
                endMarker = marker;
                break;

            default:
                throw new IllegalStateException("Unexpected marker type.");
        }
        // The back-link is written last, so a rejected marker is never tied to this holder.
        marker.holder = this;
    }
}
