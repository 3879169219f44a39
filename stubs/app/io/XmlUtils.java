// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class XmlUtils {
    public static app.io.XmlUtils.BUILDER_FACTORY BUILDER_FACTORY;

    public static class BUILDER_FACTORY {
        public <T> T get() {
            return null;
        }
    }

    public static String innerXml(AttributeToken a0) {
        return null;
    }

    public static boolean isNodeType(org.w3c.dom.Node a0, int a1) {
        return false;
    }
}
