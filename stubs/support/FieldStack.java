// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public interface FieldStack {
    <T> T peek();

    int size();
}
