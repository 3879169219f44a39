// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Document2 extends DocumentState {
    public ContentItem anchor;

    public boolean isShowHidden() {
        return false;
    }

    public void applyChange(Object a0) {
    }

    public void beginBatch() {
    }

    public void beginUpdate() {
    }

    public static class Blocks {
        public BlockNode get(int a0) {
            return null;
        }

        public java.util.ArrayList items;
    }

    public document.model.Document2.Blocks blocks;

    public BookmarkTable bookmarks;

    public document.DiagramElement.Content content;

    public int counter;

    public static class Divs {
        public util.EntryMap entries;
    }

    public document.model.Document2.Divs divs;

    public static class DocumentDefaults {
        public ParagraphProps getProps() {
            return null;
        }
    }

    public void endBatch() {
    }

    public void endUpdate() {
    }

    public Object finish() {
        return null;
    }

    public static class FontCache {
        public app.io.FontInfo getFont(String a0, float a1, int a2) {
            return null;
        }
    }

    public static class Fonts {
        public <T> T resolve(Object a0) {
            return null;
        }
    }

    public void finishChange(Object a0) {
    }

    public document.model.Document2.Fonts fonts;

    public document.model.Document2.FontTableValue fontTable;

    public static class FontTableValue {
        public void addFont(PartRef a0) {
        }

        public <T> T find(String a0) {
            return null;
        }

        public java.util.ArrayList fonts;
    }

    public Object getAltName() {
        return null;
    }

    public document.model.Document2.DocumentDefaults getDocumentDefaults() {
        return null;
    }

    public Object getFirstSection() {
        return null;
    }

    public document.model.Document2.FontCache getFontCache() {
        return null;
    }

    public EvalScope getFontScheme() {
        return null;
    }

    public void getFormatContext() {
    }

    public document.model.Document2.IdRegistry getIdRegistry() {
        return null;
    }

    public LoadOptions getLoadOptions() {
        return null;
    }

    public String getName() {
        return null;
    }

    public int getNodeType() {
        return 0;
    }

    public EvalScope getScope() {
        return null;
    }

    public document.model.Document2.Sections getSections() {
        return null;
    }

    public <T> T getSettings() {
        return null;
    }

    public StyleCollection getStyles() {
        return null;
    }

    public DocVarSet getVariables() {
        return null;
    }

    public static class IdRegistry {
        public int register(Object a0) {
            return 0;
        }
    }

    public BlockNode importNode(BlockNode a0, boolean a1, Object a2) {
        return null;
    }

    public boolean isCollapsed() {
        return false;
    }

    public boolean isEquivalentTo(Document2 a0, app.io.IdSet a1) {
        return false;
    }

    public LinkedStyleTable linkedStyles;

    public ListCollection lists;

    public static class ListsValue extends ListCollection {
        public static class Definitions {
            public int size() {
                return 0;
            }
        }

        public document.model.Document2.ListsValue.Definitions definitions;

        public ListDefinition get(int a0) {
            return null;
        }

        public ListDefinition getDefinition(int a0) {
            return null;
        }

        public ElementBase getPictureBullet(int a0) {
            return null;
        }

        public java.util.ArrayList instances;

        public static class PictureBullets {
            public int size() {
                return 0;
            }
        }

        public document.model.Document2.ListsValue.PictureBullets pictureBullets;
    }

    public int nextId() {
        return 0;
    }

    public int nextInt() {
        return 0;
    }

    public Object offset;

    public Object paragraphs;

    public static class ParagraphValue {
    }

    public static class People {
        public java.util.ArrayList entries;
    }

    public document.model.Document2.People people;

    public <T> T recordChange(Object a0, Object a1, Object a2, int a3) {
        return null;
    }

    public ContentItem root;

    public static class Sections {
        public StyledNode get(int a0) {
            return null;
        }

        public void add(StyledNode a0) {
        }

        public <T> T find(Integer a0) {
            return null;
        }

        public int getCount() {
            return 0;
        }
    }

    public document.model.Document2.Sections sections;

    public document.model.PackageContext.Sequences sequences;

    public StyleRoot styleRoot;

    public BlockList styles;

    public BlockList styleSheet;

    public document.model.Document2.StyleTableValue styleTable;

    public static class StyleTableValue {
        public StyleEntry2 getStyle(int a0, boolean a1) {
            return null;
        }

        public StyleEntry2 lookup(Object a0, boolean a1) {
            return null;
        }

        public int lookup(short a0) {
            return 0;
        }
    }

    public VariableTable variables;

    public int version;

    public void writeTo(Object a0) {
    }

    public FontResolver getFontResolver() {
        return null;
    }

    public DocumentSettings settings;
}
