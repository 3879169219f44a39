// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class FileInfo {
    public model.FileInfo.Tables tables;

    public static class Tables {
        public docx.writer.Span footnoteRefs;

        public docx.writer.Span endnoteRefs;

        public docx.writer.Span footnoteTexts;

        public docx.writer.Span endnoteTexts;
    }
}
