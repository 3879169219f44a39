// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParseContext extends PropertyCollection {
    public DocumentBuilder builder;

    public void addText(String a0) {
    }

    public AttributeMap attributes;

    public document.model.ContainerBox.ContextValue.BookmarkNames bookmarkNames;

    public app.text.CharProperties charProperties;

    public ChildList children;

    public int codePage;

    public int codePage() {
        return 0;
    }

    public document.model.ParseContext.ColorTableValue colorTable;

    public static class ColorTableValue {
        public String add(app.io.ByteState a0, Object a1) {
            return null;
        }

        public Object getColor(int a0) {
            return null;
        }
    }

    public ElementBase createNode() {
        return null;
    }

    public static class CurrentTree {
        public document.model.ParseContext.CurrentTree.TopNode getTopNode() {
            return null;
        }

        public static class TopNode {
            public static class Entry {
                public app.io.Child node;
            }

            public document.model.ParseContext.CurrentTree.TopNode.Entry entry;
        }
    }

    public document.model.ParseContext.CurrentTree currentTree;

    public String defaultAuthor;

    public String defaultInitial;

    public static class DefaultProps {
        public <T> T copy() {
            return null;
        }
    }

    public document.model.ParseContext.DefaultProps defaultProps;

    public FontDefaults defaults;

    public Document document;

    public static class Elements {
        public static class Current {
            public document.model.ParseContext.Elements.Current.NodeValue2 node;

            public static class NodeValue2 {
                public int getType() {
                    return 0;
                }
            }
        }

        public document.model.ParseContext.Elements.Current current() {
            return null;
        }
    }

    public document.model.ParseContext.Elements elements;

    public boolean escapeColons;

    public boolean escapeQuotes;

    public Object fieldOptions;

    public String fontName(int a0) {
        return null;
    }

    public static class Fonts {
        public void put(int a0, PartRef a1, int a2) {
        }
    }

    public document.model.ParseContext.Fonts fonts;

    public parsing.FontSpec fontSpec;

    public document.model.Document2.FontTableValue fontTable;

    public Document getDocument() {
        return null;
    }

    public ThemeColor getFont(int a0) {
        return null;
    }

    public String getFontName(int a0) {
        return null;
    }

    public int getOffset() {
        return 0;
    }

    public int getPlacement() {
        return 0;
    }

    public document.model.ParseContext.SettingsValue getSettings() {
        return null;
    }

    public <T> T getValue(int a0, int a1) {
        return null;
    }

    public app.io.ParseContext groups;

    public Object inListGroup;

    public void leaveElement(int a0) {
    }

    public <T> T lookupStyle(Object a0, String a1, Object a2, boolean a3) {
        return null;
    }

    public <T> T lookupStyle(int a0, int a1) {
        return null;
    }

    public document.model.ChildList.Margin margin;

    public BlockNode node;

    public static class Nodes {
        public ParentNode current() {
            return null;
        }
    }

    public document.model.ParseContext.Nodes nodes;

    public app.io.Story output;

    public ParseContext() {
    }

    public ParseContext(int a0, int a1) {
    }

    public Object parseHelper;

    public ContentRun parser;

    public static class PendingRuns {
        public void flush() {
        }
    }

    public document.model.ParseContext.PendingRuns pendingRuns;

    public static class ParseState {
        public void beginState() {
        }

        public void clearState() {
        }
    }

    public document.model.ParseContext.ParseState parseState;

    public app.io.floatBits peek() {
        return null;
    }

    public static class PendingLevels {
        public String add(TabStop a0) {
            return null;
        }

        public void clear() {
        }
    }

    public document.model.ParseContext.PendingLevels pendingLevels;

    public Object pendingName;

    public Object pendingValue;

    public StyleOps properties;

    public TextLayoutPlane reader;

    public String resolveTarget(String a0) {
        return null;
    }

    public app.io.PackageReader resources;

    public document.model.ColumnSource.Scope scope;

    public Settings settings;

    public static class SettingsValue {
        public static class Values {
            public Integer get(int a0) {
                return null;
            }
        }

        public document.model.ParseContext.SettingsValue.Values values;
    }

    public static class Sink {
        public void accept(String a0) {
        }
    }

    public document.model.ParseContext.Sink sink;

    public static class Stack {
        public app.io.NodeStack items;
    }

    public document.model.ParseContext.Stack stack;

    public parser.ParserState state;

    public app.crypto.HtmlWriter.StateFactory stateFactory;

    public static class States {
        public document.model.FormattingContext.Stack.Peek peek() {
            return null;
        }
    }

    public document.model.ParseContext.States states;

    public java.util.ArrayList stringTable;

    public document.model.Document2.StyleTableValue styleTable;

    public StyleWriter styleWriter;

    public boolean suppressed;

    public java.util.ArrayList symbols;

    public Theme theme;

    public long timestamp;

    public Switch units;

    public static class UserFields {
        public void declare(String a0, String a1) {
        }
    }

    public document.model.ParseContext.UserFields userFields;

    public Object value;

    public StyleNode levelStyle;
}
