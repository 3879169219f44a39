// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListStyleInfo {
    public static class LevelStyleNames {
        public <T> T get(int a0) {
            return null;
        }
    }

    public document.model.ListStyleInfo.LevelStyleNames levelStyleNames;

    public Object modified;

    public String name;

    public document.model.ListDescriptor.Numbering numbering;

    public document.model.ListStyleInfo.TextPropertiesValue textProperties;

    public static class TextPropertiesValue {
    }
}
