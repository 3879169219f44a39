// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextItemList {
    public String add(TextItem a0) {
        return null;
    }

    public static class First {
        public Object props;
    }

    public document.model.TextItemList.First getFirst() {
        return null;
    }

    public String getText() {
        return null;
    }

    public java.util.ArrayList items;
}
