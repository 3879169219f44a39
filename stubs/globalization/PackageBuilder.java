// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PackageBuilder {
    public FixedDocBuilder builder;

    public Object container;

    public PackageBuilder(int a0) {
    }

    public document.model.RewriteVisitor visitor;

    public document.model.PartWriter writer;

    public void pushVisitor(document.model.RewriteVisitor a0) {
    }

    public document.model.RewriteVisitor rewriter;
}
