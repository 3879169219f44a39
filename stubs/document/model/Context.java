// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Context {
    public Context(Object a0) {
    }

    public boolean enabled;

    public app.io.LookupResult lookup(String a0, int a1, PartRef a2, app.io.Resolver a3) {
        return null;
    }
}
