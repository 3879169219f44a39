// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BlockContexts {
    public static <T> T create(ColumnSource a0) {
        return null;
    }

    public static document.model.BlockContexts.List findList(Object a0, Object a1) {
        return null;
    }

    public static class List {
        public static class Format {
            public <T> T getItems() {
                return null;
            }
        }

        public document.model.BlockContexts.List.Format format;
    }
}
