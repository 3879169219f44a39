// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public interface ContainerBox {
    default <T> T getKind() {
        return null;
    }
}
