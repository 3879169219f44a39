// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public interface J2_2 {
    String f = null;
}
