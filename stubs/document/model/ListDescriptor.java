// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListDescriptor extends StyleDefinition {
    public static class Numbering extends NumberingRef {
        public document.model.ListDescriptor.Numbering.Levels getLevels() {
            return null;
        }

        public document.model.DocxWriterContext.Session.Options getOptions() {
            return null;
        }

        public int id;

        public static class Levels {
            public static class SetLevel {
                public void setStartValue(int a0) {
                }
            }

            public document.model.ListDescriptor.Numbering.Levels.SetLevel setLevel(int a0) {
                return null;
            }

            public StyleRun get(int a0) {
                return null;
            }

            public int size() {
                return 0;
            }
        }

        public document.model.ListDescriptor.Numbering.Levels levels() {
            return null;
        }
    }

    public document.model.ListDescriptor.Numbering numbering;
}
