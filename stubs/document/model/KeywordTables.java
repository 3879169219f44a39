// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class KeywordTables {
    public static class BreakBinary {
        public app.io.FontFace lookup(int a0, String a1) {
            return null;
        }
    }

    public static document.model.KeywordTables.BreakBinary breakBinary;

    public static class BreakBinarySubtraction {
        public app.io.FontFace lookup(int a0, String a1) {
            return null;
        }
    }

    public static document.model.KeywordTables.BreakBinarySubtraction breakBinarySubtraction;

    public static class CharacterSpacing {
        public app.io.FontFace lookup(int a0, String a1) {
            return null;
        }
    }

    public static document.model.KeywordTables.CharacterSpacing characterSpacing;

    public static class Displacements {
        public String lookup(int a0, String a1) {
            return null;
        }
    }

    public static document.model.KeywordTables.Displacements displacements;

    public static class DocumentTypes {
        public app.io.FontFace lookup(int a0, String a1) {
            return null;
        }
    }

    public static document.model.KeywordTables.DocumentTypes documentTypes;

    public static class EditorGroups {
        public String lookup(int a0, String a1) {
            return null;
        }
    }

    public static document.model.KeywordTables.EditorGroups editorGroups;

    public static app.io.KeywordTable editTypes;

    public static class SortMethods {
        public app.io.FontFace lookup(int a0, String a1) {
            return null;
        }
    }

    public static document.model.KeywordTables.SortMethods sortMethods;

    public static class TargetBrowsers {
        public app.io.FontFace lookup(int a0, String a1) {
            return null;
        }
    }

    public static document.model.KeywordTables.TargetBrowsers targetBrowsers;

    public static class ZoomTypes {
        public app.io.FontFace lookup(int a0, String a1) {
            return null;
        }
    }

    public static document.model.KeywordTables.ZoomTypes zoomTypes;
}
