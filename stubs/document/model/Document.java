// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Document extends DocumentBase implements InsertTarget {
    public void load(app.io.StreamReader a0, LayoutState a1) {
    }

    public <T> T find(NodeQuery a0) {
        return null;
    }

    public void addChild(Node a0) {
    }

    public static class Anchors {
        public static class Entries {
            public void put(int a0, Object a1) {
            }
        }

        public document.model.Document.Anchors.Entries entries;
    }

    public document.model.Document.Anchors anchors;

    public BodyNode attachedBody;

    public Object attachNode(BlockNode a0, boolean a1) {
        return null;
    }

    public ShapeNode background;

    public BlockNode backgroundShape;

    public Object basePath;

    public BlockList blockList;

    public BlockList blocks;

    public static class BodySectionValue {
        public document.model.Document.BodySectionValue.StyleListValue getStyleList() {
            return null;
        }

        public static class StyleListValue {
            public static class ChildNodes {
                public int getCount() {
                    return 0;
                }
            }

            public document.model.Document.BodySectionValue.StyleListValue.ChildNodes getChildNodes() {
                return null;
            }
        }
    }

    public static class Bookmarks {
        public document.model.Document.Bookmarks.Index getIndex() {
            return null;
        }

        public static class Index {
            public ElementState find(String a0) {
                return null;
            }
        }
    }

    public BuiltInProperties builtInProperties;

    public ParseContext context;

    public Object controls;

    public BlockNode currentBlock;

    public Object currentNode;

    public Object currentShape;

    public CustomPartCollection customParts;

    public PropertyList customProperties;

    public CustomXmlParts customXmlParts;

    public static class Definitions {
        public static class Primary {
            public app.io.MathUtil merge(document.model.Document.Definitions.Primary a0) {
                return null;
            }
        }

        public document.model.Document.Definitions.Primary primary;

        public static class Secondary {
            public app.io.MathUtil merge(document.model.Document.Definitions.Secondary a0) {
                return null;
            }
        }

        public document.model.Document.Definitions.Secondary secondary;
    }

    public document.model.Document.Definitions definitions;

    public DocumentProperties docProps;

    public Document() {
    }

    public Document(Object a0, Object a1) {
    }

    public Document(int a0) {
    }

    public static class EditStore {
        public app.io.Storage getStorage() {
            return null;
        }

        public byte[] rawData;
    }

    public document.model.Document.EditStore editStore;

    public EvalScope evalScope() {
        return null;
    }

    public Object fieldTexts;

    public NodeBase firstChild;

    public static class FirstSection {
        public <T> T getBody() {
            return null;
        }

        public static class Properties {
            public Object get(int a0) {
                return null;
            }
        }

        public document.model.Document.FirstSection.Properties properties;
    }

    public int flags;

    public static class FontFamilies {
        public java.util.ArrayList entries;
    }

    public document.model.Document.FontFamilies fontFamilies;

    public static class FontInfos {
        public java.util.ArrayList list;
    }

    public document.model.Document.FontInfos fontInfos;

    public static class Formatter {
        public void resolve(TableCellStyle a0, TableCellStyle a1) {
        }
    }

    public document.model.Document.Formatter formatter;

    public Frameset frameset;

    public document.model.Document.BodySectionValue getBodySection() {
        return null;
    }

    public document.model.Document.Bookmarks getBookmarks() {
        return null;
    }

    public GenericWrapper getBuiltInProperties() {
        return null;
    }

    public document.store.ObjectStore getCatalog(boolean a0) {
        return null;
    }

    public CharProperties getCharProperties() {
        return null;
    }

    public <T> T getContext() {
        return null;
    }

    public CustomProperties getCustomProperties() {
        return null;
    }

    public NoteSettings getEndnoteSettings() {
        return null;
    }

    public void getFieldOptions() {
    }

    public Object getFieldSettings() {
        return null;
    }

    public document.model.Document.FirstSection getFirstSection() {
        return null;
    }

    public document.model.Document2.FontCache getFontCache() {
        return null;
    }

    public FontInfoCollection getFontInfos() {
        return null;
    }

    public app.io.FontSource getFontSource() {
        return null;
    }

    public NoteSettings getFootnoteSettings() {
        return null;
    }

    public document.model.Document.Info getInfo() {
        return null;
    }

    public PageHost getLayout(boolean a0) {
        return null;
    }

    public app.view.MainProperties getMainProperties(boolean a0) {
        return null;
    }

    public document.model.Document.MainStory getMainStory() {
        return null;
    }

    public DocumentModel getModel() {
        return null;
    }

    public int getNodeType() {
        return 0;
    }

    public int getPosition() {
        return 0;
    }

    public app.io.NodeRegistry getRegistry() {
        return null;
    }

    public java.util.Map getResourceMap() {
        return null;
    }

    public Node3 getRoot() {
        return null;
    }

    public SectionNode getSection() {
        return null;
    }

    public document.model.Document2.Sections getSections() {
        return null;
    }

    public document.model.Document.SourceList getSourceList() {
        return null;
    }

    public StyleHolder getStyles(boolean a0) {
        return null;
    }

    public String getTargetName() {
        return null;
    }

    public Object getTheme() {
        return null;
    }

    public boolean hasEditData() {
        return false;
    }

    public boolean hasMacros() {
        return false;
    }

    public static class Info {
        public static class Items {
            public int count() {
                return 0;
            }
        }

        public document.model.Document.Info.Items items;
    }

    public boolean isTracking() {
        return false;
    }

    public Object lastChild;

    public document.model.ElementNode2.LayoutValue layout;

    public Object layoutRoot;

    public boolean lenient;

    public BlockList lists;

    public int loadFormat;

    public static ImageSource loadImage(Object a0, ValueSource2 a1) {
        return null;
    }

    public static class MainStory {
    }

    public static class Metadata {
        public app.io.WriterSettings settings;
    }

    public document.model.Document.Metadata metadata;

    public int nextTocId;

    public static class NoteOptions {
        public short flags;
    }

    public document.model.Document.NoteOptions noteOptions;

    public Lists numbering;

    public app.layout.PageSession openLayout(boolean a0) {
        return null;
    }

    public ExportOptions options;

    public static class PackageRegistry {
        public <T> T snapshot() {
            return null;
        }
    }

    public document.model.Document.PackageRegistry packageRegistry;

    public String pageText;

    public app.io.LayoutRecord parent;

    public static class PartStore {
        public XmlPart findPart(String a0) {
            return null;
        }

        public XmlPart[] list;
    }

    public document.model.Document.PartStore partStore;

    public Object probing;

    public StyleRoot properties;

    public NodeFilter recordStreams;

    public document.model.LinkRule.References references;

    public ShapeRegistry registry;

    public Object resourceLoader;

    public void schedule(MergeCommand a0, int a1) {
    }

    public static class Separators {
        public app.io.NameMap map;
    }

    public document.model.Document.Separators separators;

    public Object setProperty(int a0, Integer a1) {
        return null;
    }

    public FontSettings settings;

    public ShapeList shapes;

    public static class SourceList {
        public String[] names;
    }

    public static class State {
        public ChartProperties properties;
    }

    public document.model.Document.State state;

    public BlockList styles;

    public BlockList styleSheet;

    public app.io.TableWidth tableWidth;

    public Theme theme;

    public document.model.Document.WidthTableValue widthTable;

    public static class WidthTableValue {
        public app.io.TableWidth getWidths() {
            return null;
        }
    }

    public FontResolver getFontResolver() {
        return null;
    }

    public Section getLastSection() {
        return null;
    }

    public CompatibilitySettings getCompatibility() {
        return null;
    }

    public PrintTask printTask;

    public BannerClickListener listener;
    public ContentItem firstItem;

    public void accept(DocumentVisitor a0) {
    }
}
