// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldScope {
    public static class Resolver {
        public ResolveRequest resolve(NodeScope a0) {
            return null;
        }
    }

    public document.model.FieldScope.Resolver resolver;
}
