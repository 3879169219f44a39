// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface SlotConstraint {
    void apply(SlotSet a0);

    boolean matches(SlotSet a0);
}
