// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Frameset {
    public static class Frames {
        public java.util.ArrayList items;
    }

    public document.model.Frameset.Frames frames;
}
