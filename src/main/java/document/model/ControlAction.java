package document.model;

import document.PendingRun;

// ────────────────────────────────────────────────────────────────
// Action applied to a pending run.
// ────────────────────────────────────────────────────────────────
public abstract class ControlAction
{
    /** Apply this control action to the pending run. */
    public abstract void apply(PendingRun pendingRun);
}
