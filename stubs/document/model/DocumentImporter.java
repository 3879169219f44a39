// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface DocumentImporter {
    default void add(Object a0) {
    }

    java.util.ArrayList altChunks = null;

    default void attachHeaderFooter(Section a0, HeaderFooter a1) {
    }

    default void beginPart(String a0) {
    }

    default void closeElement(int a0) {
    }

    default void finish() {
    }

    public static class FlagSource {
        public Flags getFlags() {
            return null;
        }
    }

    document.model.DocumentImporter.FlagSource flagSource = null;

    default Document getDocument() {
        return null;
    }

    default app.io.PackagePart getPart() {
        return null;
    }

    Object inPart = null;

    boolean isEncrypted();

    void load() throws app.errors.FileFormatException, java.io.EOFException;

    app.io.DataStream openDecryptedStream();

    public static class Paragraphs {
        public void add(Object a0) {
        }
    }

    document.model.DocumentImporter.Paragraphs paragraphs = null;

    reader.ParserState parserState = null;

    app.io.PartCollection parts = null;

    default void popContainer() {
    }

    default void pushContainer(HeaderFooter a0) {
    }

    default String resolveTarget(String a0) {
        return null;
    }
}
