// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class LayoutBuilder {
    public model.LayoutBuilder.Options options;

    public model.ParagraphFrame frame;

    public LayoutBuilder(int a0) {
    }

    public void build(Object a0, int a1, boolean a2, boolean a3) {
    }

    public static class Options {
        public int mode;

        public boolean enabled;
    }
}
