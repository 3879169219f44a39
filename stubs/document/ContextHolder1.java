// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public interface ContextHolder1 {
    int getKind();

    document.model.CurveH getProperties();
}
