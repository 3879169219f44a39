// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface PropertyFilter {
    boolean matches(Expression a0, boolean a1);
}
