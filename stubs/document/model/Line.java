// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Line extends Node3 {
    public void ensureLinkInfo() {
    }

    public int getTypeCode() {
        return 0;
    }

    public document.model.Line.LinkInfoValue linkInfo;

    public static class LinkInfoValue {
        public Node3 target;
    }

    public Object style;
}
