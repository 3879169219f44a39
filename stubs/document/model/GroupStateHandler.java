// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class GroupStateHandler extends ElementResult {
    public Object groupState;

    public GroupStateHandler(ParseContext a0, int a1) {
    }
}
