// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListUtil {
    public static String add(java.util.ArrayList a0, Object a1) {
        return null;
    }

    public static Object append(document.model.LayoutGraph.Items a0, Object a1) {
        return null;
    }

    public static void push(java.util.ArrayList a0, Container2 a1) {
    }

    public static void writeNode(XmlWriter a0, org.w3c.dom.Node a1) {
    }
}
