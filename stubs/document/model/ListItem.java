// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListItem {
    public static class BodyValue {
        public Object getFirstParagraph() {
            return null;
        }
    }

    public ParagraphStyle cellProperties;

    public static class CharacterOverrides {
        public int getCount() {
            return 0;
        }
    }

    public document.model.ListItem.BodyValue getBody() {
        return null;
    }

    public Object getBottomBorder() {
        return null;
    }

    public Object getCellElements() {
        return null;
    }

    public Object getCellProperties() {
        return null;
    }

    public document.model.ListItem.CharacterOverrides getCharacterOverrides() {
        return null;
    }

    public document.model.ParagraphHolder.Items getItems() {
        return null;
    }

    public document.model.ListItem.ParagraphOverrides getParagraphOverrides() {
        return null;
    }

    public ChartProperties getRunProperties() {
        return null;
    }

    public boolean getParagraphProperties() {
        return false;
    }

    public Object getParaProps() {
        return null;
    }

    public Object getRowProperties() {
        return null;
    }

    public <T> T getRunProps() {
        return null;
    }

    public document.model.ListItem.TablePropertiesValue getTableProperties() {
        return null;
    }

    public Object getTopBorder() {
        return null;
    }

    public boolean hasBottomBorder() {
        return false;
    }

    public boolean hasCellProps() {
        return false;
    }

    public boolean hasParaProps() {
        return false;
    }

    public boolean hasRunProps() {
        return false;
    }

    public boolean hasTopBorder() {
        return false;
    }

    public ListItem(int a0, Object a1) {
    }

    public static class ParagraphOverrides {
        public int getCount() {
            return 0;
        }
    }

    public Object paragraphProperties;

    public StyleProperties properties;

    public ElementProps rowProperties;

    public Object runProperties;

    public Object tableProperties;

    public static class TablePropertiesValue {
        public Object getOwn(int a0) {
            return null;
        }
    }

    public int typeCode;

    public ChartProperties getProperties() {
        return null;
    }
}
