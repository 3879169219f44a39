// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class c7 {
    public boolean g() {
        return false;
    }

    public String r;

    public Se t;

    public Se u;
}
