// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MergeCommand extends PassTask {
    public MergeCommand(ParseContext a0, boolean a1) {
    }

    public MergeCommand(Document a0, boolean a1) {
    }
}
