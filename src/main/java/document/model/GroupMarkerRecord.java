/*
 * Group record that only fixes its type code at 4.
 */
package document.model;

/**
 * Record of type 4.
 */
public final class GroupMarkerRecord extends GroupBase {
    @Override
    public final int getType() {
        return 4;
    }
}
