// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class UrlResolver {

    public Object resolve(Frame a0) {
        return null;
    }
}
