// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RtfContext extends ParseContext {
    public StyleWriter cellFormatWriter;

    public static class CharFormatWriter {
        public void writeFormat(RunFormat a0, boolean a1) {
        }

        public void writeRunProperties(RunFormat a0) {
        }
    }

    public document.model.RtfContext.CharFormatWriter charFormatWriter;

    public int codePage;

    public ColorTable colorTable;

    public int endnoteCount;

    public static class ExtraFontMap {
        public <T> T get(int a0) {
            return null;
        }
    }

    public document.model.RtfContext.ExtraFontMap extraFontMap;

    public java.util.ArrayList extraFonts;

    public StyleWriter fieldWriter;

    public java.util.ArrayList fileNames;

    public FontList fonts;

    public int footnoteCount;

    public Object getFontIndex(Object a0) {
        return null;
    }

    public Object getFontIndexWithFallback(Object a0, String a1) {
        return null;
    }

    public Object getFontReferenceIndex(FontReference a0) {
        return null;
    }

    public Object inHeaderFooter;

    public Object insideFieldResult;

    public Object mergeWithPrevious;

    public static class Out {
        public void writeFlag(String a0, boolean a1) {
        }

        public void writeValue(int a0, String a1) {
        }

        public void writeWord(String a0) {
        }
    }

    public document.model.RtfContext.Out out;

    public Object owner;

    public document.model.RtfContext.ParagraphFormatWriterValue paragraphFormatWriter;

    public static class ParagraphFormatWriterValue {
        public void writeParagraphFormat(Object a0, boolean a1, boolean a2) {
        }
    }

    public WriteContext part;

    public NodeProperties properties;

    public void registerFont(int a0, FontInfoCollection a1, String a2) {
    }

    public StyleWriter rowFormatWriter;

    public drawing.ShapeWriter shapeWriter;

    public boolean useAlternateFormat;

    public boolean usesFarEast() {
        return false;
    }

    public RtfBuilder writer;

    public XmlWriter writer() {
        return null;
    }

    public StyledTextBuffer revisionAuthors;

    public StyledTextBuffer protectedUsers;
}
