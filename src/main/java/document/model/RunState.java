/*
 * Flags subclass adding a count and a hidden flag, optionally built from existing flags.
 */
package document.model;

public final class RunState extends Flags {
    public int count;
    public boolean hidden;

    public RunState() {
    }

    public RunState(Flags flags) {
        super(flags);
    }
}
