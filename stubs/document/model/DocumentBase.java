// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocumentBase extends Document2 {
    public static class Definitions {
        public document.model.Document.Definitions.Primary primary;

        public document.model.Document.Definitions.Secondary secondary;
    }

    public document.model.DocumentBase.Definitions definitions;

    public static class Divs {
        public static class Items {
            public int count;
        }

        public document.model.DocumentBase.Divs.Items items;
    }

    public document.model.DocumentBase.Divs divs;

    public static class FontSubstitution {
        public void setMode(Object a0) {
        }
    }

    public document.model.DocumentBase.FontSubstitution fontSubstitution;

    public Object getDefaultFormat() {
        return null;
    }

    public int getType() {
        return 0;
    }

    public document.model.DocumentBase.ListsValue lists;

    public static class ListsValue {
        public ListDefinition createList(int a0) {
            return null;
        }

        public document.model.DocumentBase.ListsValue.ItemsValue items;

        public static class ItemsValue {
            public int size() {
                return 0;
            }
        }

        public static class Overrides {
            public int size() {
                return 0;
            }
        }

        public document.model.DocumentBase.ListsValue.Overrides overrides;
    }

    public MathSettings mathSettings;

    public IdTable paragraphGroups;

    public Level selectNodes(int[] a0) {
        return null;
    }

    public Settings settings;

    public BlockList styles;

    public BlockList styleSheet;

    public RenderContext getRenderContext() {
        return null;
    }
}
