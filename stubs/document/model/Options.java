// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Options {
    public String add(Object a0) {
        return null;
    }

    public void addAll(Object a0) {
    }

    public void addProperty(Property a0) {
    }

    public void addStyle(ElementStyle a0) {
    }

    public long apply(ElementStyle a0) {
        return 0;
    }

    public <T> T build() {
        return null;
    }

    public static class Declarations {
        public java.util.Iterator iterator() {
            return null;
        }

        public void put(String a0, Property a1) {
        }
    }

    public document.model.Options.Declarations declarations;

    public static class Declared {
        public StyleProperty get(String a0) {
            return null;
        }
    }

    public document.model.Options.Declared declared;

    public void ensureWritable() {
    }

    public void markSpecified(String a0) {
    }

    public Options() {
    }

    public Options(Object a0) {
    }

    public NodeProperties properties;

    public void put(Object a0) {
    }

    public void putAll(ElementStyle a0) {
    }

    public String remove(String a0) {
        return null;
    }

    public void set(Property a0) {
    }

    public ElementStyle toStyle() {
        return null;
    }
}
