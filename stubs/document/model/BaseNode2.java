// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BaseNode2 extends Context2 {
    public Object clone() throws CloneNotSupportedException {
        return null;
    }

    public boolean cssListStyles;

    public int cssMode;

    public void detach() {
    }

    public Object embedFonts;

    public Object embedResources;

    public Object enabled;

    public static class Encoding extends globalization.TextWriterOptions.Encoding {
        public app.io.FontInfo info;

        public common.CharEncoder newEncoder() {
            return null;
        }
    }

    public document.model.BaseNode2.Encoding encoding;

    public boolean equals(Object a0) {
        return false;
    }

    public boolean exportExtendedProperties;

    public Object exportMode;

    public int flags;

    public document.model.BaseNode2.FontSettingsValue fontSettings;

    public static class FontSettingsValue {
        public ResolveRequest resolve(app.io.FontSource a0, Object a1) {
            return null;
        }
    }

    public Object getAncestor(int a0) {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public int getDocTypeMode() {
        return 0;
    }

    public int getFormat() {
        return 0;
    }

    public int getKind() {
        return 0;
    }

    public int getMaxLength() {
        return 0;
    }

    public Object getParentNode() {
        return null;
    }

    public int getSaveFormat() {
        return 0;
    }

    public ShapeHelper getShapeHelper() {
        return null;
    }

    public int getTypeCode() {
        return 0;
    }

    public int getTypeId() {
        return 0;
    }

    public boolean isExtended() {
        return false;
    }

    public boolean isSpecialHtml() {
        return false;
    }

    public boolean isVisibleFlag() {
        return false;
    }

    public Object jpegQuality;

    public int kind() {
        return 0;
    }

    public int listLabelMode;

    public int maxOutlineLevel;

    public BaseNode2 next;

    public boolean omitMessageHeaders;

    public Object parent;

    public Object prefixChar;

    public BaseNode2 prev;

    public NodeProperties properties;

    public Object renderScale;

    public int splitCriteria;

    public boolean useCssOnly() {
        return false;
    }

    public boolean useXhtml11;

    public boolean writeImportHints;

    public boolean writeParagraphIds;
}
