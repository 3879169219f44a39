// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PackageBuilder {
    public FixedDocBuilder builder;

    public Object container;

    public PackageBuilder(int a0) {
    }

    public Object visitor;

    public document.model.PartWriter writer;
}
