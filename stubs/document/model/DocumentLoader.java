// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocumentLoader {
    public AnnotationTables annotations;

    public static class BookmarkMarks {
        public SortedPlc table;
    }

    public document.model.DocumentLoader.BookmarkMarks bookmarkMarks;

    public support.BinaryReader dataReader;

    public Document document;

    public DrawingStore drawingStore;

    public support.Encoding encoding;

    public Object errorHandler;

    public static class Fib {
        public Object languageId;

        public int version;
    }

    public document.model.DocumentLoader.Fib fib;

    public static class Fields {
        public Object data;

        public NestedContentInfo findNested(int a0) {
            return null;
        }
    }

    public document.model.DocumentLoader.Fields fields;

    public static class FieldTables {
        public Object descriptors;

        public Object formats;
    }

    public document.model.DocumentLoader.FieldTables fieldTables;

    public Document2 fileContext;

    public FileInfo fileInfo;

    public EmbeddedObject getEmbeddedObject(Object a0) {
        return null;
    }

    public SectionStyle getSectionStyle(int a0) {
        return null;
    }

    public document.model.DocumentLoader.SettingsValue getSettings() {
        return null;
    }

    public ShapeTables getShapeTables(int a0) {
        return null;
    }

    public Object hasObjectPool;

    public pairs.PlcPair headerMarks;

    public app.crypto.HtmlWriter htmlWriter;

    public boolean markShapes;

    public static class NamedTables {
        public Object namedRecords;

        public Object styleRecords;
    }

    public document.model.DocumentLoader.NamedTables namedTables;

    public static class NestedFields {
        public Object data;

        public NestedContentInfo findNested(int a0) {
            return null;
        }
    }

    public document.model.DocumentLoader.NestedFields nestedFields;

    public NodeSink nextDocument;

    public static class NoteSeparators {
        public CpRange getSeparator(int a0) {
            return null;
        }
    }

    public document.model.DocumentLoader.NoteSeparators noteSeparators;

    public void open(StateHolder a0, Object a1, int a2) {
    }

    public Object pictureBullets;

    public static class PieceTable {
        public int findPiece(int a0) {
            return 0;
        }

        public Piece getPiece(int a0) {
            return null;
        }

        public Object pieces;
    }

    public document.model.DocumentLoader.PieceTable pieceTable;

    public <T> T read() {
        return null;
    }

    public int readProperties(int a0, PropertyModifier a1, holder.Holder a2, holder.Holder a3) {
        return 0;
    }

    public TableGroup rowMarks;

    public plc.Plc sectionEnds;

    public MarkPair sectionMarks;

    public SectionPropertyReader sectionReader;

    public plc.Plc sectionTable;

    public static class SettingsValue {
        public document.model.DocumentLoader.SettingsValue.FieldDataValue fieldData;

        public static class FieldDataValue {
            public FieldCodeTable codeTable;
        }
    }

    public static class ShapeMarks {
        public plc.Plc table;
    }

    public document.model.DocumentLoader.ShapeMarks shapeMarks;

    public Document targetDocument;

    public static class TextReader {
        public byte[] readBytes(int a0) {
            return null;
        }

        public static class Stream {
            public void seek(int a0) {
            }
        }

        public document.model.DocumentLoader.TextReader.Stream stream;
    }

    public document.model.DocumentLoader.TextReader textReader;

    public static class ValueTables {
        public Object boundedRecords;

        public Object valueRecords;
    }

    public document.model.DocumentLoader.ValueTables valueTables;

    public static class Variables {
        public java.util.ArrayList names;
    }

    public document.model.DocumentLoader.Variables variables;

    public ContentWriter writer;
}
