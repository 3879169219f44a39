// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class DocxWriter {
    public model.DocxWriter.Pkg pkg;

    public Object createPart(String a0, String a1, String a2) {
        return null;
    }

    public model.DocxWriter.Document getDocument() {
        return null;
    }

    public static class Pkg {
        public Object container;

        public model.DocxWriter.Pkg.Profile getProfile() {
            return null;
        }

        public static class Profile {
            public int conformance;
        }
    }

    public static class Document {
        public model.DocxWriter.Document.FontEmbedding fontEmbedding;

        public model.FontInfoCollection fontInfos;

        public model.DocxWriter.Document.FontSources getFontSources() {
            return null;
        }

        public static class FontEmbedding {
            public boolean embedFonts;

            public boolean embedSystemFonts;

            public boolean subsetFonts;
        }

        public static class FontSources {
            public core.FontFile find(int a0, String a1) {
                return null;
            }
        }
    }
}
