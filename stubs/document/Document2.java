// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class Document2 extends document.model.Document2 {
    public document.model.ShapeTables.Anchors anchors;

    public document.model.Shape background;

    public Object bookmarkOptions;

    public static class ChangeTracker {
    }

    public document.model.BlockNode currentBlock;

    public Object currentShape;

    public static class Formatter {
    }

    public document.Document2.Formatter formatter;

    public document.Document2.ChangeTracker getChangeTracker() {
        return null;
    }

    public Object getCustomProperties() {
        return null;
    }

    public document.model.StyleCollection getStyles() {
        return null;
    }

    public document.model.MathSettings mathSettings;

    public document.model.IdTable paragraphGroups;

    public document.model.StyleRoot properties;

    public globalization.RelationRegistry registry;

    public app.io.WriterSettings settings;

    public static class State {
    }

    public document.Document2.State state;

    public util.SeekableStream stream;

    public document.model.StyleRoot styleRoot;

    public document.model.StyleCollection styles;

    public document.model.StyleSheet styleSheet;

    public String url;

    public static class Variables {
        public app.io.KeyValueList entries;
    }

    public document.Document2.Variables variables;
}
