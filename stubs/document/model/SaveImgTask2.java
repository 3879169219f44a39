// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SaveImgTask2 {
    public ContentItem content;

    public int behavior;

    public int category;

    public Object decorated;

    public Object description;

    public int getType() {
        return 0;
    }

    public static class Guid {
        public String format(String a0) {
            return null;
        }
    }

    public document.model.SaveImgTask2.Guid guid;

    public int index;

    public Object name;

    public SaveImgTask2(BodyNode a0) {
    }

    public String style;

    public Object value;

    public Object weight;
}
