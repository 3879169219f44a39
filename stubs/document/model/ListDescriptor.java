// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListDescriptor {
    public Object name;

    public static class Numbering extends NumberingRef {
        public document.model.ListDescriptor.Numbering.Levels getLevels() {
            return null;
        }

        public document.model.DocxWriterContext.Session.Options getOptions() {
            return null;
        }

        public int id;

        public static class Levels {
            public <T> T get(int a0) {
                return null;
            }

            public Object setLevel(int a0) {
                return null;
            }

            public <T> T size() {
                return null;
            }
        }

        public document.model.ListDescriptor.Numbering.Levels levels() {
            return null;
        }
    }

    public document.model.ListDescriptor.Numbering numbering;
}
