// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ContentQuery {
    public static java.util.ArrayList findByKind(Box a0, int a1, int a2) {
        return null;
    }
}
