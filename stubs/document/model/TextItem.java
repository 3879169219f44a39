// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextItem {
    public static class Properties {
    }

    public static class PropertiesValue {
    }

    public static class PropertiesValue2 {
    }

    public static class PropertiesValue3 {
    }

    public static class PropertiesValue4 {
    }

    public static class PropertiesValue5 {
    }

    public static class PropertiesValue6 {
    }

    public static class PropertiesValue7 {
    }

    public Object props;

    public String text;
}
