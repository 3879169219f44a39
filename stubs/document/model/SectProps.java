// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SectProps extends AttributeMap {
    public <T> T get(int a0) {
        return null;
    }

    public int getDefaultTabWidth() {
        return 0;
    }

    public int getSpacing() {
        return 0;
    }

    public <T> T getValue(int a0) {
        return null;
    }

    public static class Keys {
        public boolean contains(int a0) {
            return false;
        }

        public int count() {
            return 0;
        }
    }

    public document.model.SectProps.Keys keys;

    public String remove(int a0) {
        return null;
    }
}
