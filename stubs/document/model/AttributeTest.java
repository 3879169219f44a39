// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AttributeTest {
    public static AttributeTest ANY_NAMESPACE;

    public AttributeTest(String a0, String a1) {
    }

    public static AttributeTest DEFAULT;

    public static String format(String a0, Object a1) {
        return null;
    }

    public boolean isActive() {
        return false;
    }

    public boolean isBound() {
        return false;
    }

    public boolean isSatisfied() {
        return false;
    }

    public String name;

    public static AttributeTest NO_NAMESPACE;

    public String prefix;

    public String uri;
}
